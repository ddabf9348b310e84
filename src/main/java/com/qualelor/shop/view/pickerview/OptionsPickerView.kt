package com.qualelor.shop.view.pickerview

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.NumberPicker

/**
 * A dialog with one wheel over the items' toString(). Submit reports the chosen index to the
 * listener and closes the dialog; cancel only closes it.
 */
class OptionsPickerView<T>(
    private val context: Context,
    private val listener: OnOptionsSelectListener,
    private val submitText: String?,
    private val cancelText: String?,
    private val titleText: String?,
    private val outSideCancelable: Boolean
) {
    private var items: List<T> = emptyList()
    private var selectedOption = 0

    fun setPicker(optionsItems: List<T>) {
        items = optionsItems
    }

    /**
     * The index the wheel starts on. An index outside the items starts it on the nearest end.
     */
    fun setSelectOptions(option1: Int) {
        selectedOption = option1
    }

    /**
     * Does nothing while there are no items to choose from.
     */
    fun show() {
        if (items.isEmpty()) {
            return
        }
        val picker = NumberPicker(context).apply {
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            minValue = 0
            maxValue = items.size - 1
            displayedValues = items.map { it.toString() }.toTypedArray()
            value = selectedOption.coerceIn(0, items.size - 1)
            wrapSelectorWheel = false
        }
        val container = FrameLayout(context)
        container.addView(picker, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER))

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
            listener.onOptionsSelect(picker.value, 0, 0, submit)
            dialog.dismiss()
        }
    }
}
