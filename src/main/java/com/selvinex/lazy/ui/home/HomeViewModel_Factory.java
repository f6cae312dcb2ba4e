/*
 * Creates HomeViewModel instances from three repositories: salary preferences, records and home
 * data. The constructor and create only store the providers. get resolves all three providers in a
 * fixed order and hands the results to newInstance, which calls the view model constructor.
 * Because nothing is resolved before get, each request builds a fresh view model, while whether
 * the repositories are shared is left to their own scopes.
 */
package com.selvinex.lazy.ui.home;

import com.selvinex.lazy.repository.HomeRepository;
import com.selvinex.lazy.repository.RecordRepository;
import com.selvinex.lazy.repository.SalaryPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SalaryPreferencesRepository> salaryRepositoryProvider;

  private final Provider<RecordRepository> dbRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public HomeViewModel_Factory(Provider<SalaryPreferencesRepository> salaryRepositoryProvider,
      Provider<RecordRepository> dbRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.salaryRepositoryProvider = salaryRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The arguments follow the HomeViewModel constructor's parameter order: salary, record, then
    // home repository. Reordering the providers here would fail to compile.
    return newInstance(salaryRepositoryProvider.get(), dbRepositoryProvider.get(), homeRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<SalaryPreferencesRepository> salaryRepositoryProvider,
      Provider<RecordRepository> dbRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeViewModel_Factory(salaryRepositoryProvider, dbRepositoryProvider, homeRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three repositories build the view model directly, without
   * going through providers.
   */
  public static HomeViewModel newInstance(SalaryPreferencesRepository salaryRepository,
      RecordRepository dbRepository, HomeRepository homeRepository) {
    return new HomeViewModel(salaryRepository, dbRepository, homeRepository);
  }
}
