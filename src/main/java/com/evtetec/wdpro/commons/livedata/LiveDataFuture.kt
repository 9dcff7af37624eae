package com.evtetec.wdpro.commons.livedata

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.commons.ResponseEvent
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The result of a [Future] as LiveData: once first observed, the future is awaited off the main
 * thread and its value (or the exception that ended it) is posted as a [ResponseEvent].
 */
open class LiveDataFuture<T>(private val future: Future<out T?>) : LiveData<ResponseEvent<T>>() {

    private var started = false

    override fun onActive() {
        if (!started) {
            started = true
            EXECUTOR.execute { postValue(await()) }
        }
    }

    private fun await(): ResponseEvent<T> {
        val event = ResponseEvent<T>()
        try {
            event.setResult(future.get())
        } catch (e: ExecutionException) {
            event.setException(e.cause ?: e)
        } catch (e: Exception) {
            event.setException(e)
        }
        return event
    }

    private companion object {
        val EXECUTOR: Executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "live-data-future").apply { isDaemon = true }
        }
    }
}
