/*
 * Declares the referral screen's presenter, whose one action starts sharing.
 */
package com.selrorex.presenter;

import com.android.support.mvp.IPresenter;
import com.selrorex.view.IRemoveTimerReferrerView;

public interface IRemoveTimerReferrerPresenter extends IPresenter<IRemoveTimerReferrerView> {
    void share();
}
