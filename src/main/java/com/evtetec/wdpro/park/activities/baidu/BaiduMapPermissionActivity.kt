package com.evtetec.wdpro.park.activities.baidu

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cf.b_2

import com.evtetec.wdpro.support.activities.f_2

/**
 * Activity class to be used as destination of
 * request to ask for permission to access user's location
 */
class BaiduMapPermissionActivity : f_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Navigate only on a fresh start; when savedInstanceState exists the activity is being
        // recreated and its screen state comes back with it.
        if (savedInstanceState == null) {
            val baiduPermissionFragmentEntry = b_2.g()
            navigator.u(baiduPermissionFragmentEntry).h().navigate()
        }
    }

    companion object {
        /**
         * Lets Java callers write BaiduMapPermissionActivity.getIntent(context) without going
         * through Companion.
         */
        @JvmStatic
        fun getIntent(context : Context): Intent {
            return Intent(context, BaiduMapPermissionActivity::class.java)
        }
    }
}
