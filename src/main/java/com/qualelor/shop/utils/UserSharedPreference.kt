/*
 * Keeps int and string user values in the private preferences file named "Aha", reached through
 * AhaApplication.app and separate from the file AppSharePreference uses; clear wipes only this
 * file.
 */
package com.qualelor.shop.utils

import android.content.Context
import android.content.SharedPreferences

import com.qualelor.shop.main.activities.AhaApplication

class UserSharedPreference {
    companion object {
        fun putInt(key: String, value: Int) {

            val sharedPreferences =
                AhaApplication.app.getSharedPreferences("Aha", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt(key, value)
            // apply writes to disk asynchronously, so no write error reaches the caller.
            editor.apply()
        }

        fun putString(key: String, value: String) {

            val sharedPreferences =
                AhaApplication.app.getSharedPreferences("Aha", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString(key, value)
            editor.apply()
        }

        fun getString(key: String, defaultValue: String): String {
            val sharedPreferences =
                AhaApplication.app.getSharedPreferences("Aha", Context.MODE_PRIVATE)
            // Returns the stored string, or defaultValue when the key is absent; defaultValue is
            // typed non-null, so the result can be declared String.
            return sharedPreferences.getString(key, defaultValue)!!
        }

        fun clear() {
            AhaApplication.app.getSharedPreferences("Aha", Context.MODE_PRIVATE)
                .edit().clear().apply()
        }
    }
}
