/*
 * Builds UserViewModel instances for Dagger from an Application. get() resolves the held provider
 * on each call and passes the result to newInstance, while create() only wraps the provider.
 */
package com.selvinex.lazy.backend;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<Application> applicationProvider;

  public UserViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static UserViewModel_Factory create(Provider<Application> applicationProvider) {
    return new UserViewModel_Factory(applicationProvider);
  }

  public static UserViewModel newInstance(Application application) {
    return new UserViewModel(application);
  }
}
