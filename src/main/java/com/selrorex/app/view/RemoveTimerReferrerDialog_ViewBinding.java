/*
 * Binds a RemoveTimerReferrerDialog to its views through Butter Knife's Finder. The constructor
 * looks up five required views into the dialog's fields and puts a debounced click listener on the
 * copy button that calls onCopyClick. unbind reverses this and may succeed only once per binding.
 */
package com.selrorex.app.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrorex.app.R;

public final class RemoveTimerReferrerDialog_ViewBinding implements Unbinder {
  private RemoveTimerReferrerDialog target;

  /**
   * Kept only so unbind can detach the click listener, since the dialog has no field for this
   * button.
   */
  private View btnCopy;

  public RemoveTimerReferrerDialog_ViewBinding(RemoveTimerReferrerDialog target,
      Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field from this string.
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvLink = finder.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.pbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_copy, "method 'onCopyClick'");
    btnCopy = view;
    // The debouncing listener suppresses rapid repeat taps, so onCopyClick is not run several
    // times for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
  }

  @Override
  public void unbind() {
    RemoveTimerReferrerDialog target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutContent = null;
    target.tvMessage = null;
    target.tvStatus = null;
    target.tvLink = null;
    target.pbLoading = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    btnCopy.setOnClickListener(null);
    btnCopy = null;
    this.target = null;
  }
}
