/*
 * Delays text-change callbacks so the listener hears only the latest change, once typing has
 * paused for interval milliseconds. Each change cancels the pending message, stores its arguments
 * in fields and posts a new delayed message. The handler then delivers those stored values. The
 * watcher registers itself with the lifecycle at construction, so a pause drops any pending
 * delivery.
 */
package com.evtetec.wdpro.support.views

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DebouncedTextWatcher(
    private val lifecycle: Lifecycle,
    private val listener: DebouncedTextListener,
    private val interval: Long = 300
) : TextWatcher, LifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    private var text: String? = null
    private var start = 0
    private var before = 0
    private var count = 0

    /**
     * Runs on the main looper, so the listener is always called on the main thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == TEXT_CHANGED_MSG) {
                listener.onDebouncedTextChanged(text, start, before, count)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Example: with interval 300, changes at 0 ms and 200 ms give one callback at 500 ms,
        // carrying the second change's values.
        handler.removeMessages(TEXT_CHANGED_MSG)
        val message = handler.obtainMessage(TEXT_CHANGED_MSG)
        text = s?.toString()
        this.start = start
        this.before = before
        this.count = count
        handler.sendMessageDelayed(message, interval)
    }

    override fun afterTextChanged(s: Editable?) {
        // unused
    }

    /**
     * A change still pending at pause is discarded and is not delivered on resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun removeMessages() {
        handler.removeMessages(TEXT_CHANGED_MSG)
    }

    interface DebouncedTextListener {
        fun onDebouncedTextChanged(
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        )
    }

    companion object {
        private const val TEXT_CHANGED_MSG = 1
    }
}
