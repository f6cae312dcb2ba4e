/*
 * Builds BackendRepository instances for Dagger. get() asks the held provider for a Context on
 * each call and hands it to newInstance, which calls the constructor. create() only stores the
 * provider.
 */
package com.selvinex.lazy.backend.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendRepository_Factory implements Factory<BackendRepository> {
  private final Provider<Context> contextProvider;

  public BackendRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackendRepository get() {
    return newInstance(contextProvider.get());
  }

  public static BackendRepository_Factory create(Provider<Context> contextProvider) {
    return new BackendRepository_Factory(contextProvider);
  }

  public static BackendRepository newInstance(Context context) {
    return new BackendRepository(context);
  }
}
