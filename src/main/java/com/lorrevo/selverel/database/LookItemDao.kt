package com.lorrevo.selverel.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorrevo.selverel.item.LookItem

@Dao
abstract class LookItemDao {
    @get:Query("SELECT * FROM look_items ORDER by item_id ASC")
    abstract val allLookItems: LiveData<MutableList<LookItem>>

    /**
     * SUM returns null rather than zero on an empty table, hence Int?.
     */
    @get:Query("SELECT SUM(quantity) FROM look_items")
    abstract val totalQuantity: LiveData<Int?>

    @get:Query("SELECT COUNT(item_id) FROM look_items")
    abstract val itemCount: LiveData<Int?>

    /**
     * Inserts a look item in database.
     * @param lookItem The look item to be persisted
     */
    open fun saveLookItem(lookItem: LookItem) {
        // Modified is stamped on every save. Created is set only for a new look (id zero or less).
        val millis = System.currentTimeMillis()
        lookItem.modified = millis
        if (lookItem.id <= 0) {
            lookItem.created = millis
        }
        insertItem(lookItem)
    }

    open fun insert(lookItem: LookItem?) {
        if (lookItem != null) saveLookItem(lookItem)
    }

    @Delete
    abstract fun delete(lookItem: LookItem)

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertItem(lookItem: LookItem)
}
