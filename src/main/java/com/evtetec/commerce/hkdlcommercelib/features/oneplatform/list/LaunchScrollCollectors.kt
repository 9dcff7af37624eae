/*
 * Starts the section-selection and scroll-position collectors in the given scope, and both stop
 * when that scope is cancelled.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun OnePlatformListFragment.launchScrollCollectors(scope: CoroutineScope) {
    // Each collector suspends while it collects, so each gets its own coroutine. Awaiting them in
    // sequence would keep the second from ever starting.
    scope.launch { collectSectionSelection() }
    scope.launch { collectScrollToPosition() }
}
