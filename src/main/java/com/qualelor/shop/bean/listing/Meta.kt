package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

/**
 * Listing Meta Data Models
 */

/**
 * Listing Meta Class
 */
data class Meta(
    @field:SerializedName("next_page")
    private val nextPage: Int? = null,
    @field:SerializedName("total_count")
    private val totalCount: Int? = null,
    @field:SerializedName("total_page")
    val totalPage: Int? = null,
    @field:SerializedName("prev_page")
    private val prevPage: Any? = null,
    @field:SerializedName("current_page")
    val currentPage: Int? = null
)
