/*
 * Decodes the accepted_by_id object nested in Accept: a name, a phone list and a numeric id.
 */
package com.qualelor.shop.bean.accept

import com.google.gson.annotations.SerializedName

data class AcceptedById(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phones")
    val phones: List<String?>? = null,
    @SerializedName("id")
    val id: Int? = null
)
