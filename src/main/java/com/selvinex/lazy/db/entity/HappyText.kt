/*
 * Row of the happy table; id stays null until Room generates it on insert, and mine defaults to
 * false.
 */
package com.selvinex.lazy.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "happy")
data class HappyText(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val createTime: Long,
    val content:String,
    val mine:Boolean = false
)
