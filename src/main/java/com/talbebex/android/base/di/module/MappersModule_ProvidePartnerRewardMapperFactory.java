/*
 * Dagger factory that hands out a PartnerRewardMapper by asking the stored MappersModule for one
 * each time get() runs. It keeps no instance of its own, so it adds no caching on top of the
 * module.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.domain.mappers.PartnerRewardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MappersModule_ProvidePartnerRewardMapperFactory implements Factory<PartnerRewardMapper> {
  private final MappersModule module;

  public MappersModule_ProvidePartnerRewardMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public PartnerRewardMapper get() {
    return providePartnerRewardMapper(module);
  }

  public static MappersModule_ProvidePartnerRewardMapperFactory create(MappersModule module) {
    return new MappersModule_ProvidePartnerRewardMapperFactory(module);
  }

  // Shared by get() and by callers that already hold a module. A null result is turned into a
  // NullPointerException with the message below instead of being passed on.
  public static PartnerRewardMapper providePartnerRewardMapper(MappersModule instance) {
    return Preconditions.checkNotNull(instance.providePartnerRewardMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
