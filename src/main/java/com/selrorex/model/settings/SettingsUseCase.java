/*
 * Backs the protocol setting with a private preferences file named settings, keeping an in-memory
 * Settings object and the file in step. The constructor loads any stored protocol into the
 * Settings object once; a stored name that matches no Protocol constant makes valueOf throw
 * IllegalArgumentException there. After that, reads come from the object and each change is
 * written to both. The Settings instance is shared with the caller, so a change made on it
 * directly is not stored.
 */
package com.selrorex.model.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.android.lib_vpn.Protocol;

public final class SettingsUseCase implements ISettingsUseCase {
    private static final String PREFERENCES = "settings";
    private static final String KEY_PROTOCOL = "protocol";
    private static final String KEY_VERSION = "version";

    private final SharedPreferences preferences;
    private final Settings settings;

    public SettingsUseCase(@NonNull Context context, @NonNull Settings settings) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.settings = settings;
        // a protocol kept by an earlier start wins over the default
        settings.setProtocol(Protocol.valueOf(preferences.getString(KEY_PROTOCOL, settings.getProtocol().name())));
    }

    @NonNull
    @Override
    public Protocol getProtocol() {
        return settings.getProtocol();
    }

    @Override
    public void setProtocol(@NonNull Protocol protocol) {
        // The object is updated first so getProtocol returns the new value at once; apply() writes
        // the file in the background, and the app version is stored next to the protocol.
        settings.setProtocol(protocol);
        preferences.edit()
                .putString(KEY_PROTOCOL, protocol.name())
                .putString(KEY_VERSION, settings.getVersion())
                .apply();
    }
}
