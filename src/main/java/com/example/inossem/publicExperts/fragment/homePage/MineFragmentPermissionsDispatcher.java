/*
 * Gates the profile fragment's avatar dialog behind the camera and storage permissions. If all
 * three are already held, showCamera runs at once. Otherwise the fragment requests them with code
 * 2, and the forwarded result calls showCamera only when every permission was granted.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 2;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineFragmentPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(MineFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void onRequestPermissionsResult(MineFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      // A denial, or any other request code, is ignored with no message.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } 
      break;
      default:
      break;
    }
  }
}
