/*
 * Models an authentication result: the user record, OkHttp headers and an access token. The user
 * record holds the account fields, an avatar given as two Image entries, and a role. Every field
 * has a default, so an empty instance can be built.
 */
package com.qualelor.shop.bean

import com.google.gson.annotations.SerializedName
import okhttp3.Headers

/**
 * Implements the ResponseObject marker with itself as the type argument.
 */
data class ResponseAuth (
        val data: Data = Data(),
        val headers: Headers = Headers.Builder().build(),
        @SerializedName("access_token")
        val access_token: String = ""
) : ResponseObject<ResponseAuth> {

     /**
      * Fields without SerializedName, such as name, gender, email and phone, match their JSON keys
      * by property name.
      */
     data class Data(
            val id: Int = 0,
            @SerializedName("created_at")
            val createdAt: String = "",
            @SerializedName("updated_at")
            val updatedAt: String = "",
            val name: String = "",
            val gender: String = "",
            val email: String = "",
            val phone: String = "",
            @SerializedName("confirmed_at")
            val confirmedAt: String = "",
            val avatar: Avatar = Avatar(),
            val role: Role = Role()
    ){

        /**
         * Holds two versions of the avatar, large and original.
         */
        data class Avatar(
                val large: Image = Image(),
                val original: Image = Image()
        )

        /**
         * Mirrors the role's id, timestamps and name.
         */
        data class Role(
                val id: Int = 0,
                @SerializedName("created_at")
                val createdAt: String = "",
                @SerializedName("updated_at")
                val updatedAt: String = "",
                val name: String = ""
        )
    }
}
