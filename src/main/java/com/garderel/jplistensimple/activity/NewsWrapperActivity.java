/*
 * Hosts a DropdownTitleFragmentNew in the frame layout, below a back button that finishes the
 * activity.
 */
package com.garderel.jplistensimple.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.iyuba.headlinelibrary.ui.title.DropdownTitleFragmentNew;
import com.garderel.jplistensimple.R;

/**
 * Description: 包裹了新闻内容的 Activity
 */
public class NewsWrapperActivity extends AppCompatActivity {

    private FrameLayout mFrameLayout;
    private ImageView backoff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_wrapper);
        mFrameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        backoff = (ImageView) findViewById(R.id.backoff);
        backoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsWrapperActivity.this.finish();
            }
        });


        // On recreation the fragment manager restores the fragment it already had, so returning
        // here avoids adding a second copy on top.
        if (savedInstanceState != null) return;
        // The fragment is built from the given arguments and added to the frame layout in a single
        // committed transaction.
        DropdownTitleFragmentNew dtfn = DropdownTitleFragmentNew.newInstance(DropdownTitleFragmentNew.buildArguments(10,
                new String[]{"smallvideojp", "japanvideos"}, true));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frameLayout,dtfn);
        fragmentTransaction.commit();
    }
}
