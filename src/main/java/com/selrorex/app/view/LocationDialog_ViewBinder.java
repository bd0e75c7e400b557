/*
 * Butter Knife hook: binding a LocationDialog creates a LocationDialog_ViewBinding, which is also
 * the Unbinder returned.
 */
package com.selrorex.app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationDialog_ViewBinder implements ViewBinder<LocationDialog> {
  @Override
  public Unbinder bind(Finder finder, LocationDialog target, Object source) {
    return new LocationDialog_ViewBinding(target, finder, source);
  }
}
