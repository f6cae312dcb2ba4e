/*
 * Builds BackendViewModel instances for Dagger: get() asks the held provider for a
 * BackendRepository and passes it to newInstance, which calls the constructor. create() only wraps
 * the provider and does not resolve it.
 */
package com.selvinex.lazy.backend;

import com.selvinex.lazy.backend.repository.BackendRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendViewModel_Factory implements Factory<BackendViewModel> {
  private final Provider<BackendRepository> repositoryProvider;

  public BackendViewModel_Factory(Provider<BackendRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BackendViewModel get() {
    // The repository is fetched on every call, so the provider's scoping decides whether instances
    // share one.
    return newInstance(repositoryProvider.get());
  }

  public static BackendViewModel_Factory create(Provider<BackendRepository> repositoryProvider) {
    return new BackendViewModel_Factory(repositoryProvider);
  }

  public static BackendViewModel newInstance(BackendRepository repository) {
    return new BackendViewModel(repository);
  }
}
