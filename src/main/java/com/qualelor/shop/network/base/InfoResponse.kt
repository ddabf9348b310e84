/*
 * Gson fills this from the server's error JSON; because every parameter has a default, Kotlin's
 * no-arg constructor leaves missing fields at 400, "Unknown Error" and an empty Error, and
 * toAppDomain copies them into Info.
 */
package com.qualelor.shop.network.base

import com.google.gson.annotations.SerializedName
import com.qualelor.shop.bean.Error
import com.qualelor.shop.bean.ResponseObject

class InfoResponse(
    @SerializedName("code")
    private val code: Int = 400,
    @SerializedName("message")
    private val message: String = "Unknown Error",
    @SerializedName("error")
    private val error: Error = Error()
) : ResponseObject<Info> {
    fun toAppDomain(): Info {
        return Info(
            code,
            message,
            error
        )
    }
}
