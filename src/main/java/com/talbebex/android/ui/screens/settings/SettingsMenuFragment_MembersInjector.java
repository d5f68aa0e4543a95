/*
 * Dagger members injector for SettingsMenuFragment. create and the constructor only store the
 * Provider, and nothing is fetched until injectMembers runs; it then gets one
 * SettingsMenuPresenter and assigns it to the fragment's presenter field through the static
 * injectPresenter.
 */
package com.talbebex.android.ui.screens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMenuFragment_MembersInjector implements MembersInjector<SettingsMenuFragment> {
  private final Provider<SettingsMenuPresenter> presenterProvider;

  public SettingsMenuFragment_MembersInjector(Provider<SettingsMenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsMenuFragment> create(
      Provider<SettingsMenuPresenter> presenterProvider) {
    return new SettingsMenuFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsMenuFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsMenuFragment instance,
      SettingsMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
