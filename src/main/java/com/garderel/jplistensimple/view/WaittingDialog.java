/*
 * Builds a waiting dialog from the waitting_dialog layout through CustomDialog's Builder, blocks
 * cancel on outside touch, and returns it without calling show here.
 */
package com.garderel.jplistensimple.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garderel.jplistensimple.R;

public class WaittingDialog {


    public static CustomDialog showDialog(Context context) {

        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.waitting_dialog, null, false);
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setContentView(dialogContentView)
                .create() ;
        // 点击等待框外部时不取消
        dialog.setCanceledOnTouchOutside(false);
        return dialog ;
    }
}
