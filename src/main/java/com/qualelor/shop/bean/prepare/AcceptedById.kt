package com.qualelor.shop.bean.prepare

import com.google.gson.annotations.SerializedName

/**
 * Prepare Accepted Data Models
 */

/**
 * Accepted By Class
 */
data class AcceptedById(
    @field:SerializedName("name")
    private val name: String? = null,
    @field:SerializedName("phones")
    private val phones: List<String?>? = null,
    @field:SerializedName("id")
    private val id: Int? = null
)
