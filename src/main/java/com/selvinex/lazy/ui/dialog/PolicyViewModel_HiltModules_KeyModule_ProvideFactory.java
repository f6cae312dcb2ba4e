package com.selvinex.lazy.ui.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PolicyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PolicyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one lazily created shared instance serves every caller; get()
    // just delegates to provide().
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PolicyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PolicyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PolicyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
