/*
 * Binds the free-tier screen's own views and click handlers onto a MainFreeFragment, after the
 * MainTypeFragment_ViewBinding superclass constructor has bound the shared ones. Each required
 * lookup throws when its id is missing, and the quoted description names the field or method in
 * that error. The four clickable views are also kept in private fields, so unbind can detach their
 * listeners after the superclass has cleared the common bindings and its target.
 */
package com.selrorex.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrorex.app.R;

public final class MainFreeFragment_ViewBinding extends MainTypeFragment_ViewBinding<MainFreeFragment> {
  /**
   * Held only so unbind can remove the listener; the typed button reference lives on the target as
   * btnRemoveTimer.
   */
  private View btnRemoveTimerView;

  private View btnPremiumAccountView;

  private View btnClickHereView;

  private View btnRenewTimerView;

  public MainFreeFragment_ViewBinding(final MainFreeFragment target, Finder finder, Object source) {
    super(target, finder, source);

    // btn_show_ip_address is looked up here for the field, while the superclass constructor has
    // already attached a click handler to that same view.
    target.spaceAboveBtnShowIpAddress = finder.findRequiredView(source, R.id.space_above_btn_show_ip_address, "field 'spaceAboveBtnShowIpAddress'");
    target.btnShowIpAddress = finder.findRequiredViewAsType(source, R.id.btn_show_ip_address, "field 'btnShowIpAddress'", Button.class);
    target.layoutOptions = finder.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", RelativeLayout.class);
    View view = finder.findRequiredView(source, R.id.btn_remove_timer, "field 'btnRemoveTimer' and method 'onRemoveTimerClick'");
    target.btnRemoveTimer = finder.castView(view, R.id.btn_remove_timer, "field 'btnRemoveTimer'", ImageButton.class);
    btnRemoveTimerView = view;
    // Clicks go through ButterKnife's debouncing listener, which filters rapid repeat clicks
    // before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveTimerClick();
      }
    });
    target.tvSessionTimer = finder.findRequiredViewAsType(source, R.id.tv_session_timer, "field 'tvSessionTimer'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_premium_account, "field 'btnPremiumAccount' and method 'onPremiumAccountClick'");
    target.btnPremiumAccount = finder.castView(view, R.id.btn_premium_account, "field 'btnPremiumAccount'", Button.class);
    btnPremiumAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPremiumAccountClick();
      }
    });
    target.tvPremiumAccount = finder.findRequiredViewAsType(source, R.id.tv_premium_account, "field 'tvPremiumAccount'", TextView.class);
    target.bannerContent = finder.findRequiredViewAsType(source, R.id.banner_content, "field 'bannerContent'", FrameLayout.class);
    // btn_click_here and btn_renew_timer have no field on the target, so the view kept here is
    // their only reference.
    view = finder.findRequiredView(source, R.id.btn_click_here, "method 'onClickHereClick'");
    btnClickHereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHereClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_renew_timer, "method 'onRenewTimerClick'");
    btnRenewTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewTimerClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() because the superclass sets this.target to null. A
    // second unbind throws there, before any field below is touched.
    MainFreeFragment target = this.target;
    super.unbind();
    target.spaceAboveBtnShowIpAddress = null;
    target.btnShowIpAddress = null;
    target.layoutOptions = null;
    target.btnRemoveTimer = null;
    target.tvSessionTimer = null;
    target.btnPremiumAccount = null;
    target.tvPremiumAccount = null;
    target.bannerContent = null;

    btnRemoveTimerView.setOnClickListener(null);
    btnRemoveTimerView = null;
    btnPremiumAccountView.setOnClickListener(null);
    btnPremiumAccountView = null;
    btnClickHereView.setOnClickListener(null);
    btnClickHereView = null;
    btnRenewTimerView.setOnClickListener(null);
    btnRenewTimerView = null;
  }
}
