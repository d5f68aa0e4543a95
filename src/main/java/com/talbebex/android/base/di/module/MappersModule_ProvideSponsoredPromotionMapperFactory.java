/*
 * Supplies SponsoredPromotionMapper instances to Dagger. Each get() delegates straight to the
 * MappersModule passed in at construction, with no caching in between.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.domain.mappers.SponsoredPromotionMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MappersModule_ProvideSponsoredPromotionMapperFactory implements Factory<SponsoredPromotionMapper> {
  private final MappersModule module;

  public MappersModule_ProvideSponsoredPromotionMapperFactory(MappersModule module) {
    this.module = module;
  }

  @Override
  public SponsoredPromotionMapper get() {
    return provideSponsoredPromotionMapper(module);
  }

  public static MappersModule_ProvideSponsoredPromotionMapperFactory create(MappersModule module) {
    return new MappersModule_ProvideSponsoredPromotionMapperFactory(module);
  }

  // Static form of the provision, so callers that hold a module can skip the factory object. If
  // the module method returns null, checkNotNull throws NullPointerException rather than returning
  // it.
  public static SponsoredPromotionMapper provideSponsoredPromotionMapper(MappersModule instance) {
    return Preconditions.checkNotNull(instance.provideSponsoredPromotionMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
