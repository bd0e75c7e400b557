/*
 * Dialog that shows the user's referrer counts, current and total, for removing the timer, along
 * with a share button and a copyable link. It builds its own presenter from the application's
 * component and passes itself in. The presenter then switches it between a loading state and the
 * referrer details, or closes it. The content views exist only once the dialog is shown, so they
 * are bound in onShow, and every view callback depends on that binding having happened first.
 */
package com.selrorex.app.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;
import com.android.support.mvp.app.MvpDialogFragment;
import com.selrorex.app.R;
import com.selrorex.app.VpnApplication;
import com.selrorex.app.di.component.ApplicationComponent;
import com.selrorex.model.user.IUserReferrer;
import com.selrorex.presenter.IRemoveTimerReferrerPresenter;
import com.selrorex.presenter.RemoveTimerReferrerPresenter;
import com.selrorex.view.IRemoveTimerReferrerView;

public final class RemoveTimerReferrerDialog extends MvpDialogFragment<IRemoveTimerReferrerPresenter> implements IViewRouter, IRemoveTimerReferrerView {

    @BindView(R.id.layout_content)
    protected LinearLayout layoutContent;

    @BindView(R.id.pb_loading)
    protected ProgressBar pbLoading;

    @BindView(R.id.tv_message)
    protected TextView tvMessage;

    @BindView(R.id.tv_status)
    protected TextView tvStatus;

    @BindView(R.id.tv_link)
    protected TextView tvLink;

    @NonNull
    @Override
    public IRemoveTimerReferrerPresenter onCreatePresenter(@NonNull Context context) {
        // The application must be a VpnApplication, or this cast throws.
        ApplicationComponent component = ((VpnApplication) context.getApplicationContext()).getApplicationComponent();
        // The dialog itself is passed first, followed by three use cases taken from the
        // application component.
        return new RemoveTimerReferrerPresenter(
                this,
                component.getAnalyticsUseCase(),
                component.getConfigUseCase(),
                component.getUserUseCase());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title is inflated through a context themed with the dialog style so that it matches
        // the dialog. A null root means no parent layout params are applied.
        TextView tvTitle = (TextView) LayoutInflater.from(new ContextThemeWrapper(getContext(), R.style.Theme_FreeVpn_Dialog_RemoveTimerReferrer)).inflate(R.layout.view_rate_title, null, false);
        tvTitle.setText(R.string.remove_timer);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_FreeVpn_Dialog_RemoveTimerReferrer);
        builder.setCancelable(isCancelable());
        builder.setCustomTitle(tvTitle);
        builder.setView(R.layout.view_remove_timer_referrer);
        // Like any AlertDialog button, the share button also dismisses the dialog after its
        // handler runs.
        builder.setNeutralButton(R.string.share_this_app, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().share();
            }
        });
        // A null listener still lets the cancel button dismiss the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Views from the setView layout are found on the shown dialog, so binding happens here
        // rather than in onCreateDialog. It runs before super.onShow so the fields are already set
        // for anything that call triggers.
        ButterKnife.bind(this, (Dialog) dialog);
        super.onShow(dialog);
    }

    @Override
    public void openView(@NonNull Class<? extends IView> viewClass, @Nullable Bundle params) {
        // Requests are forwarded only when the host context is a router; otherwise they are
        // dropped.
        if (getContext() instanceof IViewRouter) {
            ((IViewRouter) getContext()).openView(viewClass, params);
        }
    }

    @Override
    public void onShowLoading() {
        // INVISIBLE keeps the content's space, so the dialog does not shrink while loading. The
        // share button stays hidden until the referrer arrives, and getButton works only on an
        // AlertDialog that has been created.
        layoutContent.setVisibility(View.INVISIBLE);
        pbLoading.setVisibility(View.VISIBLE);

        AlertDialog dialog = (AlertDialog) getDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.GONE);
    }

    @Override
    public void onShowReferrer(@NonNull IUserReferrer referrer) {
        pbLoading.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);

        AlertDialog dialog = (AlertDialog) getDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.VISIBLE);

        // The total is formatted into an HTML string resource and then parsed, so its markup is
        // rendered; the status string takes the current count.
        tvMessage.setText(Html.fromHtml(getString(R.string.remove_timer_message, referrer.getTotal())));
        tvStatus.setText(getString(R.string.remove_timer_status, referrer.getCurrent()));
        // The activity's application is cast to VpnApplication, as in onCreatePresenter.
        tvLink.setText(((VpnApplication) getActivity().getApplication()).getShareLink());
    }

    @Override
    public void close() {
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_copy)
    protected void onCopyClick() {
        // Copies whatever text the link view currently shows as a plain-text clip, then confirms
        // with a short toast.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("affiliate link", tvLink.getText());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

}
