/*
 * Lets Room store Array<String> columns as JSON text, converting both ways with the gson object on
 * Selverel.
 */
package com.lorrevo.selverel.database

import androidx.room.TypeConverter
import app.resources2.Selverel

class StringArrayConverter {
    @TypeConverter
    fun jsonToStringArray(json: String?): Array<String>? {
        return Selverel.gson.fromJson(json, Array<String>::class.java)
    }

    @TypeConverter
    fun stringArrayToJson(ids: Array<String?>?): String? {
        return Selverel.gson.toJson(ids)
    }
}
