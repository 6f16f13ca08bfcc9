/*
 * Room database for LookItem rows, shared as one process-wide instance and storing string arrays
 * through StringArrayConverter.
 */
package com.lorrevo.selverel.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lorrevo.selverel.item.LookItem

@Database(entities = [LookItem::class], version = 1)
@TypeConverters(StringArrayConverter::class)
abstract class SelverelDatabase : RoomDatabase() {
    abstract fun lookItemDao(): LookItemDao

    companion object {
        @Volatile
        private var instance: SelverelDatabase? = null

        fun getDatabase(context: Context): SelverelDatabase {
            // The second check inside synchronized stops two racing threads from each building an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also {
                    instance = it
                }
            }
        }

        private fun buildDatabase(context: Context): SelverelDatabase {
            // Uses the application context so the singleton holds no activity; a schema version
            // change without a migration drops and recreates tables.
            return Room.databaseBuilder(
                context.applicationContext,
                SelverelDatabase::class.java,
                "selverel_database"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
