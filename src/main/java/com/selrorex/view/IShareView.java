/*
 * Marker view for sharing; it adds nothing to IView.
 */
package com.selrorex.view;

import com.android.support.mvp.IView;

public interface IShareView extends IView {
}
