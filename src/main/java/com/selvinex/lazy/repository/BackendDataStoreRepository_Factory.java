/*
 * Builds a BackendDataStoreRepository for Dagger from a Context supplied by a Provider. The
 * constructor and create only store the provider, and get asks it for a Context on every call and
 * returns a new repository each time.
 */
package com.selvinex.lazy.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendDataStoreRepository_Factory implements Factory<BackendDataStoreRepository> {
  private final Provider<Context> contextProvider;

  public BackendDataStoreRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackendDataStoreRepository get() {
    return newInstance(contextProvider.get());
  }

  public static BackendDataStoreRepository_Factory create(Provider<Context> contextProvider) {
    return new BackendDataStoreRepository_Factory(contextProvider);
  }

  /**
   * Static entry point that skips the provider, for callers already holding a Context.
   */
  public static BackendDataStoreRepository newInstance(Context context) {
    return new BackendDataStoreRepository(context);
  }
}
