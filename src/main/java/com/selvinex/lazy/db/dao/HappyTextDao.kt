/*
 * Writes to the happy table and observes its full contents.
 */
package com.selvinex.lazy.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvinex.lazy.db.entity.HappyText
import kotlinx.coroutines.flow.Flow

@Dao
interface HappyTextDao {

    /**
     * REPLACE overwrites the row that has the same id; a null id gets a new generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg happyText: HappyText)

    /**
     * The flow emits the whole list again after each change to the table.
     */
    @Query("SELECT * FROM happy")
    fun getAll(): Flow<List<HappyText>>
}
