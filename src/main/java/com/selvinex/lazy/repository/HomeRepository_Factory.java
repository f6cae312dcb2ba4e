/*
 * Supplies HomeRepository to Dagger: get resolves the stored Context provider and passes the
 * result to newInstance, so a new repository is built on every call.
 */
package com.selvinex.lazy.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<Context> contextProvider;

  public HomeRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeRepository get() {
    return newInstance(contextProvider.get());
  }

  public static HomeRepository_Factory create(Provider<Context> contextProvider) {
    return new HomeRepository_Factory(contextProvider);
  }

  /**
   * Usable directly when a Context is already at hand, bypassing the provider.
   */
  public static HomeRepository newInstance(Context context) {
    return new HomeRepository(context);
  }
}
