/*
 * Runs the share action for SpeakWorkFragment only when both account and storage permissions are
 * granted. requestShareWithPermissionCheck either calls the fragment's requestShare at once or
 * stores a pending request and asks the system. The fragment forwards the result to
 * onRequestPermissionsResult, which grants or refuses that pending request and then clears it. The
 * pending request occupies one static slot, so a newer request replaces an older one.
 */
package com.garderel.jplistensimple.rank;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SpeakWorkFragmentPermissionsDispatcher {
    
    /**
     * Results carrying any other request code are ignored.
     */
    private static final int REQUEST_REQUESTSHARE = 4;

    private static final String[] PERMISSION_REQUESTSHARE = new String[] {"android.permission.GET_ACCOUNTS", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Set when a system request starts and cleared after any result with the share request code.
     */
    private static GrantableRequest PENDING_REQUESTSHARE;

    private SpeakWorkFragmentPermissionsDispatcher() {
    }

    static void requestShareWithPermissionCheck(SpeakWorkFragment target, WorkAdapter.WorkViewHolder holder) {
        FragmentActivity requireActivity = target.requireActivity();
        String[] permissionRequestshare = PERMISSION_REQUESTSHARE;
        if (PermissionUtils.hasSelfPermissions(requireActivity, permissionRequestshare)) {
            target.requestShare(holder);
        } else {
            PENDING_REQUESTSHARE = new SpeakWorkFragmentRequestSharePermissionRequest(target, holder);
            target.requestPermissions(permissionRequestshare, REQUEST_REQUESTSHARE);
        }
    }

    static void onRequestPermissionsResult(SpeakWorkFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTSHARE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // If the slot is empty, a grant result does nothing.
                    if (PENDING_REQUESTSHARE != null) {
                        PENDING_REQUESTSHARE.grant();
                    }
                } else {
                    target.requestShareDenied();
                }
                PENDING_REQUESTSHARE = null;
                break;
            default:
                break;
        }
    }

    private static final class SpeakWorkFragmentRequestSharePermissionRequest implements GrantableRequest {
        /**
         * A weak reference keeps the static pending slot from holding a destroyed fragment; each
         * callback simply returns when the fragment is gone.
         */
        private final WeakReference<SpeakWorkFragment> weakTarget;
        private final WorkAdapter.WorkViewHolder holder;

        private SpeakWorkFragmentRequestSharePermissionRequest(SpeakWorkFragment target, WorkAdapter.WorkViewHolder holder) {
            this.weakTarget = new WeakReference<SpeakWorkFragment>(target);
            this.holder = holder;
        }

        @Override
        public void proceed() {
            SpeakWorkFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTSHARE, REQUEST_REQUESTSHARE);
        }

        @Override
        public void cancel() {
            SpeakWorkFragment target = weakTarget.get();
            if (target == null) return;
            target.requestShareDenied();
        }

        @Override
        public void grant() {
            SpeakWorkFragment target = weakTarget.get();
            if (target == null) return;
            target.requestShare(holder);
        }

    }
}
