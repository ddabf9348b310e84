package com.qualelor.shop.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.support.annotation.ArrayRes
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.flydeliveries.shop.R

/**
 * An action sheet at the bottom of the screen: a rounded block with one row per item, and a
 * separate cancel row below it. The views are built in code.
 *
 * Tapping an item closes the sheet and reports the item's index; the cancel row, a touch outside
 * or back only close it.
 *
 * [style] is the sheet style; only the bottom sheet (1) exists.
 */
class UIActionSheetView(context: Context?, style: Int) : Dialog(requireNotNull(context)) {

    fun interface OnSheetItemListener {
        fun onClick(index: Int)
    }

    /**
     * The cancel row. Callers may change its text, e.g. after the language changes.
     */
    val txt_cancel: TextView

    private val itemsLayout: LinearLayout
    private val itemViews = mutableListOf<TextView>()
    private var itemsTextColor = DEFAULT_TEXT_COLOR

    init {
        val sheetContext = this.context
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val root = LinearLayout(sheetContext).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(10f), 0, dpToPx(10f), dpToPx(10f))
        }

        itemsLayout = LinearLayout(sheetContext).apply {
            orientation = LinearLayout.VERTICAL
            background = roundedBackground()
        }
        root.addView(itemsLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        txt_cancel = createRow(sheetContext).apply {
            text = sheetContext.getString(R.string.cancel)
            setTypeface(typeface, Typeface.BOLD)
            background = roundedBackground()
            setOnClickListener { dismiss() }
        }
        val cancelParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancelParams.topMargin = dpToPx(10f)
        root.addView(txt_cancel, cancelParams)

        setContentView(root)
        setCanceledOnTouchOutside(true)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Replaces the rows with the entries of the string array. A tap on row i closes the sheet and
     * calls listener.onClick(i).
     */
    fun setItems(@ArrayRes itemsId: Int, listener: OnSheetItemListener) {
        itemsLayout.removeAllViews()
        itemViews.clear()
        val items = context.resources.getStringArray(itemsId)
        items.forEachIndexed { index, item ->
            if (index > 0) {
                val line = View(context)
                line.setBackgroundColor(LINE_COLOR)
                itemsLayout.addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            }
            val row = createRow(context).apply {
                text = item
                setTextColor(itemsTextColor)
                setOnClickListener { dismiss(); listener.onClick(index) }
            }
            itemViews.add(row)
            itemsLayout.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Margins of the cancel row, in dp.
     */
    fun setCancelMessageMargin(left: Float, top: Float, right: Float, bottom: Float) {
        val params = txt_cancel.layoutParams as LinearLayout.LayoutParams
        params.setMargins(dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom))
        txt_cancel.layoutParams = params
    }

    fun setCancelColor(color: Int) {
        txt_cancel.setTextColor(color)
    }

    /**
     * Applies to the current rows and to rows added by later setItems calls.
     */
    fun setItemsTextColor(color: Int) {
        itemsTextColor = color
        for (row in itemViews) {
            row.setTextColor(color)
        }
    }

    /**
     * How dark the screen behind the sheet gets, from 0 (not at all) to 1 (black).
     */
    fun setDimAmount(amount: Float) {
        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setDimAmount(amount)
        }
    }

    private fun createRow(rowContext: Context): TextView {
        return TextView(rowContext).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(DEFAULT_TEXT_COLOR)
            val padding = dpToPx(14f)
            setPadding(padding, padding, padding, padding)
        }
    }

    private fun roundedBackground(): GradientDrawable {
        return GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dpToPx(12f).toFloat()
        }
    }

    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }

    companion object {
        private const val DEFAULT_TEXT_COLOR = 0xFF007AFF.toInt()
        private const val LINE_COLOR = 0xFFDDDDDD.toInt()
    }
}
