/*
 * Visibility setters, a short toast, a phone formatter that adds a leading zero, and a US dollar
 * formatter; both string helpers are also offered as String extensions.
 */
@file:JvmName("ViewExtensionKt")

package com.qualelor.shop.utils.extensions

import android.app.Activity
import android.view.View
import android.widget.Toast

import java.text.NumberFormat
import java.util.Locale

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun Activity.showToast(content: String): Toast {
    return Toast.makeText(this.applicationContext, content, Toast.LENGTH_SHORT).apply {
        show()
    }
}

fun phoneFormat(data: String): String {
    var data = data
    data = data.trim()
    // Reads the first character, so data needs at least one non-blank character.
    val first = data[0]
    // " 912345 " becomes "0912345", while "0912" stays as it is.
    return if (first != '0') {
        "0" + data.trim()

    } else {
        data
    }
}

@JvmName("phoneFormatOf")
fun String.phoneFormat(): String = phoneFormat(this)
fun formatCurrency(amount: String): String {
    // amount must parse as a Double; "1234.5" gives "$1,234.50".
    return NumberFormat.getCurrencyInstance(Locale.US).format(amount.toDouble())
}

@JvmName("formatCurrencyOf")
fun String.formatCurrency(): String = formatCurrency(this)
