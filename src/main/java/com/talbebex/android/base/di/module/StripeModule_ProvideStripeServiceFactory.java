/*
 * Dagger factory for StripeService. get() obtains the App from its provider and hands it to
 * StripeModule.provideStripeService, returning whatever the module builds. A fresh App lookup and
 * a fresh module call happen on every get().
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.App;
import com.talbebex.android.base.stripe.StripeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StripeModule_ProvideStripeServiceFactory implements Factory<StripeService> {
  private final StripeModule module;

  private final Provider<App> appProvider;

  public StripeModule_ProvideStripeServiceFactory(StripeModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public StripeService get() {
    return provideStripeService(module, appProvider.get());
  }

  public static StripeModule_ProvideStripeServiceFactory create(StripeModule module, Provider<App> appProvider) {
    return new StripeModule_ProvideStripeServiceFactory(module, appProvider);
  }

  // Static entry point for callers that already hold an App. A null service from the module is
  // turned into a NullPointerException.
  public static StripeService provideStripeService(StripeModule instance, App app) {
    return Preconditions.checkNotNull(instance.provideStripeService(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
