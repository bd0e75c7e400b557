/*
 * Shows a location picker as a dialog fragment, driven by its presenter through loading, list and
 * add-more callbacks. The AlertDialog is built in onCreateDialog, but its views are bound only in
 * onShow. onShow also wires the list and attaches the presenter, so presenter callbacks depend on
 * the dialog having been shown. onDismiss detaches the presenter and onDestroy destroys it. The
 * first location with a null code becomes the optimal entry: it is written to a separate button
 * and the array's first element is left out of the list. A pick from the list or from that button
 * goes to the presenter and closes the dialog, and other view requests are forwarded to the
 * hosting context.
 */
package com.selrorex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;
import com.selrorex.app.Countries;
import com.selrorex.app.Flags;
import com.selrorex.app.R;
import com.selrorex.app.di.component.DaggerLocationViewComponent;
import com.selrorex.app.di.module.LocationViewModule;
import com.selrorex.model.application.ILocation;
import com.selrorex.presenter.ILocationPresenter;
import com.selrorex.view.ILocationView;

import javax.inject.Inject;

public final class LocationDialog extends BaseDialog implements
        DialogInterface.OnShowListener, AdapterView.OnItemClickListener,
        ILocationView, IViewRouter {
    /**
     * Used for both the fragment and the AlertDialog builder, so the two settings cannot disagree.
     */
    private static final boolean CANCELABLE = true;

    @BindView(R.id.pb_location)
    protected ProgressBar progress;
    @BindView(R.id.lv_locations)
    protected ListView lvLocations;
    @BindView(R.id.btn_add_more_locations)
    protected Button btnAddMoreLocations;
    @BindView(R.id.layout_optimal_location)
    protected FrameLayout layoutOptimalLocation;
    /**
     * Looked up manually in onShow instead of being bound, so it stays null until the dialog is
     * shown.
     */
    private Button btnOptimalLocation;
    /**
     * Set by showLocationList and read by the optimal button's click handler. It is null when the
     * last list had no null-code entry.
     */
    private ILocation optimalLocation;
    /**
     * Created once in the constructor, so the same adapter instance survives repeated onShow
     * calls.
     */
    private final LocationAdapter adapter;

    @Inject
    protected ILocationPresenter presenter;


    /**
     * The framework recreates fragments through a public no-argument constructor, so no state can
     * be passed in here.
     */
    @SuppressWarnings("unused")
    public LocationDialog() {
        adapter = new LocationAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(CANCELABLE);

        // The module receives this dialog. Injection must finish before presenter.create().
        DaggerLocationViewComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .locationViewModule(new LocationViewModule(this))
                .build()
                .inject(this);

        presenter.create();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_FreeVpn_Dialog_Location);
        builder.setCancelable(CANCELABLE);
        View titleLayout = getActivity()
                .getLayoutInflater().inflate(R.layout.view_location_title, null);
        builder.setCustomTitle(titleLayout);
        // The content is given as a layout id, so its views do not exist until the dialog is
        // shown. That is why binding waits for onShow.
        builder.setView(R.layout.view_location);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onShow(DialogInterface dialog) {
        // Binds against the dialog, where the title and content layouts were inflated.
        ButterKnife.bind(this, getDialog());

        final AlertDialog alertDialog = (AlertDialog) dialog;
        // close and optimal location buttons are wired up manually
        ImageButton btnLocationClose = alertDialog.findViewById(R.id.btn_location_close);
        // findViewById returns null when the id is absent, in which case the button simply gets no
        // handler.
        if (btnLocationClose != null) {
            btnLocationClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().cancel();
                }
            });
        }

        btnOptimalLocation = alertDialog.findViewById(R.id.btn_optimal_location);
        if (btnOptimalLocation != null) {
            btnOptimalLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects whatever optimalLocation holds at click time, as set by the latest
                    // showLocationList call.
                    presenter.selectLocation(optimalLocation);
                    getDialog().dismiss();
                }
            });
        }

        lvLocations.setAdapter(adapter);
        lvLocations.setOnItemClickListener(this);

        // Attaching last means the presenter's first callbacks find bound views and a wired
        // adapter. onShow runs on every showing and onDismiss detaches, so attach and detach pair
        // up for each showing.
        presenter.attachView(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        presenter.detachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's own array, which is the array last passed to
        // updateData.
        presenter.selectLocation(adapter.getItem(position));
        dismiss();
    }

    @Override
    public void showLoading() {
        // Hides the list, the optimal layout and the add-more button, leaving only the spinner.
        progress.setVisibility(View.VISIBLE);
        lvLocations.setVisibility(View.GONE);
        layoutOptimalLocation.setVisibility(View.GONE);
        btnAddMoreLocations.setVisibility(View.GONE);
    }

    @Override
    public void showLocationList(@NonNull ILocation[] locations, @Nullable ILocation current) {
        progress.setVisibility(View.GONE);
        lvLocations.setVisibility(View.VISIBLE);
        // The optimal button is filled here, but its layout becomes visible only through
        // showAddMoreLocations. That method checks that the progress bar has already been hidden
        // here.
        optimalLocation = getOptimalLocation(locations);
        if (optimalLocation != null) {
            // The color depends on equals between the two locations, not on identity.
            boolean selected = current != null && current.equals(optimalLocation);
            btnOptimalLocation.setTextColor(getResources().getColor(selected
                    ? R.color.optimal_location_selected
                    : R.color.optimal_location_not_selected));
            btnOptimalLocation.setText(Countries.getName(getResources(),
                    optimalLocation.getCode()));
            // Runs only when a null-code entry exists; otherwise the full array reaches the
            // adapter unchanged.
            locations = getDataWithoutOptimalLocation(locations);
        }
        adapter.updateData(locations, current);
    }

    /**
     * A linear scan that returns the first location with a null code. An empty array, or one with
     * no such entry, gives null.
     */
    private ILocation getOptimalLocation(ILocation[] locations) {
        for (ILocation location : locations) {
            if (location.getCode() == null) {
                return location;
            }
        }
        return null;
    }

    /**
     * Copies every element after index 0 into an array one element shorter, so [A, B, C] becomes
     * [B, C]. It is called only after a null-code entry was found, so the array has at least one
     * element and the new length is never negative.
     */
    private ILocation[] getDataWithoutOptimalLocation(ILocation[] locations) {
        ILocation[] newArray = new ILocation[locations.length - 1];
        for (int i = 0; i < locations.length - 1; i++) {
            newArray[i] = locations[i + 1];
        }
        return newArray;
    }

    @Override
    public void showAddMoreLocations(boolean show) {
        btnAddMoreLocations.setVisibility(show ? View.VISIBLE : View.GONE);
        showLayoutOptimalLocation(show);
    }

    /**
     * Example: with progress GONE and show false the layout becomes VISIBLE. With progress still
     * VISIBLE, or with show true, it becomes GONE.
     */
    private void showLayoutOptimalLocation(boolean addMoreLocationsShown) {
        layoutOptimalLocation.setVisibility(View.GONE == progress.getVisibility() && !addMoreLocationsShown
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void openView(@NonNull Class<? extends IView> view,
                         @SuppressWarnings({"NullableProblems"})
                         @Nullable Bundle params) {
        // Forwards the request only if the host is a router; otherwise the request is dropped.
        if (getContext() instanceof IViewRouter) {
            ((IViewRouter) getContext()).openView(view, params);
        }
    }

    @OnClick(R.id.btn_add_more_locations)
    public void onAddMoreLocations() {
        presenter.addMoreLocations();
    }


    /**
     * Holds the array and the current selection passed to updateData, and renders each entry as a
     * checkable row.
     */
    protected static final class LocationAdapter extends BaseAdapter {
        private ILocation[] data;
        private ILocation selected;

        @Override
        public int getCount() {
            // Null data counts as empty, so the list never calls getItem before the first
            // updateData.
            return data != null ? data.length : 0;
        }

        @Override
        public ILocation getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given. The cast below requires the root of
            // view_location_item to be a CheckedTextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_location_item, parent, false);
            }

            ILocation location = getItem(position);

            CheckedTextView tv = (CheckedTextView) convertView;
            tv.setText(Countries.getName(parent.getResources(), location.getCode()));
            setDrawablesLocationItem(tv, location);
            // A row is checked only if it equals the current location, so a null current leaves
            // every row unchecked.
            tv.setChecked(selected != null && selected.equals(location));

            return convertView;
        }

        private void setDrawablesLocationItem(CheckedTextView checkedTextView,
                                              ILocation location) {
            final Context context = checkedTextView.getContext();
            final Drawable drawableLeft = ContextCompat.getDrawable(context,
                    Flags.getIcon(location.getCode()));
            final Drawable drawableChoice = ContextCompat.getDrawable(context,
                    R.drawable.ic_location_check_selector);
            // The check selector goes in the left slot and the flag drawable in the right slot.
            checkedTextView.setCompoundDrawablesWithIntrinsicBounds(drawableChoice, null,
                    drawableLeft, null);
        }

        public void updateData(@Nullable ILocation[] data,
                               @Nullable ILocation selected) {
            this.data = data;
            this.selected = selected;
            // Triggers a redraw so the list shows the new data and selection.
            notifyDataSetChanged();
        }
    }
}
