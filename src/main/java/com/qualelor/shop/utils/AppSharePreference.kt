/*
 * Keeps string settings in one private preferences file reached through AhaApplication.app, so
 * callers need no Context of their own; clear empties every key in that file.
 */
package com.qualelor.shop.utils

import android.content.Context
import android.content.SharedPreferences

import com.qualelor.shop.main.activities.AhaApplication

/**
 * Every call reopens the same file, so putString and getString see each other's keys.
 */
class AppSharePreference {
    companion object {
        fun putString(key: String, value: String) {

            val sharedPreferences =
                AhaApplication.app.getSharedPreferences("million_aha_appSharePreference", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString(key, value)
            // apply updates the in-memory copy at once and writes to disk in the background, so an
            // immediate getString already sees the new value.
            editor.apply()
        }

        fun getString(key: String, defaultValue: String?): String {
            val sharedPreferences =
                    AhaApplication.app.getSharedPreferences("million_aha_appSharePreference", Context.MODE_PRIVATE)
            return sharedPreferences.getString(key, defaultValue)
        }

        fun clear() {
            AhaApplication.app.getSharedPreferences("million_aha_appSharePreference", Context.MODE_PRIVATE)
                .edit().clear().apply()
        }
    }
}
