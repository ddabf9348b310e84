/*
 * Sets debounced click listeners on Views; a lambda gets the default 500 ms interval, and a built
 * listener keeps its own.
 */
@file:JvmName("ViewExtKt")

package com.qualelor.shop.utils

import android.view.View

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}

fun View.setSafeOnClickListener(onSafeClick: SafeClickListener) {
    setOnClickListener(onSafeClick)
}
