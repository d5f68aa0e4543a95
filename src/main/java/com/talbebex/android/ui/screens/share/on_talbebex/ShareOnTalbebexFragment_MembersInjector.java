/*
 * Dagger members injector for ShareOnTalbebexFragment. create wraps a presenter provider, and
 * injectMembers takes one presenter from it and passes it to the static injectPresenter, which
 * writes the fragment's field.
 */
package com.talbebex.android.ui.screens.share.on_talbebex;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareOnTalbebexFragment_MembersInjector implements MembersInjector<ShareOnTalbebexFragment> {
  private final Provider<ShareOnTalbebexPresenter> presenterProvider;

  public ShareOnTalbebexFragment_MembersInjector(Provider<ShareOnTalbebexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareOnTalbebexFragment> create(Provider<ShareOnTalbebexPresenter> presenterProvider) {
    return new ShareOnTalbebexFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareOnTalbebexFragment instance) {
    // The provider is asked on every injection, not when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShareOnTalbebexFragment instance,
      ShareOnTalbebexPresenter presenter) {
    instance.presenter = presenter;
  }
}
