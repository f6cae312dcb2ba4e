/*
 * Row of the record table: a creation time in milliseconds, a WorkType stored as its integer code,
 * and a minute count.
 */
package com.selvinex.lazy.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "record"
)
data class WorkRecord(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val createTime: Long,
    val type: WorkType,
    val minute: Int
)
