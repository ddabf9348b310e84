package com.qualelor.shop.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Overlay for a screen's loading and "nothing to show" states: a centred ProgressBar while loading,
 * a centred message otherwise, and nothing at all once hidden.
 *
 * It starts hidden (GONE) unless the layout sets android:visibility; a layout that shows it from
 * the start gets the loading state.
 */
class InfoView : FrameLayout {

    private val progressBar: ProgressBar
    private val txtInfo: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        progressBar = ProgressBar(context).apply {
            isIndeterminate = true
        }
        addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        val padding = dpToPx(16f)
        txtInfo = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setPadding(padding, padding, padding, padding)
            visibility = View.GONE
        }
        addView(txtInfo, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        // While loading, taps must not reach the views underneath.
        isClickable = true

        val styled = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.visibility))
        val hasVisibility = styled.hasValue(0)
        styled.recycle()
        if (!hasVisibility) {
            visibility = View.GONE
        }
    }

    /**
     * Shows the spinner over the screen and blocks touches until hide() or showInfo().
     */
    fun showLoading() {
        txtInfo.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        isClickable = true
        visibility = View.VISIBLE
    }

    /**
     * Shows the message in place of the spinner. Touches pass through to the views underneath.
     */
    fun showInfo(message: String) {
        progressBar.visibility = View.GONE
        txtInfo.text = message
        txtInfo.visibility = View.VISIBLE
        isClickable = false
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }
}
