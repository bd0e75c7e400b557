/*
 * ButterKnife's binder for the dialog: each bind() call returns a new
 * RemoveTimerReferrerDialog_ViewBinding built from the finder, target and source.
 */
package com.selrorex.app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemoveTimerReferrerDialog_ViewBinder implements ViewBinder<RemoveTimerReferrerDialog> {
  @Override
  public Unbinder bind(Finder finder, RemoveTimerReferrerDialog target, Object source) {
    // A fresh binding per call, so each bind gets its own Unbinder.
    return new RemoveTimerReferrerDialog_ViewBinding(target, finder, source);
  }
}
