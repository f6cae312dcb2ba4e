/*
 * Supplies HappyRepository to Dagger, wiring it to a HappyTextDao. The DAO provider is kept
 * unresolved until get, which asks it for a DAO and hands that to newInstance; whether the DAO is
 * shared depends on the provider's own scope, since this class caches nothing.
 */
package com.selvinex.lazy.repository;

import com.selvinex.lazy.db.dao.HappyTextDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HappyRepository_Factory implements Factory<HappyRepository> {
  private final Provider<HappyTextDao> happyTextDaoProvider;

  public HappyRepository_Factory(Provider<HappyTextDao> happyTextDaoProvider) {
    this.happyTextDaoProvider = happyTextDaoProvider;
  }

  @Override
  public HappyRepository get() {
    return newInstance(happyTextDaoProvider.get());
  }

  public static HappyRepository_Factory create(Provider<HappyTextDao> happyTextDaoProvider) {
    return new HappyRepository_Factory(happyTextDaoProvider);
  }

  public static HappyRepository newInstance(HappyTextDao happyTextDao) {
    return new HappyRepository(happyTextDao);
  }
}
