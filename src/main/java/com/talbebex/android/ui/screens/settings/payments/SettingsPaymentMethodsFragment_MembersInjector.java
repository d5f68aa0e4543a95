/*
 * Supplies a SettingsPaymentMethodsFragment with its presenter. injectMembers takes a fresh
 * instance from the provider on each call and writes it into the fragment's presenter field.
 */
package com.talbebex.android.ui.screens.settings.payments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPaymentMethodsFragment_MembersInjector
    implements MembersInjector<SettingsPaymentMethodsFragment> {
  private final Provider<SettingsPaymentMethodsPresenter> presenterProvider;

  public SettingsPaymentMethodsFragment_MembersInjector(
      Provider<SettingsPaymentMethodsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsPaymentMethodsFragment> create(
      Provider<SettingsPaymentMethodsPresenter> presenterProvider) {
    return new SettingsPaymentMethodsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsPaymentMethodsFragment instance) {
    // The provider decides whether each call gets a new presenter or a shared one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsPaymentMethodsFragment instance,
      SettingsPaymentMethodsPresenter presenter) {
    // A direct field write, so the fragment's presenter field must be reachable from this package.
    instance.presenter = presenter;
  }
}
