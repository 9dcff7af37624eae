/*
 * Drives a RecyclerView of selectable avatars that switches between a loading row, an empty list
 * and the avatar list. It registers a LoadingAdapter and a SelectableAvatarDelegateAdapter as
 * delegates keyed by view type. It keeps its own copy of the shown avatars for id lookups and
 * reports their count to the selectable delegate through OnAvatarAccessibility.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.content.Context

import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants

import androidx.collection.SparseArrayCompat

class AvatarMainAdapter(
    context: Context,
    onAvatarClickListener: SelectableAvatarDelegateAdapter.OnAvatarClickListener
) : ProfileRecyclerViewAdapter(), SelectableAvatarDelegateAdapter.OnAvatarAccessibility {

    companion object {
        private const val VIEWS_TYPES_COUNT = 2
        private const val FIRST_AVATAR_POSITION = 0
    }

    private val loaderViewType = LoadingAdapter.LoadingViewType(context.getString(R.string.avatar_loading_message))
    private val uiAvatars = mutableListOf<UiAvatar>()

    init {
        delegateAdapters = SparseArrayCompat(VIEWS_TYPES_COUNT)
        delegateAdapters.put(loaderViewType.viewType, LoadingAdapter())
        delegateAdapters.put(RecyclerViewConstants.VIEW_AVATAR_SELECTOR_TYPE, SelectableAvatarDelegateAdapter(onAvatarClickListener, this))
    }

    /**
     * Does nothing unless the delegate stored under key 12 is a SelectableAvatarDelegateAdapter.
     */
    fun enableAvatarSpinner(value: Boolean) {
        (delegateAdapters.get(12) as? SelectableAvatarDelegateAdapter)?.setEnableAvatarSpinner(value)
    }

    fun getAvatar(position: Int): UiAvatar = items[position] as UiAvatar

    /**
     * Returns the index of the first avatar with this id in the list last passed to showAvatars,
     * or -1 when there is none.
     */
    fun getAvatarPosition(uiAvatarId: String): Int {
        uiAvatars.forEachIndexed { index, uiAvatar ->
            if (uiAvatar.id == uiAvatarId) {
                return index
            }
        }
        return -1
    }

    override val uiAvatarsSize: Int
        get() = uiAvatars.size

    fun setAvatarChecked(position: Int, value: Boolean) {
        getAvatar(position).isChecked = value
        notifyItemChanged(position)
    }
    
    fun showAvatars(uiAvatars: List<UiAvatar>?) {
        // A null or empty list is ignored, so the current rows and uiAvatars stay as they were.
        if (!uiAvatars.isNullOrEmpty()) {
            clearItemsAndNotify()
            items.addAll(uiAvatars)
            this.uiAvatars.clear()
            this.uiAvatars.addAll(uiAvatars)
            notifyItemRangeInserted(FIRST_AVATAR_POSITION, items.size)
        }
    }

    fun showEmptyScreen() {
        clearItemsAndNotify()
    }

    fun showLoadingScreen() {
        clearItemsAndNotify()
        addViewTypeOnceAndNotify(loaderViewType)
    }
}
