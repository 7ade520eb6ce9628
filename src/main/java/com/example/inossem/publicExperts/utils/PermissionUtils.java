/*
 * Runtime permission helpers built on AndPermission. applyForPermission stores the caller's
 * context and listener in static fields and then starts a request; its results arrive at the
 * shared permissionListener and rationaleListener, which read those fields, so only the latest
 * request is tracked and a newer call replaces the stored listener. A denial opens the system
 * settings dialog, and only that dialog's cancel button reports onFailure. The other helpers check
 * whether permissions are held, filter a package's manifest permissions against a fixed
 * dangerous-permission list, and find the current process name.
 */
package com.example.inossem.publicExperts.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

import com.example.inossem.publicExperts.R;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Tags requests started here; permissionListener ignores results carrying any other code.
     */
    private static final int REQUEST_CODE_PERMISSION = 100;
    /**
     * Request code given to the settings dialog, so a caller can recognise the settings screen's
     * return.
     */
    public static final int REQUEST_CODE_SETTING = 300;

    /**
     * Overwritten by every applyForPermission call and read by both listeners; onFailed casts it
     * to Activity.
     */
    private static Context mContext;
    private static PackageManager pManager;

    /**
     * Receives the outcome of the most recent applyForPermission call only.
     */
    private static OnApplyPermissionListener listener;

    public interface OnApplyPermissionListener {
        void onSuccessful();
        void onFailure();
    }

    /*
     * 方法描述:申请权限
     *
     * @param permission:要申请的权限
     * @param listener:申请权限结果回调接口
     **/
    public static void applyForPermission(Context mContext, List<String> permission, OnApplyPermissionListener listener) {
        // The list is copied to an array because AndPermission.permission takes string varargs.
        String[] permissions = permission.toArray(new String[permission.size()]);
        // The statics are set before start() so the callbacks, which read them, see this call's
        // context and listener.
        PermissionUtils.listener = listener;
        PermissionUtils.mContext = mContext;
        AndPermission.with(mContext)
                .requestCode(REQUEST_CODE_PERMISSION)
                .permission(permissions)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    /*
     * 方法描述:申请权限结果回调接口
     **/
    private static PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            if (requestCode == REQUEST_CODE_PERMISSION) {
                listener.onSuccessful();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            for(int i=0;i<deniedPermissions.size();i++){
                // Every denied permission is logged before the request code is checked.
                Log.i("PermissionUtils","deniedPermissions ==== "+deniedPermissions.get(i));
            }
            // The settings dialog needs an Activity, so the stored context must be one or the cast
            // throws ClassCastException. Only the negative button calls onFailure; if the user
            // goes to settings instead, this class sends no callback.
            if (requestCode == REQUEST_CODE_PERMISSION) {
                // 引导用户去设置页开启权限，取消时回调失败。
                AndPermission.defaultSettingDialog((Activity) mContext, REQUEST_CODE_SETTING)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onFailure();
                            }
                        })
                        .show();
            }
        }
    };


    /*
     * 方法描述:Rationale监听
     **/
    private static RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 自定义对话框，由用户决定是否继续申请。
            AlertDialog.newBuilder(mContext)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.message_permission_failed)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };


    /**
     * 判断权限是否允许
     * @return
     */
    public static boolean permissionIsAllow(Context mContext, List<String> permission) {
        // Returns AndPermission's check that all the listed permissions are currently granted.
        if (AndPermission.hasPermission(mContext, permission)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取APP-Manifest当中填写的危险权限
     * @param packageName
     */
    public static List<String> getManifestPermission(Context mContext, String packageName) {
        // The PackageManager is kept in the static pManager, which each call overwrites.
        pManager = mContext.getPackageManager();
        List<String>permissions = new ArrayList<>();
        try {
            // GET_PERMISSIONS fills requestedPermissions with the manifest's requested
            // permissions; it is null when none are declared, and the loop condition then leaves
            // the result empty.
            String[] strs = pManager.getPackageInfo(packageName,
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (int i = 0; strs != null && i < strs.length; i++) {
                // Each manifest entry is compared against the danger list; break stops at the
                // first match, so an entry is added once even though the danger list holds
                // RECEIVE_MMS twice.
                for(int j = 0;j<dangerPermission().size();j++){
                    if(strs[i].equals(dangerPermission().get(j))){
                        permissions.add(strs[i]);
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name returns null rather than an empty list, so callers must
            // check for null.
            e.printStackTrace();
            return null;
        }
        return permissions;
    }

    /**
     * 危险权限列表
     * @return
     */
    public static List<String> dangerPermission(){
        /**
         * Contact 通讯录
         *      WRITE_CONTACTS
         *      GET_ACCOUNTS
         *      READ_CONTACTS
         *
         *  READ_CALL_LOG
         *
         *  READ_PHONE_STATE
         *  CALL_PHONE
         *  WRITE_CALL_LOG
         *  USE_SIP
         *  PROCESS_OUTGOING_CALLS
         *  com.android.voicemail.permission.ADD_VOICEMAIL
         *
         *
         * Calendar 日历
         *       READ_CALENDAR
         *       WRITE_CALENDAR
         *
         * SMS 短信
         *       READ_SMS
         *       RECEIVE_WAP_PUSH
         *       RECEIVE_MMS
         *       RECEIVE_MMS
         *       SEND_SMS
         *       READ_CELL_BROADCASTS
         * Camera
         *      CAMERA
         *
         * Sensors
         *      BODY_SENSORS
         *
         * Location 定位
         *      ACCESS_FINE_LOCATION
         *      ACCESS_COARSE_LOCATION
         *
         * Storage
         *      READ_EXTERNAL_STORAGE
         *      WRITE_EXTERNAL_STORAGE
         * Microphone
         *      RECORD_AUDIO
         *
         */

        List<String> dangerPermissions = new ArrayList<>();

        // A new list is built on every call, so callers can change the returned list without
        // affecting later calls.
        dangerPermissions.add(Manifest.permission.WRITE_CONTACTS);
        dangerPermissions.add(Manifest.permission.GET_ACCOUNTS);
        dangerPermissions.add(Manifest.permission.READ_CONTACTS);

        dangerPermissions.add(Manifest.permission.READ_CALL_LOG);

        dangerPermissions.add(Manifest.permission.READ_PHONE_STATE);

        dangerPermissions.add(Manifest.permission.CALL_PHONE);
        dangerPermissions.add(Manifest.permission.WRITE_CALL_LOG);

        dangerPermissions.add(Manifest.permission.USE_SIP);
        dangerPermissions.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
        // Permissions without a Manifest constant here are added as raw permission strings.
        dangerPermissions.add("com.android.voicemail.permission.ADD_VOICEMAIL");

        dangerPermissions.add(Manifest.permission.READ_CALENDAR);
        dangerPermissions.add(Manifest.permission.WRITE_CALENDAR);

        dangerPermissions.add(Manifest.permission.CAMERA);

        dangerPermissions.add(Manifest.permission.BODY_SENSORS);

        dangerPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        dangerPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        dangerPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        dangerPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        dangerPermissions.add(Manifest.permission.RECORD_AUDIO);

        dangerPermissions.add(Manifest.permission.READ_SMS);
        dangerPermissions.add(Manifest.permission.RECEIVE_WAP_PUSH);
        dangerPermissions.add(Manifest.permission.RECEIVE_MMS);
        dangerPermissions.add(Manifest.permission.RECEIVE_MMS);
        dangerPermissions.add(Manifest.permission.SEND_SMS);
        dangerPermissions.add("android.permission.READ_CELL_BROADCASTS");

        return dangerPermissions;
    }

    /**
     * 获取当前进程名称
     * @param context
     * @return
     */
    public static String getAppProcessName(Context context) {
        // The name is found by matching this process's pid against the running app processes.
        int pid = Process.myPid();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        // An empty string means no running process entry carried this pid.
        return "";
    }

}
