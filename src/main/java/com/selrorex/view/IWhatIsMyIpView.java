/*
 * Marker view for the what-is-my-IP page; it adds nothing to IView.
 */
package com.selrorex.view;

import com.android.support.mvp.IView;

public interface IWhatIsMyIpView extends IView {
}
