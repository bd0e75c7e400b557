/*
 * Builds the location list for its one attached view from the application use case, filtering by
 * the user type read at that moment. It listens for location changes between create and destroy,
 * and redraws on each change and on every attach; a change that arrives with no view attached is
 * dropped, and the next attach redraws. Choosing a location goes straight to the use case, and
 * asking for more opens the referral screen.
 */
package com.selrorex.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.support.mvp.IViewRouter;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.user.IUserUseCase;
import com.selrorex.model.user.UserType;
import com.selrorex.view.ILocationView;
import com.selrorex.view.IRemoveTimerReferrerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Free users get the locations that are not kept for premium users, and the way to more while
 * such locations exist.
 */
public final class LocationPresenter implements ILocationPresenter, IApplicationUseCase.Listener {
    private final IViewRouter router;
    private final IApplicationUseCase applicationUseCase;
    private final IUserUseCase userUseCase;
    @Nullable
    private ILocationView view;

    public LocationPresenter(@NonNull IViewRouter router, @NonNull IApplicationUseCase applicationUseCase,
                             @NonNull IUserUseCase userUseCase) {
        this.router = router;
        this.applicationUseCase = applicationUseCase;
        this.userUseCase = userUseCase;
    }

    @Override
    public void create() {
        applicationUseCase.addListener(this);
    }

    @Override
    public void attachView(@NonNull ILocationView view) {
        this.view = view;
        // Draws at once so a new view doesn't wait for the next change.
        onLocationsChanged();
    }

    @Override
    public void detachView(@NonNull ILocationView view) {
        // Compared by identity so a late detach of an old view doesn't clear a newer one already
        // attached.
        if (this.view == view) {
            this.view = null;
        }
    }

    @Override
    public void destroy() {
        applicationUseCase.removeListener(this);
    }

    @Override
    public void onLocationsChanged() {
        if (view == null) {
            return;
        }
        final ILocation[] locations = applicationUseCase.getLocations();
        // No list yet means the locations are still loading; the add-more control is left as it
        // was.
        if (locations == null) {
            view.showLoading();
            return;
        }
        final boolean premium = UserType.isPremium(userUseCase.getUserType());
        final List<ILocation> shown = new ArrayList<>();
        boolean more = false;
        for (ILocation location : locations) {
            // Example: locations A (free), B (premium), C (free) show A and C to a free user with
            // more set true; a premium user sees all three and more stays false.
            if (premium || !location.isPremium()) {
                shown.add(location);
            } else {
                more = true;
            }
        }
        // The current location is passed even when it is a premium one that the filtered list
        // leaves out.
        view.showLocationList(shown.toArray(new ILocation[shown.size()]), applicationUseCase.getLocation());
        view.showAddMoreLocations(more);
    }

    @Override
    public void selectLocation(@Nullable ILocation location) {
        // Null is passed through unchanged to the use case.
        applicationUseCase.setLocation(location);
    }

    @Override
    public void addMoreLocations() {
        // More locations come through referrals, so this opens the same referral screen that
        // MainFreePresenter opens.
        router.openView(IRemoveTimerReferrerView.class, null);
    }
}
