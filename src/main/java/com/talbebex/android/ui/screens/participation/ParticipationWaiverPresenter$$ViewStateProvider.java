/*
 * Supplies Moxy with a new ParticipationWaiverView$$State each time a view state for
 * ParticipationWaiverPresenter is requested.
 */
package com.talbebex.android.ui.screens.participation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ParticipationWaiverPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ParticipationWaiverView$$State();
    }
}
