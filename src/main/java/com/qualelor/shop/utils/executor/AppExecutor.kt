/*
 * Holds the executor meant for disk work and hands it out through diskIO.
 */
package com.qualelor.shop.utils.executor

import java.util.concurrent.Executor

import javax.inject.Singleton

@Singleton
class AppExecutor(private val diskIO: Executor, mainThread: Executor) {

    fun diskIO() = diskIO
}
