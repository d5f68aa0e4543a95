/*
 * Gives a SettingsPrivacyFragment its presenter. The provider is held from construction, and each
 * injectMembers call fetches one presenter and assigns it to the fragment.
 */
package com.talbebex.android.ui.screens.settings.privacy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPrivacyFragment_MembersInjector
    implements MembersInjector<SettingsPrivacyFragment> {
  private final Provider<SettingsPrivacyPresenter> presenterProvider;

  public SettingsPrivacyFragment_MembersInjector(
      Provider<SettingsPrivacyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsPrivacyFragment> create(
      Provider<SettingsPrivacyPresenter> presenterProvider) {
    return new SettingsPrivacyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsPrivacyFragment instance) {
    // The presenter is fetched at injection time, not when the injector is created.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be set on a fragment without going through a provider.
   */
  public static void injectPresenter(SettingsPrivacyFragment instance,
      SettingsPrivacyPresenter presenter) {
    instance.presenter = presenter;
  }
}
