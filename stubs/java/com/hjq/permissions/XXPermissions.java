// Stand-in for XXPermissions (not served): asks Android for the missing permissions (from an Activity) and reports which are granted and denied afterwards.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permissions(List<IPermission> list) {
        permissions.addAll(list);
        return this;
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> list) {
        for (IPermission p : list) if (!p.isGrantedPermission(context)) return false;
        return true;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (IPermission p : permissions) if (!p.isGrantedPermission(context)) missing.add(p.getPermissionName());
        if (missing.isEmpty() || !(context instanceof Activity)) {
            report(callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.names = missing.toArray(new String[0]);
        fragment.done = () -> report(callback);
        ((Activity) context).getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private void report(OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (IPermission p : permissions) (p.isGrantedPermission(context) ? granted : denied).add(p);
        callback.onResult(granted, denied);
    }

    // Headless fragment that receives the system's answer to the request.
    public static final class RequestFragment extends Fragment {
        String[] names;
        Runnable done;

        @Override
        public void onCreate(android.os.Bundle state) {
            super.onCreate(state);
            if (names == null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else requestPermissions(names, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (done != null) done.run();
        }
    }
}
