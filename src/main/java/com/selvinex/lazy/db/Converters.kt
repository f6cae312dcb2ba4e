/*
 * Maps each WorkType to and from the integer that Room stores in the type column.
 */
package com.selvinex.lazy.db

import androidx.room.TypeConverter
import com.selvinex.lazy.db.entity.WorkType

class Converters {

    @TypeConverter
    fun fromType(value: Int): WorkType {
        // Unknown codes fall back to Shit, so a stored 5 reads back the same as 0.
        return when (value) {
            0 -> WorkType.Shit
            1 -> WorkType.Leisure
            2 -> WorkType.Study
            else -> WorkType.Shit
        }
    }

    /**
     * Inverse of fromType; these codes are the stored values, so changing them alters how existing
     * rows read back.
     */
    @TypeConverter
    fun workToType(type: WorkType): Int {
        return when (type) {
            WorkType.Shit -> 0
            WorkType.Leisure -> 1
            WorkType.Study -> 2
        }
    }

}
