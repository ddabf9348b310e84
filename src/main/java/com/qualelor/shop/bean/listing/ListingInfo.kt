/*
 * Wraps a Listings under the "data" key, defaulting to an empty Listings when the key is absent.
 */
package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

data class ListingInfo(
    @SerializedName("data")
    val `data`: Listings = Listings()
)
