/*
 * Binds card items into map info-window holders and gives each new holder the current action
 * handler, stack flag, image listener and the shared downloadImages set. Setters only store
 * values, so they must run before holders are created to reach them. clearDownloadedImages empties
 * the one set that every holder was given.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evtetec.wdpro.support.dashboard.ActionHandler

import app.dashboard.res.LayoutIds

import java.util.HashSet

import javax.inject.Inject

import finder.map.CardListItem

class RecommenderInfoWindowDelegate @Inject constructor() : ItemDelegate<RecommenderViewHolder, CardListItem>, ActionHandlerSink, ImageDownloadAware {

    override fun setDisplayingForStack(isDisplayingForStack: Boolean) {
        this.isDisplayingForStack = isDisplayingForStack
    }

    override fun setActionHandler(actionHandler: ActionHandler?) {
        this.actionHandler = actionHandler
    }

    override fun setImageDownloadListener(downloadImageDownloadListener: ImageDownloadAware.ImageDownloadListener?) {
        this.imageDownloadListener = downloadImageDownloadListener
    }

    override fun clearDownloadedImages() {
        downloadImages.clear()
    }

    private var actionHandler : ActionHandler? = null
    private var imageDownloadListener: ImageDownloadAware.ImageDownloadListener? = null
    private var isDisplayingForStack = false
    /**
     * The same instance is passed to every holder; it is never replaced, only cleared.
     */
    private val downloadImages: HashSet<String> = HashSet()

    override fun bindViewHolder(holder: RecommenderViewHolder, item: CardListItem, totalItems: Int, currentItemIndex: Int) {
        holder.bindModel(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecommenderViewHolder {
        // Values are read here, so a later setter call doesn't change holders already created.
        val viewHolder = RecommenderViewHolder(LayoutInflater.from(parent.context)
                .inflate(LayoutIds.cell_recommender_info_window_map_item, parent, false), actionHandler, isDisplayingForStack, imageDownloadListener, downloadImages)
        return viewHolder
    }
}
