/*
 * Builds a UserMapper for Dagger from two upstream providers. On each get() it pulls a
 * LocationMapper and a Gson, then passes both into MappersModule.provideUserMapper. Nothing is
 * cached here, so the providers decide whether those dependencies are shared or new on each call.
 */
package com.talbebex.android.base.di.module;

import com.google.gson.Gson;
import com.talbebex.android.domain.mappers.LocationMapper;
import com.talbebex.android.domain.mappers.UserMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MappersModule_ProvideUserMapperFactory implements Factory<UserMapper> {
  private final MappersModule module;

  private final Provider<LocationMapper> locationMapperProvider;

  private final Provider<Gson> gsonProvider;

  public MappersModule_ProvideUserMapperFactory(MappersModule module,
      Provider<LocationMapper> locationMapperProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.locationMapperProvider = locationMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserMapper get() {
    // LocationMapper is fetched before Gson, matching the argument order of the module method.
    // Both are requested again on every call.
    return provideUserMapper(module, locationMapperProvider.get(), gsonProvider.get());
  }

  public static MappersModule_ProvideUserMapperFactory create(MappersModule module,
      Provider<LocationMapper> locationMapperProvider, Provider<Gson> gsonProvider) {
    return new MappersModule_ProvideUserMapperFactory(module, locationMapperProvider, gsonProvider);
  }

  // Usable without a factory instance when the caller already has both dependencies. A null
  // UserMapper from the module raises NullPointerException.
  public static UserMapper provideUserMapper(MappersModule instance,
      LocationMapper locationMapper, Gson gson) {
    return Preconditions.checkNotNull(instance.provideUserMapper(locationMapper, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
