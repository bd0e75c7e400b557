package com.selrorex.app.view;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selrorex.app.R;

/**
 * Binds the toolbar views of every main activity. Generic so that a subclass binding can reuse
 * the target and chain its unbind().
 */
public class BaseMainActivity_ViewBinding<T extends BaseMainActivity> implements Unbinder {
  protected T target;

  public BaseMainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
