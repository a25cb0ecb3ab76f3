/*
 * Shows one wallpaper full screen and saves it on demand. onCreate reads the big URL from the
 * intent once, hands it to Glide for the preview and wires the download button. The button runs
 * save on a new thread. save streams the HTTP body into a .part file beside the target and renames
 * it into place only after a 200 reply and a complete copy. The outcome returns to the main thread
 * as a toast.
 */
package com.draritro.santalivewallpapers;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the wallpaper of "big_url" full screen. Download saves its bytes, off the main thread, as the
 * file FileUtils looks for, and a toast tells whether that worked.
 */
public class FullscreenPreviewActivity extends Activity {

    private String bigUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_preview);
        // Stored in a field so that both the preview load and every later download use the same
        // URL.
        bigUrl = getIntent().getStringExtra("big_url");
        Glide.with(this).load(bigUrl).placeholder(R.drawable.loading_img).into((ImageView) findViewById(R.id.imgPreview));
        findViewById(R.id.btnDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
    }

    private void download() {
        // The file name is the URL's last path segment, the same name FileUtils checks, so the
        // grid can later mark this wallpaper as downloaded.
        final File file = FileUtils.getWallpaperFile(Uri.parse(bigUrl).getLastPathSegment());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = save(bigUrl, file);
                // Toasts are shown from the main thread, so the result from the worker thread is
                // posted back with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FullscreenPreviewActivity.this,
                                saved ? R.string.txt_download_saved : R.string.txt_download_failed,
                                Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }

    // Writes to a side file first, so a failed download never stands as the wallpaper's file.
    private static boolean save(String url, File file) {
        File part = new File(file.getPath() + ".part");
        // Creates the app folder on first use; without it the FileOutputStream below could not
        // open the part file.
        file.getParentFile().mkdirs();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any reply other than 200, such as the 404 for a missing file, fails before the
                // part file is even created.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            // Reached only after the whole body was copied. The rename is what makes the file
            // appear under its real name, and a failed rename counts as a failed download.
            return part.renameTo(file);
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on every path. After a successful rename the part file no longer exists, so
            // this does nothing. Otherwise it removes a partial copy, which WallpaperTest checks
            // after a 404.
            part.delete();
        }
    }
}
