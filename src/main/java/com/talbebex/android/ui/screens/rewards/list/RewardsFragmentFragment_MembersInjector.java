/*
 * Dagger members injector that sets the presenter field of a RewardsFragmentFragment.
 * injectMembers takes a presenter from the held Provider on every call and passes it to the static
 * injectPresenter, which writes the field directly, so that field must be visible within this
 * package.
 */
package com.talbebex.android.ui.screens.rewards.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsFragmentFragment_MembersInjector implements MembersInjector<RewardsFragmentFragment> {
  private final Provider<RewardsFragmentPresenter> presenterProvider;

  public RewardsFragmentFragment_MembersInjector(Provider<RewardsFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RewardsFragmentFragment> create(
      Provider<RewardsFragmentPresenter> presenterProvider) {
    return new RewardsFragmentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RewardsFragmentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RewardsFragmentFragment instance,
      RewardsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
