/*
 * Maps a modifier group on a listing, with its selectable Items and selection bounds, from JSON
 * through Gson.
 */
package com.qualelor.shop.bean.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * is_required and item_selected_type arrive as integers, not booleans; requiredMin and requiredMax
 * are taken as sent, with no check here that min ≤ max.
 */
data class Modifier(
        @SerializedName("id")
        val id: Int,
        @SerializedName("is_required")
        val isRequired: Int,
        @SerializedName("item_selected_type")
        val itemSelectedType: Int,
        @SerializedName("items")
        val items: List<Item>?,
        @SerializedName("listing_id")
        val listingId: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("name_cn")
        val nameCn: String?,
        @SerializedName("name_km")
        val nameKm: String?,
        @SerializedName("required_max")
        val requiredMax: Int,
        @SerializedName("required_min")
        val requiredMin: Int
):Serializable{

}
