/*
 * Supplies PolicyViewModel to Dagger with a BackendDataStoreRepository as its only dependency. The
 * provider is captured at construction and resolved on each get, and its result goes to
 * newInstance to build a new view model. newInstance can also be called directly with a repository
 * already in hand.
 */
package com.selvinex.lazy.ui.dialog;

import com.selvinex.lazy.repository.BackendDataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PolicyViewModel_Factory implements Factory<PolicyViewModel> {
  private final Provider<BackendDataStoreRepository> dataStoreRepositoryProvider;

  public PolicyViewModel_Factory(Provider<BackendDataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public PolicyViewModel get() {
    return newInstance(dataStoreRepositoryProvider.get());
  }

  public static PolicyViewModel_Factory create(
      Provider<BackendDataStoreRepository> dataStoreRepositoryProvider) {
    return new PolicyViewModel_Factory(dataStoreRepositoryProvider);
  }

  public static PolicyViewModel newInstance(BackendDataStoreRepository dataStoreRepository) {
    return new PolicyViewModel(dataStoreRepository);
  }
}
