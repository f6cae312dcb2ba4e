/*
 * Builds a HappyViewModel on demand by taking a HappyRepository from the stored provider and
 * passing it to newInstance, so each get call yields a new view model.
 */
package com.selvinex.lazy.ui.happy;

import com.selvinex.lazy.repository.HappyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HappyViewModel_Factory implements Factory<HappyViewModel> {
  private final Provider<HappyRepository> happyRepositoryProvider;

  public HappyViewModel_Factory(Provider<HappyRepository> happyRepositoryProvider) {
    this.happyRepositoryProvider = happyRepositoryProvider;
  }

  @Override
  public HappyViewModel get() {
    // The repository is resolved at call time rather than in the constructor, so whether instances
    // share one repository depends only on how that provider is scoped.
    return newInstance(happyRepositoryProvider.get());
  }

  public static HappyViewModel_Factory create(
      Provider<HappyRepository> happyRepositoryProvider) {
    return new HappyViewModel_Factory(happyRepositoryProvider);
  }

  public static HappyViewModel newInstance(HappyRepository happyRepository) {
    return new HappyViewModel(happyRepository);
  }
}
