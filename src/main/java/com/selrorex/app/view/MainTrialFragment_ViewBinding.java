/*
 * Binds the trial screen's own views onto a MainTrialFragment after the superclass constructor has
 * bound the shared ones, and wires btn_click_here to onClickHereClick. Only that view's reference
 * is kept, so unbind can remove its listener. The target fields are cleared after super.unbind(),
 * which throws if the bindings were already cleared.
 */
package com.selrorex.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrorex.app.R;

public final class MainTrialFragment_ViewBinding extends MainTypeFragment_ViewBinding<MainTrialFragment> {
  private View btnClickHereView;

  public MainTrialFragment_ViewBinding(final MainTrialFragment target, Finder finder, Object source) {
    super(target, finder, source);

    target.spaceAboveBtnShowIpAddress = finder.findRequiredView(source, R.id.space_above_btn_show_ip_address, "field 'spaceAboveBtnShowIpAddress'");
    target.btnShowIpAddress = finder.findRequiredViewAsType(source, R.id.btn_show_ip_address, "field 'btnShowIpAddress'", Button.class);
    target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", RelativeLayout.class);
    target.tvSessionTimer = finder.findRequiredViewAsType(source, R.id.tv_session_timer, "field 'tvSessionTimer'", TextView.class);
    target.bannerContent = finder.findRequiredViewAsType(source, R.id.banner_content, "field 'bannerContent'", FrameLayout.class);
    View view = finder.findRequiredView(source, R.id.btn_click_here, "method 'onClickHereClick'");
    btnClickHereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHereClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured first because super.unbind() nulls this.target.
    MainTrialFragment target = this.target;
    super.unbind();
    target.spaceAboveBtnShowIpAddress = null;
    target.btnShowIpAddress = null;
    target.layoutOptions = null;
    target.tvSessionTimer = null;
    target.bannerContent = null;

    btnClickHereView.setOnClickListener(null);
    btnClickHereView = null;
  }
}
