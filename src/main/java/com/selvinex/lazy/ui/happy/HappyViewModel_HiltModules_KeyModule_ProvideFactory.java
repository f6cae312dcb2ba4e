package com.selvinex.lazy.ui.happy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HappyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HappyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one shared instance serves every caller; the holder class delays its creation
    // until first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(HappyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HappyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HappyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
