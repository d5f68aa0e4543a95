/*
 * Fills the presenter field of a SettingsPrivacyAboutFragment. create and the constructor only
 * store the provider, and nothing is fetched until injectMembers is called with a fragment.
 */
package com.talbebex.android.ui.screens.settings.privacy.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPrivacyAboutFragment_MembersInjector
    implements MembersInjector<SettingsPrivacyAboutFragment> {
  private final Provider<SettingsPrivacyAboutPresenter> presenterProvider;

  public SettingsPrivacyAboutFragment_MembersInjector(
      Provider<SettingsPrivacyAboutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsPrivacyAboutFragment> create(
      Provider<SettingsPrivacyAboutPresenter> presenterProvider) {
    return new SettingsPrivacyAboutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsPrivacyAboutFragment instance) {
    // Each call asks the provider again, so injecting twice may assign a different presenter
    // object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsPrivacyAboutFragment instance,
      SettingsPrivacyAboutPresenter presenter) {
    // Overwrites any presenter the fragment already held.
    instance.presenter = presenter;
  }
}
