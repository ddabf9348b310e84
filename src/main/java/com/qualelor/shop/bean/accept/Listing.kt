/*
 * Decodes the listing object nested in Accept, including its logo and its coordinates.
 */
package com.qualelor.shop.bean.accept

import com.google.gson.annotations.SerializedName

/**
 * The JSON key long is read into jsonMemberLong and pairs with lat; either stays null when its key
 * is absent.
 */
data class Listing(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phones")
    val phones: List<String?>? = null,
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
