/*
 * Feeds a grid with cells built from three parallel resource arrays of names, hints and icon
 * references, all loaded once in the constructor. getView fills each cell with an icon and a name
 * and hides the hint view. Callers read the description through getHint with the same position.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderel.jplistensimple.R;

/**
 * VIP privilege grid: icon and name per privilege; getHint gives the privilege's description.
 */
public class MyGridAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final String[] names;
    private final String[] hints;
    private final int[] icons;

    public MyGridAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        names = context.getResources().getStringArray(R.array.vip_privilege_names);
        hints = context.getResources().getStringArray(R.array.vip_privilege_hints);
        // Icon ids come through a TypedArray, which must be recycled after reading; an entry that
        // is not a resource gives 0.
        TypedArray images = context.getResources().obtainTypedArray(R.array.vip_privilege_images);
        icons = new int[images.length()];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = images.getResourceId(i, 0);
        }
        images.recycle();
    }

    public String getHint(int position) {
        return hints[position];
    }

    @Override
    public int getCount() {
        // The count follows names only, so the hint and icon arrays must be at least as long, or
        // getHint and getView throw.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid passes one in.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_item)).setImageResource(icons[position]);
        ((TextView) convertView.findViewById(R.id.tv_item)).setText(names[position]);
        convertView.findViewById(R.id.tv_item_hint).setVisibility(View.GONE);
        return convertView;
    }
}
