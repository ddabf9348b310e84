/*
 * Wraps a list of modifiers; data is null when the key is absent.
 */
package com.qualelor.shop.bean.product

import com.google.gson.annotations.SerializedName

data class ResponseModifier(
    @SerializedName("data")
    val data: List<Modifier>?
)
