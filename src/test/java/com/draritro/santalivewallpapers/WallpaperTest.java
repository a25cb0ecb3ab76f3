/*
 * Tests the wallpaper grids and the download path against a local HttpServer. The server listens
 * on a free port and serves one small GIF under the name of the matrix list's first big wallpaper.
 * The grids must show their lists in two columns and fall back to the matrix list for an unknown
 * type. They must drop and restore their adapter as pages change, ask for storage permission
 * before opening the preview, and mark a downloaded wallpaper. A download that gets a 404 must
 * save nothing.
 */
package com.draritro.santalivewallpapers;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class WallpaperTest {

    /** The big file of the matrix list's first wallpaper. */
    private static final String FIRST_MATRIX_GIF = "merry-christmas-animated-tree-6_zpsm2ciluse.gif";
    /** A 1x1 GIF. */
    private static final byte[] GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1,
            33, -7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};

    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; download later reads the actual port back
        // from the server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served. Any other path gets the server's default 404, which
        // failedDownloadSavesNothing relies on.
        server.createContext("/xmasbig/" + FIRST_MATRIX_GIF, exchange -> {
            // The length header matches the body, so the client reads exactly these bytes.
            exchange.sendResponseHeaders(200, GIF.length);
            exchange.getResponseBody().write(GIF);
            exchange.close();
        });
        server.start();
        activity = Phone.start();
    }

    @After
    public void tearDown() {
        Phone.closeAll();
        // stop(0) closes the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    private static View cell(WallpaperFragment grid, int position) {
        return grid.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int downloadIcon(WallpaperFragment grid, int position) {
        ImageView icon = (ImageView) cell(grid, position).findViewById(R.id.imgDownload);
        // Returns the resource id the icon's drawable was created from, which tells icn_download
        // apart from icn_downloaded.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static String sizeLabel(WallpaperFragment grid, int position) {
        return ((TextView) cell(grid, position).findViewById(R.id.txtFileSize)).getText().toString();
    }

    @Test
    public void gridsShowTheirListsInTwoColumns() {
        // Expected per list in page order: matrix and circle have 24 items and part has 9, and
        // firstSizes holds the size label of each list's first item.
        int[] counts = {24, 9, 24};
        String[] firstSizes = {"1.37 mb", "0.99 mb", "0.30 mb"};
        for (int position = 0; position < 3; position++) {
            WallpaperFragment grid = Phone.page(activity, position);
            assertEquals(counts[position], grid.recyclerView.getAdapter().getItemCount());
            assertEquals(2, ((GridLayoutManager) grid.recyclerView.getLayoutManager()).getSpanCount());
            assertEquals(firstSizes[position], sizeLabel(grid, 0));
            assertEquals(R.drawable.icn_download, downloadIcon(grid, 0));
        }
    }

    @Test
    public void unknownListTypeShowsTheMatrixList() {
        WallpaperFragment grid = new WallpaperFragment();
        Bundle arguments = new Bundle();
        arguments.putString("listtype", "snow");
        grid.setArguments(arguments);
        // commitNow attaches the fragment at once, so its recyclerView already exists when the
        // next line reads it.
        Phone.onMain(() -> activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, grid).commitNow());

        // snow matches no known list, so the grid must show the matrix list's 24 items and first
        // size.
        assertEquals(24, grid.recyclerView.getAdapter().getItemCount());
        assertEquals("1.37 mb", sizeLabel(grid, 0));
    }

    @Test
    public void swipingAwayDetachesTheGridAndComingBackAttachesIt() {
        WallpaperFragment grid = Phone.page(activity, 0);
        RecyclerView.Adapter adapter = grid.recyclerView.getAdapter();
        assertNotNull(adapter);

        Phone.page(activity, 1);
        // Leaving the page removes the adapter from the RecyclerView, while the fragment keeps
        // hold of it.
        assertNull(grid.recyclerView.getAdapter());

        Phone.page(activity, 0);
        // Coming back restores the same adapter instance, not a new one.
        assertSame(adapter, grid.recyclerView.getAdapter());

        // A jump to the last page destroys the grid's view; coming back builds a new one.
        RecyclerView before = grid.recyclerView;
        Phone.page(activity, 5);
        Phone.page(activity, 0);
        assertNotSame(before, grid.recyclerView);
        assertEquals(24, grid.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tapAsksForStoragePermissionThenOpensThePreview() {
        WallpaperFragment grid = Phone.page(activity, 0);
        int[] targets = {R.id.img_android, R.id.imgDownload};
        for (int target : targets) {
            // Before the grant, tapping either the image or the download icon only requests
            // WRITE_EXTERNAL_STORAGE.
            Phone.onMain(() -> cell(grid, 0).findViewById(target).performClick());
            assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE},
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            // The permission request is all that starts.
            for (Intent started; (started = Phone.nextStarted()) != null; ) {
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started.getAction());
            }
        }

        // Once the permission is granted, both taps open the preview with the big and small URLs
        // of the first matrix wallpaper.
        Phone.app().grantPermissions(WRITE_EXTERNAL_STORAGE);
        for (int target : targets) {
            Phone.onMain(() -> cell(grid, 0).findViewById(target).performClick());
            Intent intent = Phone.nextStarted();
            assertEquals(FullscreenPreviewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/" + FIRST_MATRIX_GIF,
                    intent.getStringExtra("big_url"));
            assertEquals("http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-animated-tree-6_zpsfkqnfwma.gif",
                    intent.getStringExtra("small_url"));
        }
    }

    /**
     * Starts a preview aimed at the local server, presses download and waits for the toast. The
     * toast appears only after the background save has finished.
     */
    private void download(String path) throws Exception {
        Intent intent = new Intent(activity, FullscreenPreviewActivity.class)
                .putExtra("big_url", "http://127.0.0.1:" + server.getAddress().getPort() + path);
        FullscreenPreviewActivity preview = Phone.start(FullscreenPreviewActivity.class, intent);
        Phone.onMain(() -> preview.findViewById(R.id.btnDownload).performClick());
        Phone.await(() -> ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void downloadSavesTheGifAndTheGridShowsItDownloaded() throws Exception {
        download("/xmasbig/" + FIRST_MATRIX_GIF);

        assertEquals("Wallpaper saved", ShadowToast.getTextOfLatestToast());
        File saved = FileUtils.getWallpaperFile(FIRST_MATRIX_GIF);
        // The saved file holds exactly the served bytes, under the name taken from the URL's last
        // segment.
        assertArrayEquals(GIF, Files.readAllBytes(saved.toPath()));

        WallpaperFragment grid = Phone.page(activity, 0);
        Phone.onMain(() -> {
            // The grid is hidden and shown again before its first icon is expected to read
            // icn_downloaded.
            grid.setUserVisibleHint(false);
            grid.setUserVisibleHint(true);
        });
        assertEquals(R.drawable.icn_downloaded, downloadIcon(grid, 0));
    }

    @Test
    public void failedDownloadSavesNothing() throws Exception {
        download("/xmasbig/missing.gif");

        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(FileUtils.isFileAvailable("missing.gif", activity));
        // After a 404, neither the wallpaper file nor its .part side file may remain.
        assertFalse(FileUtils.getWallpaperFile("missing.gif.part").exists());
    }
}
