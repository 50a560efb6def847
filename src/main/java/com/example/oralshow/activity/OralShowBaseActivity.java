/*
 * Base activity for the oralshow screens: onCreate inflates the layout id returned by setContent,
 * looks up the shared toolbar views, then calls initCreate, so subclasses can use mTitle, mToolbar
 * and the other fields inside initCreate. A layout that lacks one of these ids leaves that field
 * null. setBackListener makes the toolbar's navigation button behave like the back key.
 */
package com.example.oralshow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.oralshow.R;

abstract public class OralShowBaseActivity extends AppCompatActivity {

    public TextView mTxtRight;
    public CheckBox mImgRight;
    public Toolbar mToolbar;
    public TextView mTitle;
    public ImageView img_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContent());
        mTxtRight= (TextView) findViewById(R.id.txt_right);
        mImgRight  = (CheckBox) findViewById(R.id.iv_right);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = (TextView)findViewById(R.id.title);
        img_right = (ImageView)findViewById(R.id.img_right);
        // initCreate must come last, since the view fields it relies on are only set by the
        // lookups above.
        initCreate(savedInstanceState);
    }

    public void setBackListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Called once from onCreate, after the layout is set and the toolbar fields are found.
     */
    abstract void initCreate(Bundle savedInstanceState);

    abstract int setContent();

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
