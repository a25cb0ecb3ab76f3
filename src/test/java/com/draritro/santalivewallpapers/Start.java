/*
 * Renders the started main screen to a PNG. It starts MainActivity through Phone and draws the
 * window's decor view into a bitmap of the same size on the main thread. The image is written to
 * the path in the screen system property, or to a default file under target, and that path is
 * printed.
 */
package com.draritro.santalivewallpapers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, not a test: the README's start command runs the app's own Application and
 * MainActivity in Robolectric, the phone's stand-in, and writes a PNG of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Phone.start();
        File png = new File(System.getProperty("screen", "target/screen.png")).getAbsoluteFile();
        Bitmap screen = Phone.onMain(() -> {
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out width and height, with full colour and
            // alpha in ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            return bitmap;
        });
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }
}
