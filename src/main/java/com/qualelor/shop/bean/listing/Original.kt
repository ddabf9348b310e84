package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

/**
 * Listing Original Data Models
 */

/**
 * Listing Original Class
 */
data class Original(
    @field:SerializedName("width")
    private val width: Int? = null,
    @field:SerializedName("url")
    val url: String? = null,
    @field:SerializedName("height")
    private val height: Int? = null
)
