/*
 * Holds the user nested in Data, decoded by Gson.
 */
package com.qualelor.shop.bean.prepare

import com.google.gson.annotations.SerializedName

/**
 * A missing "phones" key leaves phones null rather than an empty list.
 */
data class User(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phones")
    val phones: List<String>? = null,
    @SerializedName("id")
    val id: Int? = null
)
