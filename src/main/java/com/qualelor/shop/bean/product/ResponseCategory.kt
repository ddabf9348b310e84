/*
 * Wraps one page of categories with its Meta; either is null when absent.
 */
package com.qualelor.shop.bean.product

import com.google.gson.annotations.SerializedName
import com.qualelor.shop.bean.Category

data class ResponseCategory(
    @SerializedName("data")
    val data: List<Category>?,
    @SerializedName("meta")
    val meta: Meta?
)
