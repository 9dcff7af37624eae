/*
 * Connects a view's clicks to the action handler through DebouncedClickListener's
 * onDebouncedClick, passing on the CTA's action and analytics.
 */
package com.evtetec.wdpro.support.util

import android.view.View

import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.views.DebouncedClickListener

fun setupAction(vw: View, cta: CTA, actionHandler: ActionHandler) =
        vw.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                actionHandler.handleAction(cta.action, cta.analytics)
            }
        })
