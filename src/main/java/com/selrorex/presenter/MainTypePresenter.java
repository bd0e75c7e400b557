/*
 * Adds the main screen's own actions to the VPN state presenter: connect and disconnect through
 * the VPN client, and routes to the share, what-is-my-IP, rate and disconnect screens. It also
 * tracks the chosen location through the application use case, registered between create and
 * destroy and drawn on every attach. Subclasses reach the router through the protected field.
 */
package com.selrorex.presenter;

import android.support.annotation.NonNull;

import com.android.lib_vpn.VpnState;
import com.android.support.mvp.IViewRouter;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.view.IDisconnectView;
import com.selrorex.view.IMainTypeView;
import com.selrorex.view.IRateView;
import com.selrorex.view.IShareView;
import com.selrorex.view.IVpnStateView;
import com.selrorex.view.IWhatIsMyIpView;

public class MainTypePresenter extends VpnStatePresenter implements IMainTypePresenter, IApplicationUseCase.Listener {
    protected final IViewRouter router;
    private final IApplicationUseCase applicationUseCase;

    public MainTypePresenter(@NonNull IViewRouter router, @NonNull IVpnClientUseCase clientUseCase,
                             @NonNull IApplicationUseCase applicationUseCase) {
        super(clientUseCase);
        this.router = router;
        this.applicationUseCase = applicationUseCase;
    }

    @Override
    public void create() {
        super.create();
        applicationUseCase.addListener(this);
    }

    @Override
    public void attachView(@NonNull IVpnStateView view) {
        super.attachView(view);
        // The location is drawn after the state so a new view shows both at once.
        onLocationsChanged();
    }

    @Override
    public void destroy() {
        super.destroy();
        applicationUseCase.removeListener(this);
    }

    @Override
    public void onLocationsChanged() {
        // Only the chosen location is shown here, not the list; the view must be an IMainTypeView.
        if (view != null) {
            ((IMainTypeView) view).onLocationChanged(applicationUseCase.getLocation());
        }
    }

    @Override
    public void connect() {
        clientUseCase.connect();
    }

    @Override
    public void disconnect() {
        // The current state decides the path: connected opens the confirmation screen, and any
        // other state disconnects at once.
        final VpnState state = clientUseCase.getState();
        if (state instanceof VpnState.Connected) {
            router.openView(IDisconnectView.class, null);
            // still connected until the user confirms
            onStateChanged(state);
        } else {
            clientUseCase.disconnect();
        }
    }

    @Override
    public void share() {
        router.openView(IShareView.class, null);
    }

    @Override
    public void whatIsMyIp() {
        router.openView(IWhatIsMyIpView.class, null);
    }

    @Override
    public void encourageUs() {
        router.openView(IRateView.class, null);
    }
}
