/*
 * Models an error body: lists of validation messages for password, phone and
 * password_confirmation, plus code, message and title, which default to 400 and "Unknown Error".
 */
package com.qualelor.shop.bean

import com.google.gson.annotations.SerializedName

data class Error(
        val password: List<String> = listOf(),
        val phone: List<String> = listOf(),
        val password_confirmation :List<String> = listOf(),
        @SerializedName("code")
        val code: Int = 400,
        @SerializedName("message")
        val message: String = "Unknown Error",
        @SerializedName("title")
        val title: String = ""

)
