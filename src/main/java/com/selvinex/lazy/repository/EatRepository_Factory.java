/*
 * Supplies EatRepository to Dagger by reading a Context from the stored Provider on each get call
 * and passing it to newInstance, which constructs a new repository; create and the constructor
 * only capture the provider.
 */
package com.selvinex.lazy.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EatRepository_Factory implements Factory<EatRepository> {
  private final Provider<Context> contextProvider;

  public EatRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EatRepository get() {
    return newInstance(contextProvider.get());
  }

  public static EatRepository_Factory create(Provider<Context> contextProvider) {
    return new EatRepository_Factory(contextProvider);
  }

  public static EatRepository newInstance(Context context) {
    return new EatRepository(context);
  }
}
