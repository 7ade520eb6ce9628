// Stand-in for yanzhenjie permission 1.x (served only for the old support library): only the members this app calls.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One permission request. start() answers at once from the framework's permission check: all
 * granted gives onSucceed; otherwise, when the system advises a rationale for a denied
 * permission, the rationale listener is asked first (resume() checks again,
 * cancel() gives onFailed); else onFailed with the denied permissions.
 */
public class Request {

    private final Context context;
    private int requestCode;
    private String[] permissions;
    private PermissionListener callback;
    private RationaleListener rationaleListener;

    Request(Context context) {
        this.context = context;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request callback(PermissionListener callback) {
        this.callback = callback;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public void start() {
        List<String> denied = deniedPermissions();
        if (!denied.isEmpty() && needsRationale(denied)) {
            rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                @Override
                public void resume() {
                    answer(deniedPermissions());
                }

                @Override
                public void cancel() {
                    callback.onFailed(requestCode, deniedPermissions());
                }
            });
            return;
        }
        answer(denied);
    }

    private List<String> deniedPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private boolean needsRationale(List<String> denied) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    private void answer(List<String> denied) {
        if (denied.isEmpty()) {
            callback.onSucceed(requestCode, Arrays.asList(permissions));
        } else {
            callback.onFailed(requestCode, denied);
        }
    }
}
