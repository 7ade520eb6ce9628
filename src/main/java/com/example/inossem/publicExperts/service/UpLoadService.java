/*
 * Android service that, when created, packs the app's documents directory into a zip archive and
 * passes the archive's path to the upload step. The work runs in onCreate, so it happens once per
 * service instance; later start requests only reach onStartCommand, which logs and keeps the
 * default behaviour. zipFile signals failure by returning null, and onCreate then skips the
 * upload.
 */
package com.example.inossem.publicExperts.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.utils.ZipUtils;

import java.io.File;

public class UpLoadService extends Service {
    public UpLoadService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("aaa", "onCreate");
        File file = zipFile();
        //上传文件
        if (file != null) {
            // Rebuilds the same archive path that zipFile writes to; the two expressions must stay
            // identical or the upload would be handed a different file.
            String path = Utils.getPath(this, Environment.DIRECTORY_DOCUMENTS) + "Android_Inossem.zip";
            upLoad(path);
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("aaa", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    /* 压缩，正常返回压缩文件，失败返回null */
    private File zipFile() {
        try {
            //获取要压缩的目录路径
            String srcPath = Utils.getPath(this, Environment.DIRECTORY_DOCUMENTS);
            //制定压缩文件路径
            String iconPath = Utils.getPath(this, Environment.DIRECTORY_DOCUMENTS) + "Android_Inossem.zip";

            File file = new File(iconPath);
            // Missing parent folders and an empty archive file are created only when the archive
            // is absent; an existing file is left in place before zipping.
            if (!file.exists()) {
                //保证文件的父类目录都存在
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            //压缩文件
            ZipUtils.zipFolder(srcPath, iconPath);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        Log.i("aaa", "onDestroy");
        super.onDestroy();
    }

    /*  上传 */
    private void upLoad(String file) {

    }
}
