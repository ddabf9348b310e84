/*
 * Gson model for one order record: status timestamps, delivery details, prices, VAT rate, items,
 * and the related driver, listing and user. Besides the mapped fields, it keeps two date
 * formatters that reformat the completion time. It also keeps a flag so the total is computed only
 * once per instance. calculateTotalPrice overwrites the deserialized totalPrice, so after the
 * first call the value from the JSON is lost.
 */
package com.qualelor.shop.bean.listing

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

data class DataItem(
    @SerializedName("note")
    val note: String? = null,

    @SerializedName("arrived_at")
    private val arrivedAt: String? = null,

    @SerializedName("delivery_payer")
    val deliveryPayer: String? = null,

    @SerializedName("rejected_reason")
    private val rejectedReason: String? = null,

    @SerializedName("canceled_at")
    private val canceledAt: String? = null,

    @SerializedName("delivery_distance")
    private val deliveryDistance: String? = null,

    @SerializedName("delayed")
    private val delayed: String? = null,

    @SerializedName("subtotal_price")
    val subtotalPrice: Double = 0.0,

    @SerializedName("delivery_address")
    private val deliveryAddress: String? = null,

    @SerializedName("rejected_at")
    private val rejectedAt: Any? = null,

    @SerializedName("total_price")
    private var totalPrice: Double = 0.0,

    @SerializedName("delivery_lat")
    private val deliveryLat: Double? = null,

    @SerializedName("delivery_long")
    private val deliveryLong: Double? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("accepted_at")
    private val acceptedAt: String? = null,

    @SerializedName("delivered_at")
    private val deliverAt: Any? = null,

    @SerializedName("completed_at")
    val completedAt: Any? = null,

    @SerializedName("preparing_at")
    private val preparingAt: Any? = null,

    @SerializedName("ready_at")
    private val readyAt: Any? = null,

    @SerializedName("driver")
    val driver: Driver? = null,

    @SerializedName("items")
    val items: List<ItemsItem>? = null,

    @SerializedName("estimate_time")
    private val estimateTime: Int? = null,

    @SerializedName("delivery_type")
    private val deliveryType: String? = null,

    @SerializedName("picked_up_at")
    private val pickedUpAt: Any? = null,

    @SerializedName("prepared_at")
    val preparedAt: Any? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("listing")
    val listing: Listing? = null,

    @SerializedName("user")
    val user: User? = null,

    @SerializedName("delivery_price")
    val deliveryPrice: Double = 0.0,

    @SerializedName("delivery_at")
    val deliveryAt: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("expired_at")
    private var expiredAt: String? = null,

    @SerializedName("order_type")
    private var orderType: String? = null,

    @SerializedName("is_dropping_delivery")
    private var isDroppingDelivery: String? = null,

    @SerializedName("vat_rate")
    val vatRate: Double = 0.0

) {
    // This is a body property, so it is outside the data class's equals, hashCode, toString and
    // copy. It becomes true after the first total calculation.
    private var calculatedTotal = false
    // Input pattern for completedAt, including time; the to format keeps only the date part.
    private val from = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val to = SimpleDateFormat("yyyy-MM-dd")

    // Returns completedAt as a date only. A null value, a string that doesn't match, or any other
    // exception gives an empty string.
    fun completedAtDate() = try {
        to.format(from.parse(completedAt?.toString()))
    } catch (e: Exception) {
        ""
    }

    // Computes the total once and stores it in totalPrice; later calls return the stored value
    // unchanged.
    fun calculateTotalPrice(): Double {
        if (!calculatedTotal) {
            totalPrice = subtotalPrice
            // A null payer or "user" leaves the subtotal as is; any other payer has the delivery
            // price subtracted.
            if (deliveryPayer != null && deliveryPayer != "user") {
                totalPrice = subtotalPrice - deliveryPrice
            }
            // VAT is charged on the subtotal only. With subtotal 100, delivery 10, vatRate 0.1 and
            // a payer other than "user", the total is 100 - 10 + 10 = 100. With payer "user" it is
            // 110.
            totalPrice += (subtotalPrice*vatRate)
            calculatedTotal = true
        }
        return totalPrice;
    }
}
