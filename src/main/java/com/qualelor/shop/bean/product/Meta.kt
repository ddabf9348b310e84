/*
 * Holds the pagination data of a list response; next and previous pages arrive as strings, and
 * unlike the other product beans it is not Serializable.
 */
package com.qualelor.shop.bean.product

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("next_page")
    val nextPage: String?,
    @SerializedName("prev_page")
    val prevPage: String?,
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("total_pages")
    val totalPages: Int
)
