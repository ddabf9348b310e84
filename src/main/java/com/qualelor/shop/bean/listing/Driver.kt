/*
 * Holds a driver record that Gson parses from JSON, matching each property to the key in its
 * @SerializedName. Every constructor parameter has a default, so Kotlin emits a no-arg constructor
 * and any absent key keeps its default.
 */
package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

/**
 * isLike and isDislike are the only var properties, so they can be flipped after parsing while
 * likeCount and dislikeCount stay as received.
 */
data class Driver(


    @SerializedName("is_dislike")
    var isDislike: Boolean = false,

    @SerializedName("like_count")
    val likeCount: Int? = null,

    @SerializedName("gender")
    val gender: String = "",

    @SerializedName("vehicle_model")
    val vehicleModel: Any? = null,

    @SerializedName("phones")
    val phones: List<String?>? = null,

    @SerializedName("avatar")
    val avatar: Avatar? = null,

    @SerializedName("long")
    val jsonMemberLong: Double? = null,

    @SerializedName("is_like")
    var isLike: Boolean = false,

    @SerializedName("google_address")
    val googleAddress: Any? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("plate_number")
    val plateNumber: Any? = null,

    @SerializedName("dislike_count")
    val dislikeCount: Int? = null,

    @SerializedName("lat")
    val lat: Double? = null
)
