/*
 * Shows one web page in a WebView with JavaScript enabled. The caller passes the address and the
 * heading as extras through startActivity, and the back arrow finishes the screen.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.garderel.jplistensimple.databinding.ActivityMyWebBinding;

/** Shows one web page (extra "url") under a title bar (extra "title"). */
public class MyWebActivity extends AppCompatActivity {

    public static void startActivity(Context context, String url, String title) {
        context.startActivity(new Intent(context, MyWebActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyWebBinding binding = ActivityMyWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing "title" extra leaves the heading empty.
        binding.toolbarIvTitle.setText(getIntent().getStringExtra("title"));
        binding.toolbarIvBack.setOnClickListener(v -> finish());
        binding.webWv.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links and redirects loading inside this WebView instead of
        // handing them to an external browser.
        binding.webWv.setWebViewClient(new WebViewClient());
        binding.webWv.loadUrl(getIntent().getStringExtra("url"));
    }
}
