/*
 * Builds and shows a time-of-day picker dialog. show() adds one NumberPicker per enabled column to
 * a horizontal row, and every wheel starts from the same Calendar snapshot. The submit listener is
 * attached only after the dialog is shown. When submit is tapped, a new Calendar supplies the date
 * and the wheels supply hour, minute and second, so the reported Date is computed at tap time
 * rather than when the dialog opened.
 */
package com.qualelor.shop.view.pickerview

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar
import java.util.Locale

/**
 * A dialog with a wheel for each shown time column, starting at the current time. Submit reports
 * today's date at the chosen time (hidden columns count as 0) and closes the dialog; cancel only
 * closes it.
 */
class TimePickerView(
    private val context: Context,
    private val listener: OnTimeSelectListener,
    private val showHours: Boolean,
    private val showMinutes: Boolean,
    private val showSeconds: Boolean,
    private val hoursLabel: String,
    private val minutesLabel: String,
    private val secondsLabel: String,
    private val submitText: String?,
    private val cancelText: String?,
    private val titleText: String?,
    private val outSideCancelable: Boolean,
    private val cyclic: Boolean
) {

    /**
     * Each call builds a new dialog and new wheels and keeps nothing from an earlier show(), so
     * the wheels start at the current time again.
     */
    fun show() {
        val now = Calendar.getInstance()
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        // HOUR_OF_DAY runs from 0 to 23, which matches max 23. For example, at 14:05:30 the hour
        // wheel starts on 14, shown as "14" followed by hoursLabel.
        val hourPicker = if (showHours) addWheel(container, 23, now.get(Calendar.HOUR_OF_DAY), hoursLabel) else null
        val minutePicker = if (showMinutes) addWheel(container, 59, now.get(Calendar.MINUTE), minutesLabel) else null
        val secondPicker = if (showSeconds) addWheel(container, 59, now.get(Calendar.SECOND), secondsLabel) else null

        val builder = AlertDialog.Builder(context)
                .setView(container)
                .setPositiveButton(submitText ?: context.getString(android.R.string.ok), null)
                .setNegativeButton(cancelText ?: context.getString(android.R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
        titleText?.let { builder.setTitle(it) }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(outSideCancelable)
        dialog.show()
        // Set after show() so the button view can be handed to the listener.
        val submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        submit.setOnClickListener {
            val calendar = Calendar.getInstance()
            // Setting fields on a new Calendar keeps today's date. A hidden wheel is null and adds
            // 0, so with only hours and minutes shown at 09 and 30 the result is today at
            // 09:30:00.000.
            calendar.set(Calendar.HOUR_OF_DAY, hourPicker?.value ?: 0)
            calendar.set(Calendar.MINUTE, minutePicker?.value ?: 0)
            calendar.set(Calendar.SECOND, secondPicker?.value ?: 0)
            calendar.set(Calendar.MILLISECOND, 0)
            listener.onTimeSelect(calendar.time, submit)
            dialog.dismiss()
        }
    }

    /**
     * Adds a two-digit wheel from 0 to max, followed by label, e.g. "08" plus "h".
     */
    private fun addWheel(container: LinearLayout, max: Int, start: Int, label: String): NumberPicker {
        val picker = NumberPicker(context).apply {
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            minValue = 0
            maxValue = max
            // displayedValues needs exactly max + 1 entries, one for each value from minValue 0 to
            // max. %02d with Locale.US keeps ASCII digits, so 5 becomes "05".
            displayedValues = Array(max + 1) { String.format(Locale.US, "%02d", it) + label }
            value = start
            wrapSelectorWheel = cyclic
        }
        container.addView(picker, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        return picker
    }
}
