package com.qualelor.shop.view.pickerview

import android.content.Context

/**
 * Collects the texts and behaviour of an options picker; build() makes the picker.
 *
 * windowHeight and windowWidth are the navigation bar's size as the callers measure it. The picker
 * is a dialog that the system already keeps inside the usable screen, so they need no handling.
 */
class MyOptionsPickerBuilder(
    private val context: Context,
    private val listener: OnOptionsSelectListener,
    windowHeight: Int,
    windowWidth: Int
) {
    private var submitText: String? = null
    private var cancelText: String? = null
    private var titleText: String? = null
    private var outSideCancelable = true

    fun setSubmitText(text: String): MyOptionsPickerBuilder {
        submitText = text
        return this
    }

    fun setCancelText(text: String): MyOptionsPickerBuilder {
        cancelText = text
        return this
    }

    fun setTitleText(text: String): MyOptionsPickerBuilder {
        titleText = text
        return this
    }

    /**
     * False keeps the picker open when the user touches outside it.
     */
    fun setOutSideCancelable(cancelable: Boolean): MyOptionsPickerBuilder {
        outSideCancelable = cancelable
        return this
    }

    fun <T> build(): OptionsPickerView<T> {
        return OptionsPickerView(context, listener, submitText, cancelText, titleText, outSideCancelable)
    }
}
