/*
 * Holds a message and an Error; code is taken by the constructor but not kept as a property.
 */
package com.qualelor.shop.network.base

import com.qualelor.shop.bean.Error

class Info(code: Int, val message: String, val error: Error)
