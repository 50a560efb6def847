/*
 * Runs WordSentenceActivity.requestEvaluate only when both audio recording and storage write
 * permissions are held, and asks for them otherwise. The activity forwards permission results
 * here, and request code 5 routes them to requestEvaluate, showInfo or requestEvaluateDenied.
 */
package com.garderel.jplistensimple.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WordSentenceActivityPermissionsDispatcher {
    private static final int REQUEST_REQUESTEVALUATE = 5;

    private static final String[] PERMISSION_REQUESTEVALUATE = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private WordSentenceActivityPermissionsDispatcher() {
    }

    static void requestEvaluateWithPermissionCheck(WordSentenceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTEVALUATE)) {
            target.requestEvaluate();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTEVALUATE, REQUEST_REQUESTEVALUATE);
        }
    }

    static void onRequestPermissionsResult(WordSentenceActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTEVALUATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestEvaluate();
                } else {
                    // No rationale after a denial means the system will not prompt again, so
                    // showInfo points the user to settings.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTEVALUATE)) {
                        target.showInfo();
                    } else {
                        target.requestEvaluateDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
