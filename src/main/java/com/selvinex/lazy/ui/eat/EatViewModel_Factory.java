/*
 * Supplies EatViewModel to Dagger from an EatRepository: get resolves the stored provider once per
 * call and passes the repository to newInstance, which constructs a new view model, so nothing is
 * cached between calls.
 */
package com.selvinex.lazy.ui.eat;

import com.selvinex.lazy.repository.EatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EatViewModel_Factory implements Factory<EatViewModel> {
  private final Provider<EatRepository> repositoryProvider;

  public EatViewModel_Factory(Provider<EatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EatViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EatViewModel_Factory create(Provider<EatRepository> repositoryProvider) {
    return new EatViewModel_Factory(repositoryProvider);
  }

  public static EatViewModel newInstance(EatRepository repository) {
    return new EatViewModel(repository);
  }
}
