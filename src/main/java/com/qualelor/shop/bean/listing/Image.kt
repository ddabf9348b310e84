/*
 * Holds an image's url, width and height from JSON, each left null when its key is absent.
 */
package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

data class Image(

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("height")
    val height: Int? = null
)
