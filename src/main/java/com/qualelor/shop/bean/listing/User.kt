package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

/**
 * Listing User Data Models
 */

/**
 * Listing User Class
 */
data class User(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("phones")
    val phones: List<String?>? = null,
    @field:SerializedName("id")
    private val id: Int? = null
)
