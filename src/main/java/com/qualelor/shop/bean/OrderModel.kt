/*
 * Holds one DataItem together with a section index that starts at -1.
 */
package com.qualelor.shop.bean

import com.qualelor.shop.bean.listing.DataItem

class OrderModel {
    var sectionList : Int= -1
    var item : DataItem? =null
}
