/*
 * Shows each media link item as one row holding an icon and a text line. ManualEntryAdapter builds
 * a new instance from an entry's items on every bind.
 */
package app.torbetro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di4.Layouts
import app.di4.ViewResources
import app.media.hexToIconChar
import com.evtetec.wdpro.facility.model.MediaLinkInfo

/**
 * The list is held as given, and positions and the item count follow it directly.
 */
class MediaLinkAdapter(private val mediaEntries: List<MediaLinkInfo.MediaLinkItem>) : RecyclerView.Adapter<MediaLinkAdapter.MediaLinkViewHolder>() {

    override fun onBindViewHolder(holder: MediaLinkViewHolder, position: Int) {
        holder.bind(mediaEntries[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaLinkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(Layouts.link_media_item, parent, false)
        return MediaLinkViewHolder(view)
    }


    override fun getItemCount() = mediaEntries.size

    class MediaLinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val linkIcon: TextView = itemView.findViewById(ViewResources.linkIcon)
        private val linkTitle: TextView = itemView.findViewById(ViewResources.linkTitle)

        fun bind(mediaItem: MediaLinkInfo.MediaLinkItem) {
            // The icon value is turned into display text by hexToIconChar and set as the
            // TextView's text.
            linkIcon.text = mediaItem.icon.hexToIconChar()
            linkTitle.text = mediaItem.text
        }
    }
}
