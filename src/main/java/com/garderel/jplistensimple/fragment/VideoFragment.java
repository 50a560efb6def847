/*
 * Shows the Japanese video section: a toolbar titled "日语视频" with no navigation icon and a download
 * button that opens DLActivity, over a video list fragment from the headline library placed in
 * R.id.fragment_container. The list is added as a child fragment only when the container is empty.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.iyuba.headlinelibrary.ui.title.DropdownTitleFragmentNew;
import com.iyuba.module.dl.DLActivity;
import com.garderel.jplistensimple.R;

public class VideoFragment extends Fragment {
    CheckBox iv_right;
    TextView title;
    Toolbar mToolbar;
    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    private void initView(View view){
        iv_right = view.findViewById(R.id.iv_right);
        title = view.findViewById(R.id.title);
        mToolbar = view.findViewById(R.id.toolbar);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        mToolbar.setNavigationIcon(null);
        title.setText("日语视频");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setButtonDrawable(R.drawable.ic_download);

        // The argument values are passed as given to the library's buildArguments; "japanvideos"
        // is the single category string sent to the list.
        DropdownTitleFragmentNew dtfn = DropdownTitleFragmentNew.newInstance(
                DropdownTitleFragmentNew.buildArguments(8, 0,
                        new String[]{"japanvideos"}, false));

        // After recreation the child FragmentManager restores the earlier list into the container,
        // so it is added only when none is there, and no second copy stacks on top of it.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, dtfn).commit();
        }



        // The checkbox is used only as a button; its checked state is not read.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DLActivity.class));
            }
        });


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
