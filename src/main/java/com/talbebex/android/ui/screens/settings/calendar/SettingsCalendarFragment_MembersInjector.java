/*
 * Dagger members injector for SettingsCalendarFragment. The Provider is held unread until
 * injectMembers, which requests a SettingsCalendarPresenter and stores it in the fragment's
 * presenter field via the static injectPresenter; whether repeated injections share one presenter
 * depends on how the provider is bound.
 */
package com.talbebex.android.ui.screens.settings.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsCalendarFragment_MembersInjector implements MembersInjector<SettingsCalendarFragment> {
  private final Provider<SettingsCalendarPresenter> presenterProvider;

  public SettingsCalendarFragment_MembersInjector(
      Provider<SettingsCalendarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsCalendarFragment> create(
      Provider<SettingsCalendarPresenter> presenterProvider) {
    return new SettingsCalendarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsCalendarFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsCalendarFragment instance,
      SettingsCalendarPresenter presenter) {
    instance.presenter = presenter;
  }
}
