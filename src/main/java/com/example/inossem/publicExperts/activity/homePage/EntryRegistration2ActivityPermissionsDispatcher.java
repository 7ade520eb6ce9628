/*
 * Runs takePhoto on EntryRegistration2Activity only when the camera permission and both storage
 * permissions are held; otherwise it asks for them under request code 1. The activity forwards
 * onRequestPermissionsResult here. If that code returns with every permission granted, takePhoto
 * runs then; a denial does nothing here.
 */
package com.example.inossem.publicExperts.activity.homePage;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EntryRegistration2ActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 1;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private EntryRegistration2ActivityPermissionsDispatcher() {
  }

  static void takePhotoWithPermissionCheck(EntryRegistration2Activity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(EntryRegistration2Activity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      }
      break;
      default:
      break;
    }
  }
}
