/*
 * Builds a dialog with a custom inflated title and a rating message. The rate button opens the
 * app's Google Play page in a browser, while the later button only closes the dialog.
 */
package com.selrorex.app.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.selrorex.app.R;
import com.selrorex.utils.NavigationUtils;
import com.selrorex.utils.ReferrerUtils;
import com.selrorex.view.IRateView;

/**
 * Asks for a rating on the app's store page.
 */
public final class RateDialog extends BaseDialog implements IRateView {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title is inflated with no parent because setCustomTitle attaches it. The layout's
        // root view must be a TextView, or this cast throws.
        final TextView tvTitle = (TextView) getActivity().getLayoutInflater().inflate(R.layout.view_rate_title, null);
        tvTitle.setText(R.string.view_rate_title);
        return new AlertDialog.Builder(getContext())
                .setCustomTitle(tvTitle)
                .setMessage(R.string.view_rate_message)
                .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The store URL is derived from the dialog's context by ReferrerUtils. The
                        // AlertDialog closes by itself after the button is clicked.
                        NavigationUtils.openBrowser(getContext(), ReferrerUtils.getGooglePlayAppUrl(getContext()));
                    }
                })
                .setNegativeButton(R.string.later, null)
                .create();
    }
}
