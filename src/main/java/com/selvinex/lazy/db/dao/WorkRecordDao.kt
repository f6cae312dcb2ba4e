/*
 * Room access to the record table: inserts and deletes, a live list of all rows, a live list for
 * one day, and a paged query over a time range.
 */
package com.selvinex.lazy.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvinex.lazy.db.entity.WorkRecord
import kotlinx.coroutines.flow.Flow

@Dao
interface WorkRecordDao {
    /**
     * A null id inserts a new row; an id that already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(vararg records: WorkRecord)

    /**
     * Room matches the row by primary key, so the record needs its id set.
     */
    @Delete
    suspend fun delete(record: WorkRecord)

    @Query("SELECT * FROM record")
    fun getAll(): Flow<List<WorkRecord>>

    /**
     * today is the day's first millisecond; the 24 hours from it are that day's records.
     */
    @Query(
        value = "SELECT * FROM record  where createTime >= :today AND createTime < :today + 86400000  ORDER BY createTime DESC"
    )
    /**
     * Example: today 1700000000000 covers times up to 1700086399999; the end is exclusive, so the
     * next day's first millisecond is left out.
     */
    fun getByTheDay(today: Long): Flow<List<WorkRecord>>


    /**
     * BETWEEN includes both start and end; rows are ordered only by their type code, so order
     * within one type is not fixed.
     */
    @Query(
        value = "SELECT * FROM record  where createTime Between :start  and :end  ORDER BY type"
    )
    /**
     * Returns a PagingSource for the paging library; Room invalidates it when the table changes.
     */
    fun getByRange(
        start: Long,
        end: Long
    ): PagingSource<Int, WorkRecord>

}
