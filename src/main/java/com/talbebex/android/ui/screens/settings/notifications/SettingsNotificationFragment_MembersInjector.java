/*
 * Dagger members injector for SettingsNotificationFragment, whose presenter field has type
 * SettingsNotificationsPresenter. injectMembers fetches a presenter from the stored Provider on
 * every call and passes it to the static injectPresenter, which assigns the field directly;
 * whether calls share an instance is up to the provider's binding.
 */
package com.talbebex.android.ui.screens.settings.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsNotificationFragment_MembersInjector implements MembersInjector<SettingsNotificationFragment> {
  private final Provider<SettingsNotificationsPresenter> presenterProvider;

  public SettingsNotificationFragment_MembersInjector(
      Provider<SettingsNotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsNotificationFragment> create(
      Provider<SettingsNotificationsPresenter> presenterProvider) {
    return new SettingsNotificationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsNotificationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsNotificationFragment instance,
      SettingsNotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
