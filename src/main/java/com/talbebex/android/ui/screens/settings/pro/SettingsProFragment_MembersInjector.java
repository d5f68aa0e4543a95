/*
 * Injects the presenter into a SettingsProFragment. injectMembers pulls one SettingsProPresenter
 * from the stored provider and hands it to the static injectPresenter, which sets the field.
 */
package com.talbebex.android.ui.screens.settings.pro;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsProFragment_MembersInjector
    implements MembersInjector<SettingsProFragment> {
  private final Provider<SettingsProPresenter> presenterProvider;

  public SettingsProFragment_MembersInjector(Provider<SettingsProPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsProFragment> create(
      Provider<SettingsProPresenter> presenterProvider) {
    return new SettingsProFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsProFragment instance) {
    // The provider is queried once for every fragment passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsProFragment instance,
      SettingsProPresenter presenter) {
    // The field is written directly, with no setter involved.
    instance.presenter = presenter;
  }
}
