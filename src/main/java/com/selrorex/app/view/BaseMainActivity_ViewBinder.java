/*
 * Hands ButterKnife a binding for a main activity, which binds its toolbar views and returns the
 * unbinder that clears them.
 */
package com.selrorex.app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseMainActivity_ViewBinder implements ViewBinder<BaseMainActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseMainActivity target, Object source) {
    return new BaseMainActivity_ViewBinding<>(target, finder, source);
  }
}
