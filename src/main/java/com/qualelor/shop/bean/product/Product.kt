/*
 * Maps a catalogue product from JSON through Gson, with its price, sold-out flag, categories, main
 * image, gallery and menu names.
 */
package com.qualelor.shop.bean.product

import com.google.gson.annotations.SerializedName
import com.qualelor.shop.bean.Category
import com.qualelor.shop.bean.Image
import java.io.Serializable

/**
 * Serializing a Product also writes its Category and Image objects, so those types must be
 * Serializable; Gson leaves price at 0.0 and is_sold_out false when a key is missing.
 */
data class Product(
    @SerializedName("categories")
    val categories: List<Category>?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_cn")
    val nameCn: String?,
    @SerializedName("name_km")
    val nameKm: String?,
    @SerializedName("price")
    val price: Double,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("menu_name")
    val menu_name: String?,
    @SerializedName("menu_category_name")
    val menu_category_name: String?,
    @SerializedName("is_sold_out")
    val is_sold_out: Boolean,
    @SerializedName("gallery")
    val gallery: List<Image>?
):Serializable{

}
