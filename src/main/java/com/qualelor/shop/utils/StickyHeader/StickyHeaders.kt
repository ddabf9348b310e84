package com.qualelor.shop.utils.StickyHeader

/**
 * Implemented by an adapter to tell which of its positions are section headers.
 */
interface StickyHeaders {
    fun isStickyHeader(position: Int): Boolean
}
