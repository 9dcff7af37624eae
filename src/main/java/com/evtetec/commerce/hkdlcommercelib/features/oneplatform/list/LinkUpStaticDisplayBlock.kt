/*
 * Starts the list fragment's UI bindings as separate coroutines in the given scope, so each runs
 * independently and a suspended one does not hold up the rest. Eighteen launches run
 * LinkUpStaticDisplayItem blocks built from the fragment, and one inline launch collects the view
 * model's heading text visibility.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LinkUpStaticDisplayBlock(private val fragment: OnePlatformListFragment) {
    /**
     * Returns as soon as all coroutines are launched without waiting for them; they run until they
     * finish or the passed scope is cancelled, so that scope's lifetime bounds every binding.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch(block = LinkUpStaticDisplayItem1(fragment))
        scope.launch(block = LinkUpStaticDisplayItem2(fragment))
        scope.launch(block = LinkUpStaticDisplayItem3(fragment))
        scope.launch(block = LinkUpStaticDisplayItem4(fragment))
        scope.launch(block = LinkUpStaticDisplayItem5(fragment))
        scope.launch(block = LinkUpStaticDisplayItem6(fragment))
        scope.launch(block = LinkUpStaticDisplayItem7(fragment))
        scope.launch(block = LinkUpStaticDisplayItem8(fragment))
        scope.launch {
            val headingTextVisibility = fragment.viewModel.headingTextVisibility
            // collectLatest cancels the collector's work for an older visibility value when a
            // newer one arrives, so only the latest value's handling is sure to complete.
            headingTextVisibility.collectLatest(HeadingTextVisibilityCollector(fragment))
        }
        scope.launch(block = LinkUpStaticDisplayItem10(fragment))
        scope.launch(block = LinkUpStaticDisplayItem11(fragment))
        scope.launch(block = LinkUpStaticDisplayItem12(fragment))
        scope.launch(block = LinkUpStaticDisplayItem13(fragment))
        scope.launch(block = LinkUpStaticDisplayItem14(fragment))
        scope.launch(block = LinkUpStaticDisplayItem15(fragment))
        scope.launch(block = LinkUpStaticDisplayItem16(fragment))
        scope.launch(block = LinkUpStaticDisplayItem17(fragment))
        scope.launch(block = LinkUpStaticDisplayItem18(fragment))
        scope.launch(block = LinkUpStaticDisplayItem19(fragment))
    }
}
