/*
 * Maps a menu that belongs to a listing from JSON through Gson, with a soft-delete timestamp and
 * its schedules; it is Serializable, so each Schedule in the list must be too.
 */
package com.qualelor.shop.bean.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Menu(
        @SerializedName("deleted_at")
        val deletedAt: String?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("listing_id")
        val listingId: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("name_cn")
        val nameCn: String?,
        @SerializedName("name_km")
        val nameKm: String?,
        @SerializedName("schedules")
        val schedules: List<Schedule>?
):Serializable{
        fun getDate():String{
                return ""
        }
}
