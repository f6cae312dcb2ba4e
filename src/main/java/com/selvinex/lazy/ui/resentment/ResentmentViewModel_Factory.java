/*
 * Creates ResentmentViewModel, which has no dependencies. A single stateless factory therefore
 * serves every request.
 */
package com.selvinex.lazy.ui.resentment;

import dagger.internal.Factory;

public final class ResentmentViewModel_Factory implements Factory<ResentmentViewModel> {
  @Override
  public ResentmentViewModel get() {
    return newInstance();
  }

  public static ResentmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResentmentViewModel newInstance() {
    return new ResentmentViewModel();
  }

  /**
   * The holder class is initialized only on the first create call, and the JVM runs that
   * initialization once, so every caller receives the same factory.
   */
  private static final class InstanceHolder {
    private static final ResentmentViewModel_Factory INSTANCE = new ResentmentViewModel_Factory();
  }
}
