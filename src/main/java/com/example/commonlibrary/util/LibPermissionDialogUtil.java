package com.example.commonlibrary.util;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Pair;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions after telling the user why: a dialog lists each permission's title and
 * reason; on consent the permissions are requested and the listener learns whether all were granted.
 */
public class LibPermissionDialogUtil {

    private static final LibPermissionDialogUtil INSTANCE = new LibPermissionDialogUtil();

    public interface OnPermissionResultListener {
        void onGranted(boolean isAllAuthorize);
    }

    public static LibPermissionDialogUtil getInstance() {
        return INSTANCE;
    }

    /** Each entry pairs a permission with (title, reason). Already granted: answers true at once. */
    public void showMsgDialog(Context context, List<Pair<IPermission, Pair<String, String>>> permissions,
                              OnPermissionResultListener listener) {
        List<IPermission> list = new ArrayList<>();
        StringBuilder msg = new StringBuilder();
        for (Pair<IPermission, Pair<String, String>> p : permissions) {
            list.add(p.first);
            msg.append(p.second.first).append("：").append(p.second.second).append('\n');
        }
        if (XXPermissions.isGrantedPermissions(context, list)) {
            listener.onGranted(true);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(msg.toString().trim())
                .setPositiveButton("确定", (d, w) -> XXPermissions.with(context).permissions(list)
                        .request((granted, denied) -> listener.onGranted(denied.isEmpty())))
                .setNegativeButton("取消", (d, w) -> listener.onGranted(false))
                .setCancelable(false)
                .show();
    }
}
