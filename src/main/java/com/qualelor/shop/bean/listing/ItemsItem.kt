/*
 * Holds one item parsed by Gson; price defaults to 0.0 when its key is absent, while every other
 * field, including the modifier list whose entries may be null, defaults to null.
 */
package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

data class ItemsItem(

    @SerializedName("image")
    val image: Image? = null,

    @SerializedName("quantity")
    val quantity: Int? = null,

    @SerializedName("modifier_items")
    val modifierItems: List<ModifierItems?>? = null,

    @SerializedName("price")
    val price: Double? = 0.0,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: Int? = null
)
