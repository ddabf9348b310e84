/*
 * Carries a status flag that stays null when no status is set.
 */
package com.qualelor.shop.bean

import com.google.gson.annotations.SerializedName

data class DriverStatus (

        @SerializedName("status")
        val status: Boolean? = null

)
