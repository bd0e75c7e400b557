package com.selrorex.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.selrorex.app.view.MainActivity;
import com.selrorex.utils.AppUtils;
import com.selrorex.utils.HttpUtils;

import example.service.ServiceStub;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does, against the stand-in services on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @BeforeClass
    public static void startServices() throws Exception {
        ServiceStub.start(443);
    }

    /**
     * Runs what a test leaves posted, such as ButterKnife's re-enabling of clicks after one, and
     * the answers still on their way: requests are answered in order, so one more waits for them.
     */
    @After
    public void idleAfter() throws Exception {
        final boolean[] answered = {false};
        HttpUtils.get("https://config.service.example/config", new HttpUtils.Callback() {
            @Override
            public void onResponse(@NonNull JSONObject json) {
                answered[0] = true;
            }

            @Override
            public void onError(@NonNull Exception e) {
                answered[0] = true;
            }
        });
        await(() -> answered[0]);
    }

    protected VpnApplication app() {
        return (VpnApplication) RuntimeEnvironment.getApplication();
    }

    protected MainActivity launch(String action) {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(action).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Launches the app and waits for the free screen and the loaded config. */
    protected MainActivity launch() throws Exception {
        launch(Intent.ACTION_MAIN);
        await(() -> app().getApplicationUseCase().getLocations() != null && view(R.id.btn_connect) != null);
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: answers of the services come back on it. */
    protected void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
            if (condition.call()) {
                return;
            }
        }
        fail("condition not met in time");
    }

    /** Picks the location as the dialog does, turns the toggle on and lets the engine connect. */
    protected void connect(int location) {
        app().getApplicationUseCase().setLocation(app().getApplicationUseCase().getLocations()[location]);
        view(R.id.btn_connect).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The user service makes this device's user of the type; the app asks it as at start. */
    protected void setUserType(String type) throws Exception {
        call("https://us.service.example/user?device=" + AppUtils.getDeviceId(app()) + "&type=" + type);
        app().getApplicationComponent().getUserUseCase().load();
        await(() -> app().getApplicationComponent().getUserUseCase().getUserType().name().equals(type));
    }

    /** The lines the app logged that hold the word, the trackers' events among them. */
    protected static List<String> log(String word) {
        final List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("global_vpn_logger")) {
            if (item.msg.contains(word)) {
                messages.add(item.msg.replaceAll(" \\[.*", ""));
            }
        }
        return messages;
    }

    /** The dialog shown under the tag, or null. */
    protected Dialog dialog(String tag) {
        final DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null ? fragment.getDialog() : null;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    /** A call of the test's own to the stand-in services, over the same HTTPS. */
    protected static String call(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
