/*
 * Wraps a list of products; data is null when the key is missing.
 */
package com.qualelor.shop.bean.product

import com.google.gson.annotations.SerializedName

data class ResponseProduct(
        @SerializedName("data")
        val data: List<Product>?
)
