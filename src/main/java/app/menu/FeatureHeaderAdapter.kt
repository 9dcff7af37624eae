/*
 * Inflates and binds a header row for a RecyclerView adapter delegate: onCreateViewHolder inflates
 * more_menu_feature_header and keeps its title view in the holder, and onBindViewHolder copies a
 * TeldeRiaHeader2's title into that view and its content description onto the row root.
 */
package app.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di4.Layouts
import app.di4.ViewResources
import app.menu2.TeldeRiaHeader2
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate

class FeatureHeaderAdapter : ViewHolderDelegate<FeatureHeaderAdapter.FeatureHeaderHolder, TeldeRiaHeader2> {
    override fun onBindViewHolder(holder: FeatureHeaderHolder, item: TeldeRiaHeader2) {
        holder.title.text = item.title
        holder.itemView.contentDescription = item.contentDescription
    }

    override fun onCreateViewHolder(parent: ViewGroup): FeatureHeaderHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layouts.more_menu_feature_header, parent, false)
        return FeatureHeaderHolder(view)
    }

    class FeatureHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so each bind skips the view search.
         */
        val title: TextView = itemView.findViewById(ViewResources.title)
    }
}
