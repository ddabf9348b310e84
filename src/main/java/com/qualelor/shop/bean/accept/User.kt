/*
 * Decodes the user object nested in Accept: a name, an id and a phone list that may hold null
 * entries.
 */
package com.qualelor.shop.bean.accept

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phones")
    val phones: List<String?>? = null,
    @SerializedName("id")
    val id: Int? = null
)
