/*
 * Drops clicks that come within defaultInterval milliseconds of the last accepted click, and
 * passes the rest to onSafeCLick.
 */
package com.qualelor.shop.utils

import android.os.SystemClock
import android.view.View

/**
 * [defaultInterval] is optional
 */
class SafeClickListener(
    private var defaultInterval: Int = 500,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // With the default 500, a tap 300 ms after an accepted one returns here and does not move
        // the timer forward.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }

}
