/*
 * Gson model for an avatar, with optional original and large entries.
 */
package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName

data class Avatar(

	@SerializedName("original")
	val original: Original? = null,

	@SerializedName("large")
	private val large: Large? = null
)
