/*
 * Builds a confirmation dialog. Its positive button asks the client use case from the application
 * component to disconnect. The negative button has no listener, so it only closes the dialog and
 * changes nothing.
 */
package com.selrorex.app.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.selrorex.app.R;
import com.selrorex.view.IDisconnectView;

/**
 * Asks before disconnecting; cancelling leaves the VPN connected.
 */
public final class DisconnectDialog extends BaseDialog implements IDisconnectView {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setMessage(R.string.disconnect_message)
                .setPositiveButton(R.string.disconnect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The disconnect runs through the application-wide client use case, not
                        // through the dialog's host, so it works whichever screen shows this
                        // dialog.
                        getApplicationComponent().getClientUseCase().disconnect();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
