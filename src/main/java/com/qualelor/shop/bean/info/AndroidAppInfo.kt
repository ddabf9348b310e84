/*
 * Gson model that holds the app's update info under the android key.
 */
package com.qualelor.shop.bean.info

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AndroidAppInfo(
    @SerializedName("android")
    val appInfo: AppInfo = AppInfo()
): Serializable
