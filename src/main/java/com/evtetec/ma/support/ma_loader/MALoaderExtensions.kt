/*
 * Extension functions that show and dismiss a full-screen loader dialog from a Fragment, through
 * its childFragmentManager, or from a FragmentActivity, through its supportFragmentManager; a
 * class implements the interface to bring them into scope. The deprecated pair adds
 * FullScreenLoaderDialogFragment under tag "FullScreenLoader", and the newer pair adds
 * MAFullScreenLoaderFragment under "MAFullScreenLoader". Dismissal looks the dialog up by tag in
 * the same manager, so a loader must be dismissed through the same host type it was shown from.
 * Every method catches any exception and only prints it.
 */
package com.evtetec.ma.support.ma_loader

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import annotations.DeprecatedApi

interface MALoaderExtensions {

    @DeprecatedApi
    fun Fragment.showFullScreenLoader(config: FullScreenLoaderDialogFragment.Config) {
        try {
            val dialogFragment =
                FullScreenLoaderDialogFragment.createNewInstance(config)
            // commit() only schedules the add, so the tag cannot be found until the transaction
            // runs; nothing checks for an existing loader, so a second call adds a second dialog.
            childFragmentManager.beginTransaction()
                .add(dialogFragment, "FullScreenLoader")
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @DeprecatedApi
    fun Fragment.dismissFullScreenLoader() {
        try {
            val fragment = childFragmentManager.findFragmentByTag("FullScreenLoader")
            if (fragment != null) {
                // A fragment under this tag that is not an added DialogFragment is left untouched.
                if (fragment is DialogFragment && fragment.isAdded) {
                    (fragment as DialogFragment).dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @DeprecatedApi
    fun FragmentActivity.showFullScreenLoader(config: FullScreenLoaderDialogFragment.Config) {
        try {
            val dialogFragment =
                FullScreenLoaderDialogFragment.createNewInstance(config)
            // This is the activity-level manager, so a loader shown here cannot be found by the
            // Fragment variant's childFragmentManager lookup.
            supportFragmentManager.beginTransaction()
                .add(dialogFragment, "FullScreenLoader")
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @DeprecatedApi
    fun FragmentActivity.dismissFullScreenLoader() {
        try {
            val fragment =
                supportFragmentManager.findFragmentByTag("FullScreenLoader")
            if (fragment != null) {
                if (fragment is DialogFragment && fragment.isAdded) {
                    (fragment as DialogFragment).dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Will show the MA FullScreenLoader.
     */
    fun Fragment.showMAFullScreenLoader(config: MAFullScreenLoaderConfig) {
        try {
            val dialogFragment =
                MAFullScreenLoaderFragment.create(config)
            // The distinct tag keeps the MA loader separate, so dismissMAFullScreenLoader never
            // removes a deprecated loader and vice versa.
            childFragmentManager.beginTransaction()
                .add(dialogFragment, "MAFullScreenLoader")
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Will dismiss the MA FullScreenLoader if present.
     */
    fun Fragment.dismissMAFullScreenLoader() {
        try {
            val fragment = childFragmentManager.findFragmentByTag("MAFullScreenLoader")
            if (fragment != null) {
                if (fragment is DialogFragment && fragment.isAdded) {
                    (fragment as DialogFragment).dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Will show the MA FullScreenLoader.
     */
    fun FragmentActivity.showMAFullScreenLoader(config: MAFullScreenLoaderConfig) {
        try {
            val dialogFragment =
                MAFullScreenLoaderFragment.create(config)
            supportFragmentManager.beginTransaction()
                .add(dialogFragment, "MAFullScreenLoader")
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Will dismiss the MA FullScreenLoader if present.
     */
    fun FragmentActivity.dismissMAFullScreenLoader() {
        try {
            val fragment =
                supportFragmentManager.findFragmentByTag("MAFullScreenLoader")
            if (fragment != null) {
                if (fragment is DialogFragment && fragment.isAdded) {
                    (fragment as DialogFragment).dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
