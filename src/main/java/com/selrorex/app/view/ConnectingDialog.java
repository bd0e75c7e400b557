/*
 * Builds a button-less dialog that shows only the connecting message. Because it cannot be
 * cancelled, it stays open until other code dismisses it.
 */
package com.selrorex.app.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.selrorex.app.R;

/**
 * Shown while the VPN connects; the main screen closes it.
 */
public final class ConnectingDialog extends BaseDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the back key or an outside tap would close the dialog while the connect is
        // still running.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setMessage(R.string.connecting)
                .create();
    }
}
