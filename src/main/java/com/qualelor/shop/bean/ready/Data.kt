/*
 * Holds one order record parsed by Gson from the object under Ready's "data" key. Each property
 * takes its value from the JSON key named in its SerializedName annotation, and nested objects are
 * read into Driver, ItemsItem, Listing and User. Every property is nullable and defaults to null,
 * so an absent key leaves null instead of failing the parse. Only status, expiredAt, orderType and
 * isDroppingDelivery are var and can change after parsing.
 */
package com.qualelor.shop.bean.ready

import com.google.gson.annotations.SerializedName
import com.qualelor.shop.bean.listing.Driver
import com.qualelor.shop.bean.listing.ItemsItem
import com.qualelor.shop.bean.listing.Listing
import com.qualelor.shop.bean.listing.User

/**
 * Properties typed Any? keep whatever JSON value arrives, such as a string, a number or a nested
 * object, so callers must check the type before use. The items list may contain null elements.
 * Note that deliverAt reads "delivered_at", while deliveryAt reads the separate "delivery_at" key.
 */
data class Data(

	@field:SerializedName("note")
	val note: String? = null,

	@field:SerializedName("arrived_at")
	val arrivedAt: String? = null,

	@field:SerializedName("delivery_payer")
	val deliveryPayer: String? = null,

	@field:SerializedName("rejected_reason")
	val rejectedReason: String? = null,

	@field:SerializedName("canceled_at")
	val canceledAt: String? = null,

	@field:SerializedName("delivery_distance")
	val deliveryDistance: String? = null,

	@field:SerializedName("delayed")
	val delayed: String? = null,

	@field:SerializedName("subtotal_price")
	val subtotalPrice: Double? = null,

	@field:SerializedName("delivery_address")
	val deliveryAddress: String? = null,

	@field:SerializedName("rejected_at")
	val rejectedAt: Any? = null,

	@field:SerializedName("total_price")
	val totalPrice: Double? = null,

	@field:SerializedName("delivery_long")
	val deliveryLong: Double? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("accepted_at")
	val acceptedAt: String? = null,

	@field:SerializedName("delivered_at")
	val deliverAt: Any? = null,

	@field:SerializedName("completed_at")
	val completedAt: Any? = null,

	@field:SerializedName("preparing_at")
	val preparingAt: Any? = null,

	@field:SerializedName("ready_at")
	val readyAt: Any? = null,

	@field:SerializedName("driver")
	val driver: Driver? = null,

	@field:SerializedName("items")
	val items: List<ItemsItem?>? = null,

	@field:SerializedName("estimate_time")
	val estimateTime: Int? = null,

	@field:SerializedName("delivery_type")
	val deliveryType: String? = null,

	@field:SerializedName("picked_up_at")
	val pickedUpAt: Any? = null,

	@field:SerializedName("prepared_at")
	val preparedAt: Any? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("listing")
	val listing: Listing? = null,

	@field:SerializedName("user")
	val user: User? = null,

	@field:SerializedName("delivery_lat")
	val deliveryLat: Double? = null,

	@field:SerializedName("delivery_price")
	val deliveryPrice: Double? = null,

	@field:SerializedName("delivery_at")
	val deliveryAt: String? = null,

	@field:SerializedName("status")
	var status: String? = null,

	@field:SerializedName("expired_at")
	var expiredAt: String? = null,

	@field:SerializedName("order_type")
	var orderType: String? = null,

	@field:SerializedName("is_dropping_delivery")
	var isDroppingDelivery: String? = null
)
