/*
 * Dagger members injector for RewardPointsFragment. injectMembers pulls a RewardPointsPresenter
 * from the stored Provider each time it runs and hands it to injectPresenter, a static method that
 * assigns the fragment's presenter field directly and can be called without an injector instance.
 */
package com.talbebex.android.ui.screens.rewards.points;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardPointsFragment_MembersInjector implements MembersInjector<RewardPointsFragment> {
  private final Provider<RewardPointsPresenter> presenterProvider;

  public RewardPointsFragment_MembersInjector(Provider<RewardPointsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RewardPointsFragment> create(
      Provider<RewardPointsPresenter> presenterProvider) {
    return new RewardPointsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RewardPointsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RewardPointsFragment instance,
      RewardPointsPresenter presenter) {
    instance.presenter = presenter;
  }
}
