/*
 * Empty open base class that repositories can extend; it declares no members.
 */
package com.qualelor.shop.network.base

open class BaseRepository
