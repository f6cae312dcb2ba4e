/*
 * Supplies AdRepository to Dagger; the repository needs no dependencies, so one shared factory
 * serves every request while each get builds a new repository.
 */
package com.selvinex.lazy.repository;

import dagger.internal.Factory;

public final class AdRepository_Factory implements Factory<AdRepository> {
  @Override
  public AdRepository get() {
    return newInstance();
  }

  public static AdRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdRepository newInstance() {
    return new AdRepository();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final AdRepository_Factory INSTANCE = new AdRepository_Factory();
  }
}
