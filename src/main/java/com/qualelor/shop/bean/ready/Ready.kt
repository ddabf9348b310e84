/*
 * Wraps the response, reading its "data" object into Data, or leaving null if absent.
 */
package com.qualelor.shop.bean.ready

import com.google.gson.annotations.SerializedName

data class Ready(

	@field:SerializedName("data")
	val data: Data? = null
)
