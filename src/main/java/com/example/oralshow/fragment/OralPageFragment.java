/*
 * Pairs a ViewPager2 of category pages with a TabLayout of six fixed labels and keeps the two in
 * sync in both directions: swiping selects the matching tab, and picking a tab moves the pager. A
 * boolean passed through the arguments decides whether the toolbar's navigation button finishes
 * the activity or is removed. A help callback given through setAllNeed is stored and forwarded to
 * the page adapter, either at once if the adapter exists or when initOperation builds it in
 * onViewCreated.
 */
package com.example.oralshow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.example.oralshow.R;
import com.example.oralshow.adapter.OralPageAdapter;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * 口语秀的分类页面
 * 包括 日剧、动漫、电影、歌曲、综艺、纪录片
 */
public class OralPageFragment extends Fragment {
    private ViewPager2 oral_vp;
    private TabLayout oral_tl;
    private OralPageAdapter oralPageAdapter;
    /**
     * Tab labels in display order. A tab's position goes straight to setCurrentItem, so label i
     * names page i of the adapter.
     */
    public final String[] CategoryName={"日剧","动漫","电影","歌曲","综艺","纪录片"};
    private INeedHelpInterFace needHelpInterFace;
    private boolean showBack ;
    /**
     * Ignores both parameters and sets no arguments, so showBack stays false and the navigation
     * icon is removed.
     */
    public static OralPageFragment newInstance(String param1, String param2) {


        return new OralPageFragment();
    }
    /**
     * The flag is kept in the arguments Bundle, which the framework restores on re-creation, and
     * onCreate reads it back.
     */
    public static OralPageFragment newInstance(boolean showBack ) {
        OralPageFragment fragment = new OralPageFragment();
        Bundle args = new Bundle();
        args.putBoolean("SHOW_BACK",showBack);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Safe to call before the view exists: the field keeps the value and initOperation hands it to
     * the new adapter; afterwards it is pushed to the live adapter directly.
     */
    public void setAllNeed(INeedHelpInterFace needHelpInterFace)
    {
        this.needHelpInterFace=needHelpInterFace;
        if (oralPageAdapter!=null)
        {
            oralPageAdapter.setNeedHelpInterFace(needHelpInterFace);
        }

    }


    public OralPageFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives false, the same as the no-argument factory.
            showBack=getArguments().getBoolean("SHOW_BACK",false);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_oral_page, container, false);

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initOperation();
    }

    /**
     * Relies on showBack already being set, since onCreate runs before onViewCreated.
     */
    private void initView(View view)
    {
        oral_tl=view.findViewById(R.id.oral_tl);
        oral_vp=view.findViewById(R.id.oral_vp);
        AppBarLayout appBarLayout=view.findViewById(R.id.about_appbar);
        TextView certain_title=appBarLayout.findViewById(R.id.title);
        certain_title.setText("口语秀");
        Toolbar back_toolber=appBarLayout.findViewById(R.id.toolbar);
        if (showBack)
        {
            back_toolber.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().finish();
                }
            });
        }else {
            // Clearing the icon hides the back arrow, so no navigation click is possible.
            back_toolber.setNavigationIcon(null);
        }
    }

    private void initOperation()
    {
        // A new adapter is built each time the view is created, replacing any earlier one.
        oralPageAdapter=new OralPageAdapter(requireActivity());
        oralPageAdapter.setNeedHelpInterFace(needHelpInterFace);
        oral_vp.setAdapter(oralPageAdapter);
        oral_vp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        //监听ViewPage的滑动
        oral_vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swiping only highlights the tab; the tab listener then calls setCurrentItem with
                // the same position.
                oral_tl.selectTab(oral_tl.getTabAt(position));
            }
        });
        //初始化对应的tab
        for (int i=0;i<CategoryName.length;i++)
        {
            TabLayout.Tab temp=oral_tl.newTab();
            temp.setText(CategoryName[i]);
            oral_tl.addTab (temp);
        }
        // Registered after the tabs are added, so selection changes made while adding tabs don't
        // reach the pager.
        oral_tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab index maps directly to page index, e.g. tab 2 "电影" shows page 2.
                oral_vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

}
