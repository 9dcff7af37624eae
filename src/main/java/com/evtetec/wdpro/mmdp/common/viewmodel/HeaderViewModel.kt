/*
 * Implements HeaderActions by writing each request into its own MutableLiveData, which a header
 * view observes to render the title, its accessibility focus and visibility, the content
 * description, an optional right-side view, and the back or close icons. Every setter assigns
 * .value, so callers must be on the main thread. The latest value of each field stays available to
 * new observers.
 */
package com.evtetec.wdpro.mmdp.common.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

class HeaderViewModel @Inject constructor() : ViewModel(), HeaderActions {

    internal val headerTitleLiveData = MutableLiveData<String?>()
    internal val headerTitleContentDescriptionLiveData = MutableLiveData<String>()
    /**
     * Shares its name with focusTitleForAccessibility below, which is the only method that writes
     * it.
     */
    internal val focusTitleForAccessibility = MutableLiveData<Boolean>()
    internal val showTitleLiveData = MutableLiveData<Boolean>()
    /**
     * Holds a View. removeRightView sets it to null to mark that no right view is present.
     */
    internal val rightViewTextLiveData = MutableLiveData<View?>()
    internal val showBackNavigationIconLiveData = MutableLiveData<Boolean>()
    internal val showCloseNavigationIconLiveData = MutableLiveData<Boolean>()

    override fun updateTitle(title: String?) {
        // The title may be null.
        headerTitleLiveData.value = title
    }

    override fun focusTitleForAccessibility(focus: Boolean) {
        focusTitleForAccessibility.value = focus
    }

    override fun showTitle(show: Boolean) {
        showTitleLiveData.value = show
    }

    override fun updateTitleContentDescription(description: String) {
        headerTitleContentDescriptionLiveData.value = description
    }

    override fun addRightView(view: View) {
        rightViewTextLiveData.value = view
    }

    override fun removeRightView() {
        rightViewTextLiveData.value = null
    }

    override fun showBackNavigationIcon(show: Boolean) {
        showBackNavigationIconLiveData.value = show
    }

    override fun showCloseNavigationIcon(show: Boolean) {
        showCloseNavigationIconLiveData.value = show
    }
}
