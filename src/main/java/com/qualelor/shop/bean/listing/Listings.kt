package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

/**
 * The JSON "long" key lands in lng, and each field stays null when its key is absent.
 */
data class Listings(
    @SerializedName("available")
    var available: Boolean? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("long")
    var lng: Double? = null
)
