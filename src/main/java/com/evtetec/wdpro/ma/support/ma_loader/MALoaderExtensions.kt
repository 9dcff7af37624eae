/*
 * Extension functions that show and dismiss full-screen loader dialogs, either on a fragment's
 * child fragment manager or on an activity's support fragment manager. The two loader kinds are
 * kept apart by tag: FullScreenLoaderDialogFragment uses "FullScreenLoader" and
 * MAFullScreenLoaderFragment uses "MAFullScreenLoader", so each dismiss call looks only for the
 * tag that its matching show call used. Every call catches any exception and prints its stack
 * trace rather than passing it to the caller.
 */
package com.evtetec.wdpro.ma.support.ma_loader

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.tracking.ActivityTracking

/**
 * These are member extensions, so they can be called only inside a scope that implements this
 * interface, such as a fragment or activity that declares it.
 */
interface MALoaderExtensions {
  @ActivityTracking
  fun Fragment.showFullScreenLoader(config: FullScreenLoaderDialogFragment.Config) {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    try {
      val fragmentManager = childFragmentManager
      val dialogFragment = FullScreenLoaderDialogFragment.createNewInstance(config)

      // Adding with a tag but no container attaches the dialog fragment without a view parent. The
      // commit is asynchronous, so a dismiss issued before the transaction runs will not find it
      // yet. A commit after state is saved throws, and the catch below absorbs that.
      fragmentManager.beginTransaction().add(dialogFragment, "FullScreenLoader").commit()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  @ActivityTracking
  fun Fragment.dismissFullScreenLoader() {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    try {
      val fragmentManager = childFragmentManager
      fragmentManager.findFragmentByTag("FullScreenLoader")?.let {
        // The type and isAdded checks skip a tagged fragment that is not a dialog or is no longer
        // added. If no fragment has the tag, nothing happens.
        if (it is DialogFragment && it.isAdded) it.dismiss()
      }

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * The activity variants use the support fragment manager, and each manager keeps its own tags. A
   * loader shown here is therefore not found by the Fragment dismiss calls, and the reverse also
   * holds.
   */
  @ActivityTracking
  fun FragmentActivity.showFullScreenLoader(config: FullScreenLoaderDialogFragment.Config) {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    try {
      val fragmentManager = supportFragmentManager
      val dialogFragment = FullScreenLoaderDialogFragment.createNewInstance(config)

      fragmentManager.beginTransaction().add(dialogFragment, "FullScreenLoader").commit()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  @ActivityTracking
  fun FragmentActivity.dismissFullScreenLoader() {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    try {
      val fragmentManager = supportFragmentManager
      fragmentManager.findFragmentByTag("FullScreenLoader")?.let {
        if (it is DialogFragment && it.isAdded) it.dismiss()
      }

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Follows the same show flow, but builds the loader from MAFullScreenLoaderConfig and adds it
   * under a separate tag, so calls for one loader kind never touch the other.
   */
  fun Fragment.showMAFullScreenLoader(config: MAFullScreenLoaderConfig) {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    try {
      val fragmentManager = childFragmentManager
      val dialogFragment = MAFullScreenLoaderFragment.create(config)

      fragmentManager.beginTransaction().add(dialogFragment, "MAFullScreenLoader").commit()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun Fragment.dismissMAFullScreenLoader() {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    try {
      val fragmentManager = childFragmentManager
      fragmentManager.findFragmentByTag("MAFullScreenLoader")?.let {
        if (it is DialogFragment && it.isAdded) it.dismiss()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun FragmentActivity.showMAFullScreenLoader(config: MAFullScreenLoaderConfig) {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    try {
      val fragmentManager = supportFragmentManager
      val dialogFragment = MAFullScreenLoaderFragment.create(config)

      fragmentManager.beginTransaction().add(dialogFragment, "MAFullScreenLoader").commit()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Dismisses only what the activity-level showMAFullScreenLoader added under the same tag.
   */
  fun FragmentActivity.dismissMAFullScreenLoader() {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    try {
      val fragmentManager = supportFragmentManager
      fragmentManager.findFragmentByTag("MAFullScreenLoader")?.let {
        if (it is DialogFragment && it.isAdded) it.dismiss()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
