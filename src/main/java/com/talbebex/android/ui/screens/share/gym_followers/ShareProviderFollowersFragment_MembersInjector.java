/*
 * Sets the presenter on a ShareProviderFollowersFragment. The injector keeps only its provider,
 * and on each injectMembers call it fetches a presenter and stores it in the fragment's presenter
 * field.
 */
package com.talbebex.android.ui.screens.share.gym_followers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareProviderFollowersFragment_MembersInjector
    implements MembersInjector<ShareProviderFollowersFragment> {
  private final Provider<ShareProviderFollowersPresenter> presenterProvider;

  public ShareProviderFollowersFragment_MembersInjector(
      Provider<ShareProviderFollowersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareProviderFollowersFragment> create(
      Provider<ShareProviderFollowersPresenter> presenterProvider) {
    return new ShareProviderFollowersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareProviderFollowersFragment instance) {
    // Fetching happens here on each call, so the provider's scoping decides whether fragments
    // share one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShareProviderFollowersFragment instance,
      ShareProviderFollowersPresenter presenter) {
    // A plain assignment, so any earlier presenter on the fragment is replaced.
    instance.presenter = presenter;
  }
}
