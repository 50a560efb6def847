/*
 * Modal wait popup built on BasePopupWindow; callers change its one line of text through
 * setMessage.
 */
package com.garderel.jplistensimple.util.popup;

import android.content.Context;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.databinding.PopupLoadingBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * 等待中的弹窗：显示一行提示，点外部和返回键都不关闭
 */
public class LoadingPopup extends BasePopupWindow {

    private final PopupLoadingBinding binding;

    public LoadingPopup(Context context) {
        super(context);
        // The binding is assigned inline so setMessage can reach the text view later.
        setContentView((binding = PopupLoadingBinding.bind(createPopupById(R.layout.popup_loading))).getRoot());
        // With both of these off, only code can close the popup: neither an outside tap nor the
        // back key does.
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    public void setMessage(String message) {
        binding.loadingTvContent.setText(message);
    }
}
