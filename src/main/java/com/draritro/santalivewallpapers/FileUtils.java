/*
 * Maps a wallpaper file name to its path inside the single app folder on external storage.
 * isFileAvailable counts only an existing regular file, so a missing path or a directory reads as
 * not downloaded.
 */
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

    public static File getWallpaperFile(String fileName) {
        return new File(new File(Environment.getExternalStorageDirectory(), FOLDER), fileName);
    }

    public static boolean isFileAvailable(String fileName, Context context) {
        return getWallpaperFile(fileName).isFile();
    }
}
