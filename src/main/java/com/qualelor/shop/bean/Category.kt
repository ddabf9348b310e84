/*
 * Holds a category id and three name variants, each mapped by Gson from its snake_case JSON key.
 */
package com.qualelor.shop.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so instances can be built without arguments.
 */
data class Category (

        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("name_cn")
        val nameCn: String = "",
        @SerializedName("name_km")
        val nameKm: String = ""

): Serializable
