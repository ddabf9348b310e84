/*
 * Wraps one DataItem from the "data" key; Gson fills it by reflection despite the private setter.
 */
package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

class ListingDetail {

    @SerializedName("data")
    var dataDataItem: DataItem? = null
        private set

}
