// Stand-in for XXPermissions' IPermission (not served): one Android permission and its current grant state.
package com.hjq.permissions.permission.base;

import android.content.Context;

public interface IPermission {
    String getPermissionName();

    boolean isGrantedPermission(Context context);
}
