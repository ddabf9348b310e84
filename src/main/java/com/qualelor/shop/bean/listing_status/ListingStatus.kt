package com.qualelor.shop.bean.listing_status

import com.google.gson.annotations.SerializedName

/**
 * Listing Status Data Models
 */

/**
 * Listing Status Class
 */
data class ListingStatus(
    @field:SerializedName("available")
    private var available: Boolean? = null
)
