/*
 * Holds url, width and height under the same keys as Image, each null when its key is absent.
 */
package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

data class Large(

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("height")
    val height: Int? = null
)
