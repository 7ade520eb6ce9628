/*
 * Scans a code with the camera and returns its decoded text as the activity result. If CAMERA is
 * not yet granted, showFragment waits for onRequestPermissionsResult under request code 1;
 * otherwise onCreate reaches it at once. The scanner fragment reports to analyzeCallback: a decode
 * goes through getData, which sets RESULT_OK with the text under the "qrcode" extra and finishes,
 * while a failed decode shows a toast and finishes. A denied permission only shows a toast and
 * leaves the screen open.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.inossem.publicExperts.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QRActivity extends AppCompatActivity {

  /**
   * Built on the first showFragment call and reused afterwards, so its arguments and callback are
   * set a single time.
   */
  private CaptureFragment captureFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qr);

    getCAMERAPerminsion();
  }

  //创建一个权限请求
  private void getCAMERAPerminsion() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      // Request code 1 must match the check in onRequestPermissionsResult, which shows the
      // fragment once the user grants it.
      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, 1);
    } else {
      //表示有相机权限 展示相机镜头
      showFragment();
    }
  }

  /**
   * 展示相机镜头
   */
  private void showFragment() {

    if (captureFragment == null) {
      captureFragment = new CaptureFragment();
      CodeUtils.setFragmentArgs(captureFragment, R.layout.qr_layout);
      captureFragment.setAnalyzeCallback(analyzeCallback);
    }

    // Uses replace, so whatever fragment sits in fl_my_container is swapped for the scanner rather
    // than stacked under it.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.fl_my_container, captureFragment)
        .commit();
  }

  /**
   * 接收权限请求的回调
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    if (requestCode == 1) {
      // Android delivers an empty result array when the request was cancelled, so that case is
      // treated like a denial.
      if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        Toast.makeText(this, R.string.the_lack_of_permissions, Toast.LENGTH_SHORT).show();
      } else {
        showFragment();
      }
    }
  }

  private void getData(String qrcode) {
    Intent intent = new Intent();
    intent.putExtra("qrcode", qrcode);
    setResult(RESULT_OK, intent);
    finish();
  }

  CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
      getData(result);
    }

    @Override
    public void onAnalyzeFailed() {
      Toast.makeText(QRActivity.this, R.string.scan_offer, Toast.LENGTH_LONG).show();
      // No setResult call precedes this finish, so the caller receives the default
      // RESULT_CANCELED.
      finish();
    }
  };

  public void back(View view) {
    finish();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }
}
