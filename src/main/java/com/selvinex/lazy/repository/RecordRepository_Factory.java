/*
 * Supplies RecordRepository to Dagger from two dependencies, a Context and a WorkRecordDao. The
 * constructor and create only capture both providers. get resolves them, Context first and DAO
 * second, and passes them in that order to newInstance, so each get returns a new repository.
 */
package com.selvinex.lazy.repository;

import android.content.Context;

import com.selvinex.lazy.db.dao.WorkRecordDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordRepository_Factory implements Factory<RecordRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkRecordDao> recordDaoProvider;

  public RecordRepository_Factory(Provider<Context> contextProvider,
      Provider<WorkRecordDao> recordDaoProvider) {
    this.contextProvider = contextProvider;
    this.recordDaoProvider = recordDaoProvider;
  }

  @Override
  public RecordRepository get() {
    return newInstance(contextProvider.get(), recordDaoProvider.get());
  }

  public static RecordRepository_Factory create(Provider<Context> contextProvider,
      Provider<WorkRecordDao> recordDaoProvider) {
    return new RecordRepository_Factory(contextProvider, recordDaoProvider);
  }

  /**
   * Argument order matches the RecordRepository constructor: Context first, then the DAO.
   */
  public static RecordRepository newInstance(Context context, WorkRecordDao recordDao) {
    return new RecordRepository(context, recordDao);
  }
}
