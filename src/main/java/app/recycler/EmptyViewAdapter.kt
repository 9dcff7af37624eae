/*
 * Delegate that pairs EmptyItem rows with a holder wrapping a bare View built from the stored
 * context; binding sets nothing, so each such row stays blank.
 */
package app.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate

/**
 * Delegate that shows a blank placeholder view
 */
internal class EmptyViewAdapter : ViewHolderDelegate<EmptyViewAdapter.EmptyViewHolder, EmptyViewAdapter.EmptyItem> {

    private val context: Context

    constructor(context: Context) {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup?): EmptyViewHolder {

        // The parent is not used, and the View gets no layout params or content.
        val mock = View(context)
        return EmptyViewHolder(mock)
    }

    /**
     * Nothing to bind: the placeholder carries no data.
     */
    override fun onBindViewHolder(holder: EmptyViewHolder?, item: EmptyItem?) {
    }

    internal class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Trigger our empty view adapter
     */
    internal class EmptyItem : AdapterItem {
        // Fixed view type handled by this delegate
        override fun getViewType(): Int {
            return 54321111
        }
    }

    companion object

}
