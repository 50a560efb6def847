package com.example.oralshow.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.example.oralshow.databinding.OralDialogLoadingWithAdBinding;

/**
 * Progress dialog of a publish: title, message, a spinning loading image, then a success or
 * failure title with an optional retry button. The ad slot below is for non-VIP users; there is
 * no ad source, so it stays empty and hidden.
 */
public class LoadingAdDialog {
    private final Dialog mDialog;
    private final OralDialogLoadingWithAdBinding mBinding;
    private CharSequence mTitle;

    public LoadingAdDialog(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mBinding = OralDialogLoadingWithAdBinding.inflate(mDialog.getLayoutInflater());
        mDialog.setContentView(mBinding.getRoot());
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.layoutAd.setVisibility(View.GONE);
    }

    public void setTitleText(CharSequence title) {
        mTitle = title;
        mBinding.tvTitle.setText(title);
    }

    public void setMessageText(CharSequence message) {
        mBinding.tvMessage.setText(message);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }

    public void setRetryOnClick(View.OnClickListener listener) {
        mBinding.tvRetry.setOnClickListener(listener);
    }

    /** Back to the loading state with the original title. */
    public void retry() {
        showLoading();
    }

    public void show(boolean isVip) {
        showLoading();
        // Non-VIP users would see an ad here; none ever fills, so the slot stays hidden.
        mBinding.layoutAd.setVisibility(View.GONE);
        mDialog.show();
    }

    public void dismiss() {
        stopLoading();
        mDialog.dismiss();
    }

    public void showSuccess(CharSequence title) {
        stopLoading();
        mBinding.tvTitle.setText(title);
        mBinding.ivHint.setVisibility(View.VISIBLE);
    }

    public void showFailure(String title) {
        stopLoading();
        mBinding.tvTitle.setText(title);
        mBinding.ivHint.setVisibility(View.VISIBLE);
    }

    public void showRetryButton() {
        mBinding.tvRetry.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        mBinding.tvTitle.setText(mTitle);
        mBinding.tvRetry.setVisibility(View.GONE);
        mBinding.ivHint.setVisibility(View.GONE);
        mBinding.ivAnimLoading.setVisibility(View.VISIBLE);
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        mBinding.ivAnimLoading.startAnimation(spin);
    }

    private void stopLoading() {
        mBinding.ivAnimLoading.clearAnimation();
        mBinding.ivAnimLoading.setVisibility(View.GONE);
    }
}
