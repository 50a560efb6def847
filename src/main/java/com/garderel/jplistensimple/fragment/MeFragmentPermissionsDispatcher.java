/*
 * Gates MeFragment.saveLauncherToSD behind external-storage write permission. It runs at once when
 * the permission is held; otherwise the fragment requests it with code 2, and only a granted
 * result passed back through onRequestPermissionsResult runs it.
 */
package com.garderel.jplistensimple.fragment;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class MeFragmentPermissionsDispatcher {
  private static final int REQUEST_SAVELAUNCHERTOSD = 2;

  private static final String[] PERMISSION_SAVELAUNCHERTOSD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private MeFragmentPermissionsDispatcher() {
  }

  static void saveLauncherToSDWithPermissionCheck(MeFragment target) {
    // requireActivity throws if the fragment is not attached, so call this only while it is
    // attached.
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SAVELAUNCHERTOSD)) {
      target.saveLauncherToSD();
    } else {
      target.requestPermissions(PERMISSION_SAVELAUNCHERTOSD, REQUEST_SAVELAUNCHERTOSD);
    }
  }

  static void onRequestPermissionsResult(MeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVELAUNCHERTOSD:
      // A denied permission, or any other request code, falls through without calling
      // saveLauncherToSD.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.saveLauncherToSD();
      }
      break;
      default:
      break;
    }
  }
}
