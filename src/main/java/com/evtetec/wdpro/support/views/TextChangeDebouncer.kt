/*
 * Debounces text edits: each change is recorded and only the latest is forwarded to a
 * TextChangeListener once no newer edit arrives within the interval. The edit's arguments sit in
 * fields that onTextChanged writes and a main-looper Handler reads when its delayed message fires.
 * As a lifecycle observer it drops any pending delivery on pause.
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

class TextChangeDebouncer(private val lifecycle: Lifecycle,
                          private val listener: TextChangeListener,
                          private val interval: Long = 300L) : TextWatcher, LifecycleObserver {

    private val handler: Handler
    private var text: String? = null
    private var start = 0
    private var before = 0
    private var count = 0

    init {
        lifecycle.addObserver(this)
        // The main looper means the listener is always called on the main thread, with the field
        // values current at delivery time.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    TEXT_CHANGED_MSG -> listener.onTextChanged(text, start, before, count)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // no-op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Cancelling the pending message is what debounces: with a 300 ms interval and keystrokes
        // 100 ms apart, only the last one is delivered, 300 ms after it.
        handler.removeMessages(TEXT_CHANGED_MSG)
        val message = handler.obtainMessage(TEXT_CHANGED_MSG)
        text = s?.toString()
        this.start = start
        this.before = before
        this.count = count
        handler.sendMessageDelayed(message, interval)
    }

    interface TextChangeListener {
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun removeMessages() {
        handler.removeMessages(TEXT_CHANGED_MSG)
    }

    companion object {
        private const val TEXT_CHANGED_MSG = 1
    }
}
