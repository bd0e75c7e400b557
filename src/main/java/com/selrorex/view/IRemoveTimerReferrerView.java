/*
 * View for the referrer offer: it shows loading, then the user's referrer data, and can close
 * itself.
 */
package com.selrorex.view;

import android.support.annotation.NonNull;

import com.android.support.mvp.IView;
import com.selrorex.model.user.IUserReferrer;

public interface IRemoveTimerReferrerView extends IView {
    void onShowLoading();

    void onShowReferrer(@NonNull IUserReferrer referrer);

    void close();
}
