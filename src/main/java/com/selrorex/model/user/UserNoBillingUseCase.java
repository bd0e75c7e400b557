package com.selrorex.model.user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.utils.HttpUtils;
import com.selrorex.utils.LoggerUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UserNoBillingUseCase implements IUserNoBillingUseCase {
    private final User user;
    private final IConfigUseCase configUseCase;
    private final String query;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * @param query who asks: see HttpUtils.getQuery
     */
    public UserNoBillingUseCase(@NonNull User user, @NonNull IConfigUseCase configUseCase, @NonNull String query) {
        this.user = user;
        this.configUseCase = configUseCase;
        this.query = query;
    }

    @Override
    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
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
        HttpUtils.get(configUseCase.getConfig().getUserServiceDomain() + "/user?" + query, new HttpUtils.Callback() {
            @Override
            public void onResponse(@NonNull JSONObject json) throws JSONException {
                final UserType type = UserType.valueOf(json.getString("type"));
                user.setReferrals(json.getInt("current"), json.getInt("total"));
                if (type != user.getType()) {
                    user.setType(type);
                    for (Listener listener : listeners) {
                        listener.onUserTypeChanged(type);
                    }
                }
                if (callback != null) {
                    callback.onReferrer(user);
                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                LoggerUtils.debug("UserNoBillingUseCase<loadReferrer>: " + e);
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }
}
