/*
 * Holds a listing parsed by Gson: its DataItem list and Meta, plus name, phones, logo, address,
 * coordinates and preparation time. The JSON key "long" is stored in jsonMemberLong beside lat,
 * and every field stays null when its key is absent.
 */
package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

data class Listing(

    @SerializedName("data")
    val data: List<DataItem>? = null,

    @SerializedName("meta")
    val meta: Meta? = null,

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
    val jsonMemberLong: Double? = null,

    @SerializedName("preparation_time")
    val preparationTime: Int? = null
)
