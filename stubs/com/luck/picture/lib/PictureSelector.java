// Stand-in for PictureSelector 2.x (not usable here): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picking goes to the system: openGallery starts ACTION_GET_CONTENT (image/*, several when
 * MULTIPLE) and openCamera starts ACTION_IMAGE_CAPTURE, both for the caller's request code. The
 * camera gets EXTRA_OUTPUT pointing at a new file in the app's cache through the app's
 * FileProvider; without one it gets no EXTRA_OUTPUT and the thumbnail it returns is kept instead.
 * {@link #obtainMultipleResult(Intent)} turns what comes back (for the camera: the file written to
 * EXTRA_OUTPUT or the thumbnail; for the gallery: the data Uri or ClipData) into LocalMedia whose
 * paths are readable files; content: Uris are copied into the cache first. It reads the last
 * request made, so it answers for that one.
 */
public final class PictureSelector {

    private static Context appContext;
    private static String cameraPath;
    private static boolean compress;
    private static int maxCount;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    Context getContext() {
        return activity != null ? activity : fragment.requireContext();
    }

    void startForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Remembers what the request expects back.
     */
    static void setRequest(Context context, String cameraFilePath, boolean compressAsked, int maxSelect) {
        appContext = context.getApplicationContext();
        cameraPath = cameraFilePath;
        compress = compressAsked;
        maxCount = maxSelect;
    }

    /**
     * A content: Uri of {@code file} from the app's FileProvider, or null when the app declares
     * none.
     */
    static Uri outputUri(Context context, File file) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (isFileProvider(provider.name)) {
                        return FileProvider.getUriForFile(context, provider.authority.split(";")[0], file);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            // no usable provider
        }
        return null;
    }

    private static boolean isFileProvider(String className) {
        try {
            return FileProvider.class.isAssignableFrom(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The pictures the last request handed back; empty when there are none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (cameraPath != null) {
            File shot = new File(cameraPath);
            if (!(shot.isFile() && shot.length() > 0) && data != null) {
                saveThumbnail(data, shot);
            }
            if (shot.isFile() && shot.length() > 0) {
                paths.add(shot.getAbsolutePath());
            }
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    if (clipData.getItemAt(i).getUri() != null) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                String path = toFilePath(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            if (maxCount > 0 && result.size() == maxCount) {
                break;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setAndroidQToPath(path);
            if (compress) {
                media.setCompressed(true);
                media.setCompressPath(path);
            }
            result.add(media);
        }
        return result;
    }

    /**
     * Writes the thumbnail a camera returns in the "data" extra to {@code file} as a JPEG.
     */
    @SuppressWarnings("deprecation")
    private static void saveThumbnail(Intent data, File file) {
        Object thumbnail = data.getParcelableExtra("data");
        if (!(thumbnail instanceof Bitmap)) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            file.delete();
        }
    }

    /**
     * A file: Uri gives its path; a content: Uri is copied once into the cache (same Uri, same
     * copy).
     */
    private static String toFilePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme()) || appContext == null) {
            return null;
        }
        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(appContext.getContentResolver().getType(uri));
        File copy = new File(PictureFileUtils.getCacheDir(appContext), "PICK_"
                + Integer.toHexString(uri.toString().hashCode()) + "." + (extension == null ? "jpg" : extension));
        if (copy.isFile() && copy.length() > 0) {
            return copy.getAbsolutePath();
        }
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            copy.delete();
            return null;
        }
        return copy.getAbsolutePath();
    }
}
