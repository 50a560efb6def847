package com.garderel.jplistensimple.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garderel.jplistensimple.R;

/**
 * Screen base with the shared title bar (head_view). A layout without the bar gets it on top; the
 * bar's toolbar becomes the action bar, and its title, right check box (iv_right) and right image
 * (img_right) are bound once setContentView has run.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected TextView mTitle;
    protected CheckBox mImgRight;
    protected ImageView img_right;
    private Toolbar mToolbar;

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View content = inflater.inflate(layoutResID, root, false);
        if (content.findViewById(R.id.toolbar) == null) {
            root.addView(inflater.inflate(R.layout.head_view, root, false));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = 0;
            lp.weight = 1f;
            root.addView(content, lp);
            content = root;
        }
        super.setContentView(content);
        mToolbar = content.findViewById(R.id.toolbar);
        // Looked up inside the bar: some screens use iv_right/title for other views.
        mTitle = mToolbar.findViewById(R.id.title);
        mImgRight = mToolbar.findViewById(R.id.iv_right);
        img_right = mToolbar.findViewById(R.id.img_right);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /** The bar's back arrow closes the screen as the back key does. */
    public void setBackListener() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
