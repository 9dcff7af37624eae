/*
 * Pull-to-refresh header that shows a Lottie loader and a message. The constructor inflates its
 * layout and binds the three lateinit views, so every callback relies on construction having
 * finished first. Of the refresh callbacks, only onUIRefreshPrepare acts: it blanks the message
 * and starts the loader animation, while position, begin, complete and reset do nothing.
 */
package com.evtetec.wdpro.recommender.ui.join_vq

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PtrBaseContainer

import themer.RecommenderThemer

import handler.PtrUIHandler

import indicator.PtrIndicator

import recommender.R

import lottie.playAnimation

class JoinVirtualQueuePtrHeader: FrameLayout, PtrUIHandler {
    private lateinit var container: LinearLayout
    private lateinit var message: TextView
    private lateinit var loader: LottieAnimationView

    // Always reads as null; assignments are ignored
    var recommenderThemer: RecommenderThemer?
        get() = null
        set(value) {}

    constructor(context: Context): super(context) {
        initViews()
    }

    private fun initViews() {

        // inflate returns a plain View, which has no addView, so addView binds to this FrameLayout
        // and attaches the inflated tree to it.
        with(View.inflate(context, R.layout.join_virtual_queue_ptr_header, null)) {
            container = findViewById(R.id.join_virtual_queue_ptr_header_container)
            message = findViewById(R.id.join_virtual_queue_ptr_loading_message)
            loader = findViewById(R.id.join_virtual_queue_ptr_loader_animation_view)
            addView(this)
        }
    }

    override fun onUIPositionChange(
        frame: PtrBaseContainer,
        isUnderTouch: Boolean,
        status: Byte,
        ptrIndicator: PtrIndicator
    ) {
        // no-op
    }

    override fun onUIRefreshBegin(frame: PtrBaseContainer) {
        //no-op
    }

    override fun onUIRefreshComplete(frame: PtrBaseContainer?) {
    }

    override fun onUIRefreshPrepare(frame: PtrBaseContainer?) {
        // Clears any earlier message before the loader starts.
        message.text = null
        loader.playAnimation(null, true)
    }

    override fun onUIReset(frame: PtrBaseContainer) {
        //no-op
    }
}
