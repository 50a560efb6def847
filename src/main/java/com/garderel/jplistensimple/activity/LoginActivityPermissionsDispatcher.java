/*
 * Handles the fine-location permission for LoginActivity. If the permission is already held,
 * getPermission is called at once; otherwise the system is asked with request code 0.
 * onRequestPermissionsResult then calls getPermission on a grant or showDeniedForGps on a denial,
 * and it ignores any other request code.
 */
package com.garderel.jplistensimple.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"unchecked","deprecation"})
final class LoginActivityPermissionsDispatcher {
  private static final int REQUEST_GETPERMISSION = 0;

  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  // Private because the class is used only through its static methods.
  private LoginActivityPermissionsDispatcher() {
  }

  static void getPermissionWithPermissionCheck(@NonNull LoginActivity target) {
      if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
          target.getPermission();
      } else {
          ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
      }
  }

  static void onRequestPermissionsResult(@NonNull LoginActivity target, int requestCode,
      @NonNull int[] grantResults) {
      switch (requestCode) {
      case REQUEST_GETPERMISSION:
          if (PermissionUtils.verifyPermissions(grantResults)) {
              target.getPermission();
          } else {
              target.showDeniedForGps();
          }
          break;
      default:
          break;
      }
  }
}
