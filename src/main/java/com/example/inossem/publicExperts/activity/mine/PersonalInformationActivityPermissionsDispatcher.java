/*
 * Puts the avatar picker behind camera and storage permissions. askPermissionWithPermissionCheck
 * either calls askPermission at once or asks the system. The activity forwards the answer to
 * onRequestPermissionsResult here, which leads to askPermission, onDenied or onNeverAskAgain.
 */
package com.example.inossem.publicExperts.activity.mine;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PersonalInformationActivityPermissionsDispatcher {
  private static final String[] PERMISSION_ASKPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Request code matched in onRequestPermissionsResult; the switch ignores any other code.
   */
  private static final int REQUEST_ASKPERMISSION = 3;

  private PersonalInformationActivityPermissionsDispatcher() {
  }

  static void askPermissionWithPermissionCheck(PersonalInformationActivity target) {
    // All three permissions must be held; if any is missing, the system prompt asks for the whole
    // set.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ASKPERMISSION)) {
      target.askPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ASKPERMISSION, REQUEST_ASKPERMISSION);
    }
  }

  static void onRequestPermissionsResult(PersonalInformationActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ASKPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.askPermission();
        } else {
          // After a refusal with no rationale to show, the system will not prompt again, so
          // onNeverAskAgain runs instead of onDenied.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKPERMISSION)) {
            target.onNeverAskAgain();
          } else {
            target.onDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
