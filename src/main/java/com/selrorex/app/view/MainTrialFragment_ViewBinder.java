/*
 * Butter Knife hook: binding a MainTrialFragment creates a MainTrialFragment_ViewBinding, which is
 * also the Unbinder returned.
 */
package com.selrorex.app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTrialFragment_ViewBinder implements ViewBinder<MainTrialFragment> {
  @Override
  public Unbinder bind(Finder finder, MainTrialFragment target, Object source) {
    return new MainTrialFragment_ViewBinding(target, finder, source);
  }
}
