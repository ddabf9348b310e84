/*
 * Pairs a menu name with an integer icon; the id argument is not kept.
 */
package com.qualelor.shop.bean

class Menu(id:Int,val name:String,val icon:Int)
