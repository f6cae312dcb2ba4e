/*
 * Supplies SalaryPreferencesRepository to Dagger, built from a Context. The constructor and create
 * just keep the Context provider. get resolves it on each call and delegates to newInstance, which
 * constructs a new repository, so this class caches nothing between calls.
 */
package com.selvinex.lazy.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalaryPreferencesRepository_Factory implements Factory<SalaryPreferencesRepository> {
  private final Provider<Context> contextProvider;

  public SalaryPreferencesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SalaryPreferencesRepository get() {
    return newInstance(contextProvider.get());
  }

  public static SalaryPreferencesRepository_Factory create(Provider<Context> contextProvider) {
    return new SalaryPreferencesRepository_Factory(contextProvider);
  }

  public static SalaryPreferencesRepository newInstance(Context context) {
    return new SalaryPreferencesRepository(context);
  }
}
