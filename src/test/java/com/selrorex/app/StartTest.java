/*
 * Launches the app, checks that it opens on the free screen with its title and three main buttons,
 * then saves a picture of the whole window. The checks run first, so a wrong start fails the test
 * before any file is written.
 */
package com.selrorex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.selrorex.app.view.MainFreeFragment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the README's start command runs this test, which writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class StartTest extends AppTestCase {

    @Test
    public void startsToTheFreeScreen() throws Exception {
        launch();

        // The screen is found by the fragment tag it was added under, not by its view id.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("fragment_main") instanceof MainFreeFragment);
        assertEquals("GLOBAL VPN", ((TextView) view(R.id.toolbar_title)).getText().toString());
        for (int id : new int[]{R.id.btn_location, R.id.btn_connect, R.id.btn_show_ip_address}) {
            assertTrue(view(id).isShown());
        }

        // Drawing the decor view includes the toolbar and any overlay. The NATIVE graphics mode on
        // the class makes the bitmap hold real pixels.
        final View root = activity.getWindow().getDecorView();
        final Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // This throws if the target directory does not exist. The PNG format ignores the quality
        // argument.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
