/*
 * Wraps the work-record DAO so callers add, read and delete WorkRecord rows through one injected
 * singleton. Inserts stamp the current local time as epoch milliseconds using the fixed +8 offset
 * defined at the bottom, so day and range queries should pass millis computed the same way.
 */
package com.selvinex.lazy.repository

import android.content.Context
import androidx.paging.PagingSource
import com.selvinex.lazy.db.dao.WorkRecordDao
import com.selvinex.lazy.db.entity.WorkRecord
import com.selvinex.lazy.db.entity.WorkType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class RecordRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val recordDao: WorkRecordDao
) {

    suspend fun insertFish(workType: WorkType, duration: Int) {
        recordDao.insertRecord(
            WorkRecord(
                createTime = LocalDateTime.now().toEpochMilli(),
                type = workType,
                minute = duration
            )
        )
    }

    fun getByTheDay(today: Long): Flow<List<WorkRecord>> = recordDao.getByTheDay(today)

    fun getByRange(start: Long, end: Long): PagingSource<Int, WorkRecord> = recordDao.getByRange(start, end)

    suspend fun delete(record: WorkRecord) {
        recordDao.delete(record)
    }
}

val cnZone: ZoneOffset = ZoneOffset.of("+8")

/**
 * The local time is read as UTC+8, so midnight local equals 16:00 UTC on the previous day.
 */
fun LocalDateTime.toEpochMilli(): Long = this.toInstant(cnZone).toEpochMilli()
