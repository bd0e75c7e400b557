/*
 * Mirrors the VPN state in a status-bar notification. On creation the service sets up a
 * notification channel on Android O and later, then attaches itself as the view of the
 * application's VPN state presenter, which sends the current state right away. Each state callback
 * reposts the one notification with a matching text, and on destruction the service detaches. The
 * service can't be bound and needs the application object to be a BaseVpnApplication.
 */
package com.selrorex.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.android.lib_vpn.VpnState;
import com.selrorex.BaseVpnApplication;
import com.selrorex.R;
import com.selrorex.view.IVpnStateView;

/**
 * Shows the VPN state in the status notification while the application runs.
 */
public final class VpnService extends Service implements IVpnStateView {
    /**
     * One fixed ID, so each post replaces the earlier notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL = "vpn_status";

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26 on. The channel is created before attaching, because
            // attaching posts the first notification at once; creating an existing channel again
            // on a later start changes nothing.
            getNotificationManager().createNotificationChannel(new NotificationChannel(CHANNEL,
                    getString(R.string.vpn_status), NotificationManager.IMPORTANCE_LOW));
        }
        getApplicationDelegate().getVpnStatePresenter().attachView(this);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling into the service; the
        // notification itself is not cancelled here.
        getApplicationDelegate().getVpnStatePresenter().detachView(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    @Override
    public void onVpnConnected(@NonNull VpnState.Connected state) {
        notify(R.string.vpn_connected);
    }

    @Override
    public void onVpnDisconnected(@NonNull VpnState.Disconnected state) {
        notify(R.string.vpn_disconnected);
    }

    @Override
    public void onVpnConnecting(@NonNull VpnState.Connecting state) {
        notify(R.string.vpn_connecting);
    }

    @Override
    public void onVpnError(@NonNull VpnState.Error state) {
        // An error is shown with the disconnected text; no detail from the error state is
        // displayed.
        notify(R.string.vpn_disconnected);
    }

    private void notify(@StringRes int text) {
        // The application supplies the notification builder; the channel is set here so it matches
        // the one created in onCreate.
        getNotificationManager().notify(NOTIFICATION_ID, getApplicationDelegate().getVpnNotification()
                .setChannelId(CHANNEL)
                .setContentText(getString(text))
                .build());
    }

    @NonNull
    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @NonNull
    private BaseVpnApplication<?> getApplicationDelegate() {
        // The cast throws ClassCastException if the application class is not a BaseVpnApplication.
        return (BaseVpnApplication<?>) getApplication();
    }
}
