/*
 * Supplies RecordViewModel instances. Each get call resolves a RecordRepository from the stored
 * provider and builds a new view model with it.
 */
package com.selvinex.lazy.ui.record;

import com.selvinex.lazy.repository.RecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordViewModel_Factory implements Factory<RecordViewModel> {
  private final Provider<RecordRepository> dbRepositoryProvider;

  public RecordViewModel_Factory(Provider<RecordRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public RecordViewModel get() {
    return newInstance(dbRepositoryProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so the repository is created no earlier than the
   * first get call.
   */
  public static RecordViewModel_Factory create(Provider<RecordRepository> dbRepositoryProvider) {
    return new RecordViewModel_Factory(dbRepositoryProvider);
  }

  public static RecordViewModel newInstance(RecordRepository dbRepository) {
    return new RecordViewModel(dbRepository);
  }
}
