/*
 * Loads a Lottie composition from a raw resource or a URL and reports the outcome to a callback as
 * a Result. Each load first registers this object as an observer of the injected lifecycle. It
 * then saves a way to remove the previous load's listeners and stores the new task and listeners
 * in fields. On ON_STOP, the listeners of the current load and of every earlier load are removed
 * and the fields are cleared. A load still running at stop therefore does not reach its callback.
 */
package com.evtetec.wdpro.mmdp.common.lottie

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.evtetec.wdpro.ma.support.core.result.Result
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import javax.inject.Inject

@Instrumented
class MmdpLottieAnimationCompositionOwner @Inject constructor(
        @MmdpLottieOwnerLifecycle private val lifecycle: Lifecycle) : LifecycleObserver {
    private var lottieTask: LottieTask<LottieComposition>? = null
    private var successListener: LottieListener<LottieComposition>? = null
    private var failureListener: LottieListener<Throwable>? = null
    /**
     * Each entry detaches one superseded load's listeners from its own task. They run and are
     * emptied only in onStop.
     */
    private val earlierLoadRemovals = mutableListOf<() -> Unit>()

    fun loadCompositionRawRes(context: Context, res: Int, onCompositionResult: (Result<LottieComposition>) -> Unit) {
        // registered so the listeners are released when the lifecycle stops
        lifecycle.addObserver(this)
        // A new load overwrites these fields. Earlier loads' listeners are kept aside so they are
        // also removed on stop.
        keepEarlierLoadRemovable()
        successListener = LottieListener {
            LogInstrumentation.d("Animation", "Composition loaded")
            onCompositionResult(Result.Success(it))
        }
        failureListener = LottieListener {
            LogInstrumentation.d("Animation", "Composition load failed")
            // Lottie reports failures as a Throwable, which is wrapped in an Exception for the
            // Result.
            onCompositionResult(Result.Failure(Exception(it)))
        }

        lottieTask = LottieCompositionFactory.fromRawRes(context, res)
                .addListener(successListener)
                .addFailureListener(failureListener)
    }

    fun loadCompositionUrl(context: Context, url: String, onCompositionResult: (Result<LottieComposition>) -> Unit) {
        // Same order of steps as loadCompositionRawRes. Only the composition source differs.
        lifecycle.addObserver(this)
        keepEarlierLoadRemovable()
        successListener = LottieListener {
            LogInstrumentation.d("Animation", "Composition loaded")
            onCompositionResult(Result.Success(it))
        }
        failureListener = LottieListener {
            LogInstrumentation.d("Animation", "Composition load failed")
            onCompositionResult(Result.Failure(Exception(it)))
        }

        lottieTask = LottieCompositionFactory.fromUrl(context, url)
                .addListener(successListener)
                .addFailureListener(failureListener)
    }

    private fun keepEarlierLoadRemovable() {
        // Before the first load, or after onStop cleared the task, there is nothing earlier to
        // remove.
        val task = lottieTask ?: return
        // Copied into locals so the lambda keeps this load's listeners after the fields are
        // reassigned.
        val success = successListener
        val failure = failureListener
        earlierLoadRemovals.add {
            task.removeListener(success)
            task.removeFailureListener(failure)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        lottieTask?.apply {
            removeListener(successListener)
            removeFailureListener(failureListener)
        }
        // Earlier loads are detached too, so a slow superseded task cannot deliver after stop.
        earlierLoadRemovals.forEach { it() }
        // Emptied so a later stop does not run the same removals again.
        earlierLoadRemovals.clear()

        successListener = null
        failureListener = null
        lottieTask = null
    }
}
