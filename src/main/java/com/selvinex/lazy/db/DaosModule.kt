package com.selvinex.lazy.db

import com.selvinex.lazy.db.dao.HappyTextDao
import com.selvinex.lazy.db.dao.WorkRecordDao
import dagger.Module
import dagger.Provides

@Module
object DaosModule {

    /**
     * These are unscoped, so each injection asks WorkDatabase again. The component must bind
     * WorkDatabase.
     */
    @Provides
    fun providesRecordDao(database: WorkDatabase): WorkRecordDao = database.recordDao()

    @Provides
    fun providesHappyDao(database: WorkDatabase): HappyTextDao = database.happyDao()
}
