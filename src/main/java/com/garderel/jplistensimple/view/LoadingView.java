/*
 * A non-cancelable wait dialog inflated from LoadingViewBinding. Its text line stays hidden until
 * setContent is called.
 */
package com.garderel.jplistensimple.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.databinding.LoadingViewBinding;

/**
 * Blocking wait dialog: a spinner and an optional line of text.
 */
public class LoadingView extends Dialog {
    private final LoadingViewBinding mBinding;

    public LoadingView(Context context) {
        super(context, R.style.dialog_style);
        mBinding = LoadingViewBinding.inflate(LayoutInflater.from(context));
        // The text row takes no space until setContent gives it a message.
        mBinding.textContent.setVisibility(View.GONE);
        setContentView(mBinding.getRoot());
        // Back presses and outside taps do not dismiss it, so the caller must dismiss it in code.
        setCancelable(false);
    }

    /**
     * Returns this so a caller can chain, e.g. new LoadingView(ctx).setContent(msg).show().
     */
    public LoadingView setContent(String content) {
        mBinding.textContent.setText(content);
        mBinding.textContent.setVisibility(View.VISIBLE);
        return this;
    }
}
