/*
 * Gets the user's type and referral counts from the user service and keeps them in the shared User
 * object. load and loadReferrer send the same request, and load just passes no callback. Each
 * response first stores the counts, then updates the type and tells the listeners inherited from
 * BaseUseCase, and finally hands the User to the callback. The service domain is read from the
 * config in force at call time, so a config loaded later changes where later requests go.
 */
package com.selrorex.model.user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrorex.model.BaseUseCase;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.utils.HttpUtils;
import com.selrorex.utils.LoggerUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserNoBillingUseCase extends BaseUseCase<IUserUseCase.Listener> implements IUserNoBillingUseCase {
    private final User user;
    private final IConfigUseCase configUseCase;
    private final String query;

    /**
     * @param query who asks: see HttpUtils.getQuery
     */
    public UserNoBillingUseCase(@NonNull User user, @NonNull IConfigUseCase configUseCase, @NonNull String query) {
        this.user = user;
        this.configUseCase = configUseCase;
        this.query = query;
    }

    @NonNull
    @Override
    public UserType getUserType() {
        return user.getType();
    }

    @Override
    public void load() {
        loadReferrer(null);
    }

    @Override
    public void loadReferrer(@Nullable final Callback callback) {
        // The URL is the domain, then /user?, then the prebuilt query: domain D and query app=x
        // give D/user?app=x. HttpUtils delivers both outcomes on the main thread.
        HttpUtils.get(configUseCase.getConfig().getUserServiceDomain() + "/user?" + query, new HttpUtils.Callback() {
            @Override
            public void onResponse(@NonNull JSONObject json) throws JSONException {
                // The response must hold type, current and total; a missing key throws
                // JSONException before anything is stored, and HttpUtils routes it to onError.
                final UserType type = UserType.valueOf(json.getString("type"));
                user.setReferrals(json.getInt("current"), json.getInt("total"));
                // Listeners hear only a real change: a response repeating the current type stores
                // the counts but notifies no one.
                if (type != user.getType()) {
                    user.setType(type);
                    for (Listener listener : listeners) {
                        listener.onUserTypeChanged(type);
                    }
                }
                // The callback gets the User itself, so it sees the counts just stored.
                if (callback != null) {
                    callback.onReferrer(user);
                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                // On failure the stored type and counts stay as they were.
                LoggerUtils.debug("UserNoBillingUseCase<loadReferrer>: " + e);
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }
}
