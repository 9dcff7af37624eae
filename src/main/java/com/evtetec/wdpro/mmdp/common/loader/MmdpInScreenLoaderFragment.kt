package com.evtetec.wdpro.mmdp.common.loader

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.MmdpBaseFragment

class MmdpInScreenLoaderFragment : MmdpBaseFragment() {
    override fun layoutId(): Int = R.layout.mmdp_fragment_loader

    /**
     * This fragment needs no dependencies, so there is nothing to inject.
     */
    override fun initDependencyInjection() {
        //no-op
    }

    companion object {
        const val TAG = "LOADER_FRAGMENT_TAG"

        /**
         * No history and no push, since the loader is not kept in the back stack.
         */
        fun createNavigationEntry(): FragmentNavigationEntry {
            // Each call builds a new fragment, so every entry holds its own instance.
            return MmdpInScreenLoaderFragment().run {
                FragmentNavigationEntry.Builder(this)
                    .withTag(TAG)
                    .noHistory()
                    .noPush()
                    .build()
            }
        }
    }
}
