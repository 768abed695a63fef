/*
 * Lazily creates one single-thread executor on the first request; later calls return that same
 * stored instance.
 */
package com.obsalia.base.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object MvpUtil {
    private var executor: ExecutorService? = null
    fun getSingleThreadExecutor(): ExecutorService? {
        if (executor == null) executor = Executors.newSingleThreadExecutor()
        return executor
    }
}
