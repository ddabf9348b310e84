/*
 * Describes the listing nested in Data: its name, phone list, logo, address and coordinates.
 */
package com.qualelor.shop.bean.prepare

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "long" binds to jsonMemberLong, which pairs with lat. A missing key leaves either
 * value null.
 */
data class Listing(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phones")
    val phones: List<String>? = null,
    @SerializedName("logo")
    val logo: Logo? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("full_address")
    val fullAddress: String? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("long")
    val jsonMemberLong: Double? = null
)
