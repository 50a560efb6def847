/*
 * Shows a fixed page titled "公众号" whose toolbar back arrow finishes the activity, and offers start
 * so any caller can launch it with an explicit intent.
 */
package com.garderel.jplistensimple.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garderel.jplistensimple.R;

public class WeChatGroupActivity extends AppCompatActivity {

    Toolbar toolbar;

    /**
     * No new-task flag is set, so the context passed in is expected to be an Activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, WeChatGroupActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wachat_qrcode);

        TextView title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        title.setText("公众号");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These views only take the content the layout gives them; nothing here sets text or an
        // image.
        TextView tvGroupName = (TextView) findViewById(R.id.tv_group_name);
        TextView tvGroupTips = (TextView) findViewById(R.id.tv_group_tips);
        ImageView qrcodeImage = (ImageView) findViewById(R.id.qrcode_image);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
