/*
 * Shows the list of favourite questions by placing a FavoriteTitleFragment in fragment_container,
 * under the title and back button set up through BaseActivity. Tapping the CheckBox iv_right only
 * shows a toast telling the user to long-press an entry to delete it.
 */
package com.garderel.jplistensimple.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.fragment.FavoriteTitleFragment;
import com.garderel.jplistensimple.util.ToastUtil;

//收藏的试题列表
public class FavoriteTitleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loader_fragment);
        iv_right = findViewById(R.id.iv_right);
        setBackListener();
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        FavoriteTitleFragment fragment = new FavoriteTitleFragment();
        // replace drops whatever fragment the container already holds, including one restored
        // after recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        mTitle.setText("收藏试题");

        mImgRight.setVisibility(View.VISIBLE);
        // mImgRight comes from BaseActivity; this screen makes it visible with a delete icon.
        mImgRight.setButtonDrawable(R.mipmap.ic_delete);
    }


    CheckBox iv_right;

    void delete() {
        ToastUtil.showToast(this, "长按列表删除收藏");
    }
}
