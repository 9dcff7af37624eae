@file:JvmName("DaggerOptionalFoundationStackActivityKt")

package com.evtetec.wdpro.ma.support.core.common

import android.app.Activity
import com.evtetec.wdpro.support.widget.TaltaTo
import app.di2.ViewIds

/**
 * The current layout must hold a TaltaTo with ViewIds.toolbar, or this throws.
 */
fun Activity.getHeader(): TaltaTo = findViewById(ViewIds.toolbar)
