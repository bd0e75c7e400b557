/*
 * Butter Knife hook for MainTypeFragment: the binding's type argument is inferred from the target,
 * and that binding is also the returned Unbinder.
 */
package com.selrorex.app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTypeFragment_ViewBinder implements ViewBinder<MainTypeFragment> {
  @Override
  public Unbinder bind(Finder finder, MainTypeFragment target, Object source) {
    return new MainTypeFragment_ViewBinding<>(target, finder, source);
  }
}
