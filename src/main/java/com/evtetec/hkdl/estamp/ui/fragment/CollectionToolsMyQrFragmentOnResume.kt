package com.evtetec.hkdl.estamp.ui.fragment

// Does nothing when run.
internal object CollectionToolsMyQrFragmentOnResume : Runnable {
    /**
     * As a singleton object it holds no state, and every caller shares one instance.
     */
    override fun run() {
    }
}
