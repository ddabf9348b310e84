/*
 * Wraps one device token, sent or read under the JSON key device_token.
 */
package com.qualelor.shop.bean

import com.google.gson.annotations.SerializedName

data class Device (

        @SerializedName("device_token")
        val deviceToken: String = ""

        )
