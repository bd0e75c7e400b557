/*
 * Butter Knife hook: binding a MainFreeFragment creates a MainFreeFragment_ViewBinding, which is
 * also the Unbinder returned.
 */
package com.selrorex.app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFreeFragment_ViewBinder implements ViewBinder<MainFreeFragment> {
  @Override
  public Unbinder bind(Finder finder, MainFreeFragment target, Object source) {
    return new MainFreeFragment_ViewBinding(target, finder, source);
  }
}
