/*
 * Lets Hilt inject both DAOs by taking them from WorkDatabase, which must itself be bound in the
 * singleton graph.
 */
package com.selvinex.lazy.db

import com.selvinex.lazy.db.dao.HappyTextDao
import com.selvinex.lazy.db.dao.WorkRecordDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DaosModule {

    /**
     * Unscoped, so each injection calls recordDao() again on the same database.
     */
    @Provides
    fun providesRecordDao(database: WorkDatabase): WorkRecordDao = database.recordDao()

    @Provides
    fun providesHappyDao(database: WorkDatabase): HappyTextDao = database.happyDao()
}
