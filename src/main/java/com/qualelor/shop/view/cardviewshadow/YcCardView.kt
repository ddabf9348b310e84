package com.qualelor.shop.view.cardviewshadow

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet

/**
 * A card with a drop shadow, used as a container in layouts. CardView draws the rounded corners
 * and the shadow from the usual card attributes (cardCornerRadius, cardElevation, ...).
 */
class YcCardView : CardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
