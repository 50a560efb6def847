// Stand-in for XXPermissions' PermissionLists (not served): the permissions the app asks for, checked against Android's real grant state.
package com.hjq.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {
    public static IPermission getRecordAudioPermission() {
        return new Standard(Manifest.permission.RECORD_AUDIO, Integer.MAX_VALUE);
    }

    // Grants nothing from Android 11 on (apps write to their own folders), so it counts as granted there.
    public static IPermission getWriteExternalStoragePermission() {
        return new Standard(Manifest.permission.WRITE_EXTERNAL_STORAGE, Build.VERSION_CODES.Q);
    }

    private static final class Standard implements IPermission {
        private final String name;
        private final int maxSdk;

        Standard(String name, int maxSdk) {
            this.name = name;
            this.maxSdk = maxSdk;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public boolean isGrantedPermission(Context context) {
            return Build.VERSION.SDK_INT > maxSdk
                    || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
