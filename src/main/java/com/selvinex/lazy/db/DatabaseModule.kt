/*
 * Provides Room's work.db to Hilt's singleton component, so every injection shares one
 * WorkDatabase instance.
 */
package com.selvinex.lazy.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.selvinex.lazy.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * One database for the app. The happy texts shipped in R.array.happy_texts fill the happy
     * table when the database is first created.
     */
    @Provides
    @Singleton
    fun providesWorkDatabase(@ApplicationContext context: Context): WorkDatabase =
        Room.databaseBuilder(context, WorkDatabase::class.java, "work.db")
            .addCallback(object : RoomDatabase.Callback() {
                // Runs only when the database file is first created, so the shipped texts are
                // inserted once and not on later launches.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // Taken once before the loop, so every seeded row gets the same createTime.
                    val now = System.currentTimeMillis()
                    context.resources.getStringArray(R.array.happy_texts).forEach {
                        // The columns are named by hand and must match the happy table; mine is 0
                        // for shipped texts, and both values are bound as arguments rather than
                        // spliced into the SQL.
                        db.execSQL("INSERT INTO happy (createTime, content, mine) VALUES (?, ?, 0)", arrayOf(now, it))
                    }
                }
            })
            .build()
}
