/*
 * Chooses the directory for compressed upload images and hands the resizing to
 * Utils.compressImageToFile, using fixed width and height pairs and output formats.
 * compressImageToFileNormal passes through files already in that directory and lets IOException
 * reach its caller. The SMALL and LARGE variants write WEBP, log any IOException and return null.
 * deleteAllFiles empties a directory tree while keeping the top directory.
 */
package com.example.inossem.publicExperts.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 *关于上传图片压缩的一些工具类
 */
public class CompressUtils {
    /**
     * The subfolder name is used only below Android 10.
     */
    private static final String COMPRESS_FILE_ROOT_PATH = "Inossem_COMPRESS_FILE";

    /**
     * 全局固定坚持不改
     */
    private static final int WIDTH_SMALL = 90;//小型

    /**
     * 全局固定坚持不改
     */
    private static final int HEIGHT_SMALL = 160;

    /**
     * 全局固定坚持不改
     */
    private static final int WIDTH_NORMAL = 270;  //中型

    /**
     * 全局固定坚持不改
     */
    private static final int HEIGHT_NORMAL = 480;

    /**
     * 全局固定坚持不改
     */
    private static final int WIDTH_LARGE = 360;//大型

    /**
     * 全局固定坚持不改
     */
    private static final int HEIGHT_LARGE = 640;

    /**
     * 路径
     *
     * @return
     */
    public static String getRootPath(Context context) {
        String rootPath = "";
        // From Android 10 the result is the app-specific pictures directory with no subfolder.
        // Below that it is this named folder under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//适配Android10
            //取得应用专属图片目录
            File path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            rootPath = rootPath + path;
        } else {

            //取得SD卡文件路径
            File path = Environment.getExternalStorageDirectory();
            rootPath = path.getAbsolutePath() + File.separator + COMPRESS_FILE_ROOT_PATH;

        }
        return rootPath;
    }

    /**
     * JPEG压缩，已在压缩目录中的文件直接返回
     *
     * @param context
     * @param imageFile
     * @return
     */
    public static File compressImageToFileNormal(Context context, File imageFile) throws IOException {
        // Plain string equality with the root path: a file in a subfolder of the root, or a path
        // spelled differently, is compressed again.
        if (imageFile.getParentFile().getPath().equals(getRootPath(context))) {
            return imageFile;
        }
        // Uses the LARGE size of 360x640, as JPEG at quality 100. A failure reaches the caller,
        // whose catch leaves the picture out.
        return Utils.compressImageToFile(context, imageFile, WIDTH_LARGE, HEIGHT_LARGE, Bitmap.CompressFormat.JPEG, 100, getRootPath(context));
    }

    /**
     * 全局固定坚持不改
     *
     * @param context
     * @param imageFile
     * @return
     */
    public static File compressImageToFileSMALL(Context context, File imageFile) {
        try {
            // Produces 90x160 WEBP at quality 100. On IOException it logs and returns null, so
            // callers must check for null.
            return Utils.compressImageToFile(context, imageFile, WIDTH_SMALL, HEIGHT_SMALL, Bitmap.CompressFormat.WEBP, 100, getRootPath(context));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 全局固定坚持不改
     *
     * @param context
     * @param imageFile
     * @return
     */
    public static File compressImageToFileLARGE(Context context, File imageFile) {
        try {
            // Same as the SMALL variant, but 360x640.
            return Utils.compressImageToFile(context, imageFile, WIDTH_LARGE, HEIGHT_LARGE, Bitmap.CompressFormat.WEBP, 100, getRootPath(context));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清空文件夹里面的文件
     *
     * @param file
     */
    public static void deleteAllFiles(File file) {
        try {
            // listFiles gives null when the argument is not a directory or cannot be listed, and
            // in that case nothing is deleted.
            File flist[] = file.listFiles();
            if (flist != null) {
                for (File f : flist) {
                    // A subdirectory is emptied first because File.delete does not remove a
                    // non-empty directory.
                    if (f.isDirectory()) {
                        //递归清空子文件夹
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    } else {
                        if (f.exists()) { // 判断是否存在
                            // For a plain file the recursive call lists nothing and returns, so
                            // f.delete does the removal. delete reports failure by returning
                            // false, which is ignored here.
                            deleteAllFiles(f);
                            try {
                                f.delete();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }


    }
}
