/*
 * Maps a priced item with localized names from JSON through Gson; it is Serializable, so a
 * Modifier holding Items can be serialized.
 */
package com.qualelor.shop.bean.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Item(
        @SerializedName("fee")
        val fee: Double,
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("name_cn")
        val nameCn: Any?,
        @SerializedName("name_km")
        val nameKm: Any?
):Serializable
