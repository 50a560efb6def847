/*
 * Builds a list of payment methods from three parallel resource arrays (icons, names and hints)
 * and renders each one as a row with a checkbox. The checked row is the one at selectionPosition,
 * which starts at 0. setSelectionPosition only stores the index, so the owning list must be
 * redrawn before the check moves.
 */
package com.garderel.jplistensimple.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.PayWay;

import java.util.ArrayList;
import java.util.List;

public class PayMethodAdapter extends BaseAdapter{

    public interface PayMethod{
        int ALIPAY = 1;
        int BANKCARD = 2;
        int WEIXIN = 0;
    }

    private static final String TAG = "PayMethodAdapter";

    private String[] methods;
    private String[] hints;
    private LayoutInflater mInflater;
    private List<PayWay> payWayList;
    private int selectionPosition = 0;

    public PayMethodAdapter(Context context) {
        super();
        mInflater = LayoutInflater.from(context);
        TypedArray imgid;
        // Each operand compares two string literals. The second operand compares a literal with
        // itself, which is true, so its negation is false. That makes the whole condition false,
        // and the else branch loads the arrays without the 1 suffix.
        if (!"com.ai.biaori".equals("com.ai.xbiaori") && !"com.ai.xbiaori".equals("com.ai.xbiaori")
                && !"com.ai.dajia".equals("com.ai.xbiaori") && !"com.garderel.jp1listensimple".equals("com.ai.xbiaori")
                && !"com.garderel.jp2listensimple".equals("com.ai.xbiaori")&& !"com.garderel.jp3listensimple".equals("com.ai.xbiaori")) {
            imgid = context.getResources().obtainTypedArray(R.array.pay_methods_images1);
            methods = context.getResources().getStringArray(R.array.pay_methods1);
            hints = context.getResources().getStringArray(R.array.pay_method_hints1);
        } else {
            imgid = context.getResources().obtainTypedArray(R.array.pay_methods_images);
            methods = context.getResources().getStringArray(R.array.pay_methods);
            hints = context.getResources().getStringArray(R.array.pay_method_hints);
        }

        // The loop runs over the icon array's length and reads methods and hints with the same
        // index. The three arrays must therefore be at least that long and in matching order.
        int length = imgid.length();
        payWayList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // An entry at index i that is not a resource yields 0 as its image id.
            int id = imgid.getResourceId(i, 0);
            payWayList.add(new PayWay(methods[i], id, hints[i]));
        }
        // recycle frees the TypedArray once every id has been copied into a PayWay. imgid must not
        // be read after this.
        imgid.recycle();
    }

    @Override
    public int getCount() {
        return payWayList.size();
    }

    @Override
    public Object getItem(int position) {
        return payWayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectionPosition() {
        return selectionPosition;
    }

    public void setSelectionPosition(int selectionPosition) {
        this.selectionPosition = selectionPosition;
    }

    @SuppressLint({"MissingInflatedId", "DiscouragedApi"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when the list passes one in, so layouts are inflated only for new
        // rows.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_pay_method, null);
        }

        ImageView payIcon = (ImageView) convertView.findViewById(R.id.order_pay_method_icon);
        TextView payName = (TextView) convertView.findViewById(R.id.pay_by_method_text);
        TextView payNameHint = (TextView) convertView.findViewById(R.id.pay_by_method_text_hint);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.pay_by_method_checkbox);

        PayWay payWay = payWayList.get(position);
        payIcon.setImageResource(payWay.getImg());
        payName.setText(payWay.getName());
        payNameHint.setText(payWay.getHint());

        // Both branches set the checkbox, so a recycled row never keeps a stale check.
        if (selectionPosition == position) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        return convertView;
    }
}
