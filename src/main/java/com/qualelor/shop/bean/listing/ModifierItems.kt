package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

/**
 * Listing Modifier Items Data Models
 */

/**
 * Listing Modifier Items Class
 */
data class ModifierItems(
    @field:SerializedName("fee")
    val fee: Double? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("id")
    private val id: Int? = null
)
