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
 * The services can't be reached: the proxy port is one where nothing listens.
 */
public final class ServiceDownTest extends AppTestCase {
    private static String port;

    @BeforeClass
    public static void stopServices() throws Exception {
        port = System.getProperty("http.proxyPort");
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    @AfterClass
    public static void restartServices() {
        System.setProperty("http.proxyPort", port);
    }

    @Test
    public void theAppRunsOnTheBuiltInConfig() throws Exception {
        launch(Intent.ACTION_MAIN);
        await(() -> !log("ConfigUseCase<load>: the built-in config stays").isEmpty());
        assertEquals(Arrays.asList("firebase: app_launched", "google UA-XXXXXXXX-X: app_launched"), log("app_launched"));

        view(R.id.btn_location).performClick();
        idle();
        assertEquals(View.VISIBLE, dialog("dialog_location").findViewById(R.id.pb_location).getVisibility());
    }
}
