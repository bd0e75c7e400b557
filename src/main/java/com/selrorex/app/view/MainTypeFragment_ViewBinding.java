/*
 * Binds the views and handlers shared by all main screens onto a MainTypeFragment. It is also the
 * superclass of each screen-specific binding, whose constructor calls this one first. The target
 * and the clickable views are held until unbind, which clears the target's fields, removes the
 * listeners and then drops the target, so a second unbind fails.
 */
package com.selrorex.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrorex.app.R;

public class MainTypeFragment_ViewBinding<T extends MainTypeFragment> implements Unbinder {
  /**
   * Protected so subclass bindings can read it in unbind before this class nulls it.
   */
  protected T target;

  private View btnLocationView;

  private View btnConnectView;

  private View btnShowIpAddressView;

  public MainTypeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onLocationClick'");
    target.btnLocation = finder.castView(view, R.id.btn_location, "field 'btnLocation'", Button.class);
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onConnectChanged'");
    target.btnConnect = finder.castView(view, R.id.btn_connect, "field 'btnConnect'", ToggleButton.class);
    btnConnectView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onConnectChanged(p1);
      }
    });
    target.tvError = finder.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // Only the click handler is bound here; the btnShowIpAddress field is declared and bound by
    // the subclasses.
    view = finder.findRequiredView(source, R.id.btn_show_ip_address, "method 'onWhatIsMyIpClick'");
    btnShowIpAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatIsMyIpClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind; subclasses rely on this happening before they null their own
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLocation = null;
    target.btnConnect = null;
    target.tvError = null;

    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    ((CompoundButton) btnConnectView).setOnCheckedChangeListener(null);
    btnConnectView = null;
    btnShowIpAddressView.setOnClickListener(null);
    btnShowIpAddressView = null;

    this.target = null;
  }
}
