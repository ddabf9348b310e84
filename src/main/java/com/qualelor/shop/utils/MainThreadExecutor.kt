/*
 * An Executor that posts every task to a Handler on the main Looper, so tasks run later on the UI
 * thread.
 */
package com.qualelor.shop.utils

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

class MainThreadExecutor : Executor {

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        mainThreadHandler.post(runnable)
    }
}
