package com.selvinex.lazy.ui.salary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SalaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so every caller shares one instance; the holder class defers creating it until
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(SalaryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SalaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SalaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
