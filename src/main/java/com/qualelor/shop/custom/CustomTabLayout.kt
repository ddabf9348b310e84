/*
 * Replaces the plain tabs a TabLayout builds from a ViewPager with custom views that show an icon
 * and a name for each page, taken from the MainTabPagerAdapter's categories. setupWithViewPager
 * must run before setCurrent: it stores the pager that setCurrent reads for the tab count, and it
 * gives each tab the views that setCurrent finds by id. The three view fields only ever point at
 * the most recently inflated tab layout.
 */
package com.qualelor.shop.custom

import android.annotation.SuppressLint
import android.content.Context
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.flydeliveries.shop.R

class CustomTabLayout : TabLayout {
    private var imgIcon: ImageView? = null
    private var txtName: TextView? = null
    private var layout: LinearLayout? = null
    private var viewPager: ViewPager? = null
    // mContext is View's own field here: the constructors below set it to the same context.

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)
        this.viewPager = viewPager

        // The parent call has already added one plain tab per page, so they are cleared here and
        // each page ends up with exactly one tab, the custom one added below.
        this.removeAllTabs()

        // The pager and its adapter must be non-null and a MainTabPagerAdapter, because the icons
        // and names come from its categories list, indexed the same way as the pages.
        val adapter = viewPager?.adapter as MainTabPagerAdapter

        for (i in 0 until adapter.count) {

            val tab = newTab()

            // A new layout is inflated on each pass because one view can only have one parent, so
            // it cannot be shared between tabs.
            initTextView()

            layout?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layout?.setPadding(0, 0, 0, 0)

            tab.customView = layout

            imgIcon?.setImageResource(adapter.categories[i].icon)
            txtName?.text = adapter.categories[i].name

            tab.text = adapter.getPageTitle(i)
            this.addTab(tab)

        }

    }

    @SuppressLint("InflateParams")
    private fun initTextView() {
        val inflater = LayoutInflater.from(mContext)
        layout = inflater.inflate(R.layout.main_item_tab, null) as LinearLayout
        imgIcon = layout?.findViewById(R.id.imgIcon)
        txtName = layout?.findViewById(R.id.txtName)

    }

    /**
     * Tints the tab at position with colorPrimary and every other tab with colorLightGray; with
     * five pages and position 2, tabs 0, 1, 3 and 4 turn gray, and a position outside the range
     * leaves every tab gray.
     */
    fun setCurrent(position: Int) {
        for (i in 0 until viewPager?.adapter!!.count) {
            val tab = getTabAt(i)
            if (i == position) {
                (tab?.customView?.findViewById<ImageView>(R.id.imgIcon) as ImageView).setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary))

                (tab?.customView?.findViewById<TextView>(R.id.txtName) as TextView).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))

            } else {
                (tab?.customView?.findViewById<ImageView>(R.id.imgIcon) as ImageView).setColorFilter(ContextCompat.getColor(mContext, R.color.colorLightGray))
                (tab?.customView?.findViewById<TextView>(R.id.txtName) as TextView).setTextColor(ContextCompat.getColor(mContext, R.color.colorLightGray))

            }
        }
    }
}
