/*
 * Fans configuration out to each delegate registered with the adapter. Stack mode and CTA style
 * reach every delegate, while the action handler and image-download calls reach only delegates
 * implementing the matching interface and skip the others.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.support.dashboard.ActionHandler

import backend.BackendType

class MapDelegateAdapter(adapterMap: Map<Int, ItemDelegate<RecyclerView.ViewHolder, AdapterItem>>) : ItemDelegateAdapter<AdapterItem>(adapterMap) {

    // Runs method on every registered delegate.
    private fun forEachDelegate(method: (ItemDelegate<RecyclerView.ViewHolder, AdapterItem>) -> Unit) {
        // Walks by index and looks each key up, visiting every entry once; null entries are
        // skipped.
        for (i in (0 until delegateAdapters.size())) {
            val key = delegateAdapters.keyAt(i)
            (delegateAdapters.get(key) as ItemDelegate<RecyclerView.ViewHolder, AdapterItem>?)?.let(method)
        }
    }

    fun setDisplayingForStack(isDisplayingForStack: Boolean) {
        forEachDelegate { it.setDisplayingForStack(isDisplayingForStack) }
    }

    /**
     * Delegates that hand the handler to holders at creation time, like
     * RecommenderInfoWindowDelegate, only give it to holders created after this call.
     */
    fun setActionHandler(actionHandler: ActionHandler?) = forEachDelegate { if (it is ActionHandlerSink) it.setActionHandler(actionHandler) }

    fun clearDownloadedImages() {
        forEachDelegate { if (it is ImageDownloadAware) it.clearDownloadedImages() }
    }

    fun setImageDownloadListener(imageDownloadListener: ImageDownloadAware.ImageDownloadListener) {
        forEachDelegate { if (it is ImageDownloadAware) it.setImageDownloadListener(imageDownloadListener) }
    }

    fun setMapBubbleCtaStyle(mapBubbleCtaStyle: BackendType) {
        forEachDelegate { it.setMapBubbleCtaStyle(mapBubbleCtaStyle) }
    }
}
