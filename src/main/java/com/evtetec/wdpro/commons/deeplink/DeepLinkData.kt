/*
 * Pairs a deep link Uri with an optional Bundle of extras.
 */
package com.evtetec.wdpro.commons.deeplink

import android.net.Uri
import android.os.Bundle

data class DeepLinkData(
    val uri: Uri,
    val bundle: Bundle?
)
