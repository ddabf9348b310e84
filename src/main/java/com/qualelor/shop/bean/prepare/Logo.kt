/*
 * Holds the logo image under Listing, read by Gson.
 */
package com.qualelor.shop.bean.prepare

import com.google.gson.annotations.SerializedName

/**
 * width and height are Any?, so their JSON type passes through untyped.
 */
data class Logo(
    @SerializedName("width")
    val width: Any? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("height")
    val height: Any? = null
)
