// Stand-in for yanzhenjie permission 1.x (served only for the old support library): only the members this app calls.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.Locale;

/**
 * A plain AlertDialog saying permissions are missing; its positive button opens the app's
 * system settings screen for the request code, its negative button is the caller's.
 */
public class SettingDialog {

    private final AlertDialog.Builder builder;

    SettingDialog(Activity activity, int requestCode) {
        boolean chinese = Locale.getDefault().getLanguage().equals("zh");
        builder = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(chinese ? "权限申请失败" : "Permission denied")
                .setMessage(chinese ? "请在设置中授予所需的权限。" : "Please grant the permissions in Settings.")
                .setPositiveButton(chinese ? "去设置" : "Settings", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    try {
                        activity.startActivityForResult(intent, requestCode);
                    } catch (ActivityNotFoundException e) {
                        // no settings screen on this device
                    }
                });
    }

    public SettingDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public void show() {
        builder.show();
    }
}
