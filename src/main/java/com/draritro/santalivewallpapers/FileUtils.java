package com.draritro.santalivewallpapers;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Downloaded wallpapers live in the app's one folder on external storage, under the last path
 * segment of their big URL.
 */
public class FileUtils {

    private static final String FOLDER = "SantaLiveWallpapers";

    public static File getWallpaperFile(String fileName, Context context) {
        File folder = new File(Environment.getExternalStorageDirectory(), FOLDER);
        folder.mkdirs();
        return new File(folder, fileName);
    }

    public static boolean isFileAvailable(String fileName, Context context) {
        return getWallpaperFile(fileName, context).isFile();
    }
}
