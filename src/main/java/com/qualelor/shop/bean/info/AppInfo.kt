/*
 * Gson model for app update details: version, code, a force-update flag and a url. The code
 * defaults to "5".
 */
package com.qualelor.shop.bean.info

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppInfo(
    @SerializedName("version")
    private val version: String = "",

    @SerializedName("code")
    val code: String = "5",

    @SerializedName("force_update")
    val forceUpdate: Boolean = false,

    @SerializedName("url")
    val url: String = ""
): Serializable
