/*
 * Connects LocationDialog's four view fields and its add-more click handler to views found in a
 * given source, and undoes all of it in unbind. The constructor fills the target's fields and
 * keeps the button so unbind can clear its listener. unbind may run only once.
 */
package com.selrorex.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selrorex.app.R;

public final class LocationDialog_ViewBinding implements Unbinder {
  private LocationDialog target;

  private View btnAddMoreLocationsView;

  public LocationDialog_ViewBinding(final LocationDialog target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is missing or the
    // view is of the wrong type.
    target.progress = finder.findRequiredViewAsType(source, R.id.pb_location, "field 'progress'", ProgressBar.class);
    target.lvLocations = finder.findRequiredViewAsType(source, R.id.lv_locations, "field 'lvLocations'", ListView.class);
    view = finder.findRequiredView(source, R.id.btn_add_more_locations, "field 'btnAddMoreLocations' and method 'onAddMoreLocations'");
    target.btnAddMoreLocations = finder.castView(view, R.id.btn_add_more_locations, "field 'btnAddMoreLocations'", Button.class);
    // Kept separately so unbind can remove the listener after it clears the target's field.
    btnAddMoreLocationsView = view;
    // The debouncing listener swallows rapid repeat clicks before they reach onAddMoreLocations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMoreLocations();
      }
    });
    target.layoutOptimalLocation = finder.findRequiredViewAsType(source, R.id.layout_optimal_location, "field 'layoutOptimalLocation'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LocationDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.lvLocations = null;
    target.btnAddMoreLocations = null;
    target.layoutOptimalLocation = null;

    btnAddMoreLocationsView.setOnClickListener(null);
    btnAddMoreLocationsView = null;
  }
}
