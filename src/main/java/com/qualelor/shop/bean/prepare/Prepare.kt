/*
 * The top-level response body, whose one value sits under "data".
 */
package com.qualelor.shop.bean.prepare

import com.google.gson.annotations.SerializedName

/**
 * data stays null when the JSON lacks that key.
 */
data class Prepare(
    @SerializedName("data")
    val data: Data? = null
)
