package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

/**
 * Listing Logo Data Models
 */

/**
 * Listing Logo Class
 */
data class Logo(
    @field:SerializedName("width")
    private val width: Any? = null,
    @field:SerializedName("url")
    private val url: String? = null,
    @field:SerializedName("height")
    private val height: Any? = null
)
