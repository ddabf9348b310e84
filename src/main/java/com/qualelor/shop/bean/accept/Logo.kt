/*
 * Decodes the logo object of a Listing; width and height are Any?, so numeric sizes arrive as
 * Double.
 */
package com.qualelor.shop.bean.accept

import com.google.gson.annotations.SerializedName

data class Logo(
    @SerializedName("width")
    val width: Any? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("height")
    val height: Any? = null
)
