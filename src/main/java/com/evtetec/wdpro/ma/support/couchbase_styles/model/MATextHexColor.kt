/*
 * Wraps the color string exactly as the CMS gives it, without parsing or validation.
 */
package com.evtetec.wdpro.ma.support.couchbase_styles.model

import kotlin.jvm.JvmInline

@JvmInline
value class MATextHexColor(val value: String)
