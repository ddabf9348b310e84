/*
 * Holds one record decoded by Gson from the object under the "data" key of Prepare. Each property
 * is bound to a snake_case JSON key by @SerializedName, and every property is nullable with a null
 * default, so a key that is absent from the JSON leaves the property null. The record covers
 * status, prices, delivery coordinates and many timestamps. Listing and User are nested inside it.
 */
package com.qualelor.shop.bean.prepare

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw and are never parsed here. Some are String and others are Any?. Gson fills
 * an Any? property with whatever type the JSON holds, for example a String, a Double, a Map or a
 * List, so callers must check its type before using it.
 */
data class Data(
    @SerializedName("note")
    val note: Any? = null,
    @SerializedName("delivery_address")
    val deliveryAddress: String? = null,
    @SerializedName("canceled_at")
    val canceledAt: Any? = null,
    @SerializedName("delivery_long")
    val deliveryLong: Double? = null,
    @SerializedName("accepted_at")
    val acceptedAt: String? = null,
    @SerializedName("ready_at")
    val readyAt: Any? = null,
    @SerializedName("estimate_time")
    val estimateTime: Int? = null,
    @SerializedName("rejected_reason")
    val rejectedReason: Any? = null,
    @SerializedName("delivery_type")
    val deliveryType: String? = null,
    @SerializedName("reject")
    val reject: Any? = null,
    @SerializedName("picked_up_at")
    val pickedUpAt: Any? = null,
    @SerializedName("assigned_at")
    val assignedAt: Any? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("listing")
    val listing: Listing? = null,
    @SerializedName("delivered_at")
    val deliveredAt: Any? = null,
    @SerializedName("arrived_at")
    val arrivedAt: String? = null,
    @SerializedName("delivery_at")
    val deliveryAt: String? = null,
    @SerializedName("subtotal_price")
    val subtotalPrice: Double? = null,
    @SerializedName("rejected_at")
    val rejectedAt: Any? = null,
    @SerializedName("total_price")
    val totalPrice: Double? = null,
    @SerializedName("accepted_by_id")
    val acceptedById: AcceptedById? = null,
    @SerializedName("completed_at")
    val completedAt: Any? = null,
    @SerializedName("delivery_payer")
    val deliveryPayer: String? = null,
    @SerializedName("driver")
    val driver: Any? = null,
    @SerializedName("dropped_driver")
    val droppedDriver: Any? = null,
    @SerializedName("prepared_at")
    val preparedAt: String? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("delivery_lat")
    val deliveryLat: Double? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("delivery_price")
    val deliveryPrice: Double? = null
)
