/*
 * Runs the app with every HTTPS request sent through a proxy port that nothing listens on. Loading
 * fails, so the app keeps its built-in config, with fewer trackers and a location dialog still
 * loading.
 */
package com.selrorex.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The services can't be reached: they go through a proxy port where nothing listens.
 */
public final class ServiceDownTest extends AppTestCase {
    @BeforeClass
    public static void stopServices() throws Exception {
        System.setProperty("https.proxyHost", "127.0.0.1");
        // Binding port 0 picks a free port, and closing the socket at once leaves it unused, so
        // proxied connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    @AfterClass
    public static void restartServices() {
        System.clearProperty("https.proxyHost");
    }

    @Test
    public void theAppRunsOnTheBuiltInConfig() throws Exception {
        launch(Intent.ACTION_MAIN);
        // Waits for the line the config loader logs when it keeps the built-in config.
        await(() -> !log("ConfigUseCase<load>: the built-in config stays").isEmpty());
        assertEquals(Arrays.asList("firebase: app_launched", "google UA-XXXXXXXX-X: app_launched"), log("app_launched"));

        // With no locations loaded, the dialog shows its progress bar.
        view(R.id.btn_location).performClick();
        idle();
        assertEquals(View.VISIBLE, dialog("dialog_location").findViewById(R.id.pb_location).getVisibility());
    }
}
