/*
 * Activity that shows a web page whose URL and title arrive as Intent extras built by buildIntent.
 * onCreate sets up the layout and window progress bar, and onPostCreate configures the WebView and
 * loads the URL. Links stay inside the WebView, while tel: links go to the dialer and downloads go
 * to an outside viewer. Back navigation compares the current history entry with the last page that
 * started loading to choose between going back and closing.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garderel.jplistensimple.R;

public class Web
        extends AppCompatActivity {

    private static final String TITLE_KEY = "title";
    private static final String URL_KEY = "url";

    /**
     * Callers must start the activity with this Intent, since onPostCreate reads both extras from
     * it.
     */
    public static Intent buildIntent(Context context, String url, String title) {
        Intent intent = new Intent(context,
                Web.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        return intent;
    }

    WebView mWebView;

    Toolbar mToolbar;

    private String mOrignalUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.imooc_web);
        mToolbar = findViewById(R.id.toolbar);
        mWebView = findViewById(R.id.webView);
        setProgressBarVisibility(true);
        setSupportActionBar(mToolbar);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, once the views exist, so the WebView can be configured and loaded
        // here.
        setTitle(getIntent().getStringExtra(TITLE_KEY));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A tel: link opens the dialer with the number filled in instead of loading it as
                // a page.
                if (url.startsWith("tel:")) {
                    Uri tel = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                } else {
                    // Returning true after loading the URL ourselves keeps every link inside this
                    // WebView.
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the URL of each page that starts loading, and onBackPressed compares it
                // with the current history entry.
                mOrignalUrl = url;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The window progress bar runs from 0 to 10000, so WebView's 0–100 value is
                // multiplied by 100, with 50 becoming 5000.
                setProgress(newProgress * 100);
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Downloads are passed to whichever app handles ACTION_VIEW for the URL rather
                // than being saved by the WebView.
                startActivity(intent);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(URL_KEY));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the page.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        WebBackForwardList backForwardList = mWebView.copyBackForwardList();
        WebHistoryItem currentItem = backForwardList.getCurrentItem();
        String originalUrl = null;
        if (currentItem != null) {
            originalUrl = currentItem.getOriginalUrl();
        }
        // Goes back only when history allows it and the current entry's original URL differs from
        // the last started URL; otherwise, including when there is no current item, the activity
        // closes.
        if (originalUrl != null && mWebView.canGoBack() && !originalUrl.equals(mOrignalUrl)) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
