/*
 * Runs the activity's showCamera only once camera and storage read and write permissions are held:
 * it checks first and calls it directly, otherwise requests them with code 0 and waits for the
 * activity to forward the result.
 */
package com.example.inossem.publicExperts.activity.mine;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EditPersonalInformationActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWCAMERA = 0;
    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private EditPersonalInformationActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(EditPersonalInformationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void onRequestPermissionsResult(EditPersonalInformationActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                // showCamera runs only if every requested permission was granted; a denial leaves
                // the avatar unchanged.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                }
                break;
            default:
                break;
        }
    }
}
