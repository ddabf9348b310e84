/*
 * Holds one order record decoded by Gson, with each JSON key bound to a property through
 * SerializedName and the nested listing, acceptor and user objects decoded into their own classes.
 * Timestamps such as accepted_at, the note and the driver are typed Any?, so Gson fills them with
 * whatever the JSON holds: strings stay strings, numbers become Double and objects become maps.
 */
package com.qualelor.shop.bean.accept

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter defaults to null, Kotlin emits a no-argument constructor that Gson can
 * use, so any key missing from the JSON leaves its property null; equals and hashCode compare all
 * fields.
 */
data class Accept(
    @SerializedName("note")
    val note: Any? = null,
    @SerializedName("delivery_address")
    val deliveryAddress: String? = null,
    @SerializedName("canceled_at")
    val canceledAt: Any? = null,
    @SerializedName("delivery_long")
    val deliveryLong: Double? = null,
    @SerializedName("accepted_at")
    val acceptedAt: Any? = null,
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
    @SerializedName("arrived_at")
    val arrivedAt: Any? = null,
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
    @SerializedName("deliver_at")
    val deliverAt: Any? = null,
    @SerializedName("completed_at")
    val completedAt: Any? = null,
    @SerializedName("preparing_at")
    val preparingAt: Any? = null,
    @SerializedName("driver")
    val driver: Any? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("delivery_lat")
    val deliveryLat: Double? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("delivery_price")
    val deliveryPrice: Double? = null
)
