/*
 * Supplies AdViewModel to Dagger from a BackendDataStoreRepository and an AdRepository. The
 * constructor and create only store both providers. Neither provider is resolved until get runs,
 * which asks for the data-store repository first and then the ad repository. newInstance then
 * builds a new view model from the two, and nothing is cached between calls.
 */
package com.selvinex.lazy.ui.ad;

import com.selvinex.lazy.repository.AdRepository;
import com.selvinex.lazy.repository.BackendDataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdViewModel_Factory implements Factory<AdViewModel> {
  private final Provider<BackendDataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  public AdViewModel_Factory(Provider<BackendDataStoreRepository> dataStoreRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public AdViewModel get() {
    return newInstance(dataStoreRepositoryProvider.get(), adRepositoryProvider.get());
  }

  public static AdViewModel_Factory create(
      Provider<BackendDataStoreRepository> dataStoreRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    return new AdViewModel_Factory(dataStoreRepositoryProvider, adRepositoryProvider);
  }

  /**
   * Static path for callers already holding both repositories; it skips the providers entirely.
   */
  public static AdViewModel newInstance(BackendDataStoreRepository dataStoreRepository,
      AdRepository adRepository) {
    return new AdViewModel(dataStoreRepository, adRepository);
  }
}
