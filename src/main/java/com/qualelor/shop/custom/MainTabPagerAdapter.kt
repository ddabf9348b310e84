/*
 * Supplies the pages of the main tab pager: five fragments are created once in init and returned
 * by position, while the page count and titles come from the categories list passed in. Pages and
 * categories are matched only by order, so categories must list its entries in the same order as
 * mFragments.
 */
package com.qualelor.shop.custom

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.qualelor.shop.bean.Menu
import com.qualelor.shop.ui.order.fragment.FragmentOrderV2
import com.qualelor.shop.ui.orderhistory.fragment.FragmentOrderHistory
import com.qualelor.shop.ui.other.fragment.FragmentSetting
import com.qualelor.shop.ui.pickup.fragment.FragmentPickup
import com.qualelor.shop.ui.preparing.fragment.FragmentPreparing

class MainTabPagerAdapter(fm: FragmentManager, mContext: Context, val categories: List<Menu>) : FragmentStatePagerAdapter(fm) {

    private var mFragments: ArrayList<Fragment> = ArrayList()

    init {

        mFragments.add(FragmentOrderV2.newInstance())
        mFragments.add(FragmentPreparing.newInstance()) // Preparing Order
        mFragments.add(FragmentPickup.newInstance()) // on Going order
        mFragments.add(FragmentOrderHistory.newInstance())
        mFragments.add(FragmentSetting())
    }

    override fun getCount(): Int {
        return categories.size
    }

    /**
     * Positions 0 to 3 return the fragment at the same index, and any other position, such as 4 or
     * 6, returns the settings fragment at index 4.
     */
    override fun getItem(position: Int): Fragment? {
        return when (position) {
            0 -> mFragments[0] // Order Fragment
            1 -> mFragments[1] // Preparing
            2 -> mFragments[2] // on Going
            3 -> mFragments[3] // Order History
            else -> mFragments[4] // Setting
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return categories[position].name
    }
}
