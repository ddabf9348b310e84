package com.qualelor.shop.view.pickerview

import android.content.Context

/**
 * Collects the columns, texts and behaviour of a time picker; build() makes the picker.
 *
 * windowHeight and windowWidth are the navigation bar's size as the callers measure it. The picker
 * is a dialog that the system already keeps inside the usable screen, so they need no handling.
 */
class MyTimePickerBuilder(
    private val context: Context,
    private val listener: OnTimeSelectListener,
    windowHeight: Int,
    windowWidth: Int
) {
    private var type = booleanArrayOf(false, false, false, true, true, false)
    private var submitText: String? = null
    private var cancelText: String? = null
    private var titleText: String? = null
    private var outSideCancelable = true
    private var cyclic = false
    private var labels = arrayOf("", "", "", "", "", "")

    /**
     * Which columns to show, in the order year, month, day, hours, minutes, seconds; entries past
     * the sixth are ignored. The picker offers the hour, minute and second columns; the date part
     * of the result is always today.
     */
    fun setType(type: BooleanArray): MyTimePickerBuilder {
        this.type = type
        return this
    }

    fun setCancelText(text: String): MyTimePickerBuilder {
        cancelText = text
        return this
    }

    fun setSubmitText(text: String): MyTimePickerBuilder {
        submitText = text
        return this
    }

    fun setTitleText(text: String): MyTimePickerBuilder {
        titleText = text
        return this
    }

    /**
     * False keeps the picker open when the user touches outside it.
     */
    fun setOutSideCancelable(cancelable: Boolean): MyTimePickerBuilder {
        outSideCancelable = cancelable
        return this
    }

    /**
     * True lets each wheel wrap around, e.g. from 59 back to 00.
     */
    fun isCyclic(cyclic: Boolean): MyTimePickerBuilder {
        this.cyclic = cyclic
        return this
    }

    /**
     * Text shown after the values of each column, in the same order as setType.
     */
    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String): MyTimePickerBuilder {
        labels = arrayOf(year, month, day, hours, mins, seconds)
        return this
    }

    fun build(): TimePickerView {
        val showHours = type.getOrElse(3) { false }
        val showMinutes = type.getOrElse(4) { false }
        val showSeconds = type.getOrElse(5) { false }
        return TimePickerView(context, listener, showHours, showMinutes, showSeconds, labels[3], labels[4], labels[5],
                submitText, cancelText, titleText, outSideCancelable, cyclic)
    }
}
