package com.selvinex.lazy.ui.eat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() returned null, this call would throw instead of putting null into the
    // key set.
    return Preconditions.checkNotNullFromProvides(EatViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
