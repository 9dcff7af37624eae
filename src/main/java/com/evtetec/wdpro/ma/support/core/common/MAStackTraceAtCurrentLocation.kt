/*
 * Returns the current thread's stack as one string, or as the message of a Throwable that is
 * created but not thrown.
 */
package com.evtetec.wdpro.ma.support.core.common

import java.util.Arrays

class MAStackTraceAtCurrentLocation() {
    companion object {

        fun get(): String {
            return Arrays.toString(Thread.currentThread().stackTrace)
        }

        fun getThrowable(): Throwable {
            return Throwable(get())
        }
    }
}
