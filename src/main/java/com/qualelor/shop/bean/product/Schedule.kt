/*
 * Holds one schedule slot of a Menu; the date and time values stay raw strings, with no parsing or
 * validation here.
 */
package com.qualelor.shop.bean.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Schedule(
        @SerializedName("date_display")
        val dateDisplay: String?,
        @SerializedName("date_value")
        val dateValue: String?,
        @SerializedName("from_time")
        val fromTime: String?,
        @SerializedName("to_time")
        val toTime: String?
): Serializable
