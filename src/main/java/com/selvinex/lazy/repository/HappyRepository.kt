/*
 * Wraps HappyTextDao so callers can insert HappyText rows and observe all stored rows as a flow.
 */
package com.selvinex.lazy.repository

import com.selvinex.lazy.db.dao.HappyTextDao
import com.selvinex.lazy.db.entity.HappyText
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class HappyRepository @Inject constructor(
    private val happyTextDao: HappyTextDao,
) {


    /**
     * Forwards every argument to the DAO in a single insert call.
     */
    suspend fun add(vararg happyText: HappyText){
        happyTextDao.insert(*happyText)
    }

    fun getAll(): Flow<List<HappyText>> = happyTextDao.getAll()
}
