/*
 * Handles the external-storage write permission for MainActivity with request code 1. requestPush
 * runs when the permission is already held or when the result reports it granted. On a denial, or
 * for any other request code, nothing is called.
 */
package com.garderel.jplistensimple.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"unchecked","deprecation"})
final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTPUSH = 1;

  private static final String[] PERMISSION_REQUESTPUSH = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  // Private because the class is used only through its static methods.
  private MainActivityPermissionsDispatcher() {
  }

  static void requestPushWithPermissionCheck(@NonNull MainActivity target) {
      if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPUSH)) {
          target.requestPush();
      } else {
          ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPUSH, REQUEST_REQUESTPUSH);
      }
  }

  static void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode,
      @NonNull int[] grantResults) {
      switch (requestCode) {
      case REQUEST_REQUESTPUSH:
          if (PermissionUtils.verifyPermissions(grantResults)) {
              target.requestPush();
          }
          break;
      default:
          break;
      }
  }
}
