/*
 * Room database holding the record and happy tables, with Converters storing WorkType as an
 * integer.
 */
package com.selvinex.lazy.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.selvinex.lazy.db.dao.HappyTextDao
import com.selvinex.lazy.db.dao.WorkRecordDao
import com.selvinex.lazy.db.entity.HappyText
import com.selvinex.lazy.db.entity.WorkRecord

/**
 * Changing either entity's columns needs a higher version and a migration for databases already on
 * the device.
 */
@Database(
    entities = [WorkRecord::class,HappyText::class], version = 1
)
@TypeConverters(Converters::class)
abstract class WorkDatabase : RoomDatabase(){

    abstract fun recordDao(): WorkRecordDao

    abstract fun happyDao(): HappyTextDao


}
