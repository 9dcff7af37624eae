/*
 * Inflates more_menu_header into a holder that keeps its title view, then binds each
 * MoreMenuHeader by copying its title into that view and its content description onto the row root
 * for screen readers.
 */
package app.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di4.Layouts
import app.di4.ViewResources
import app.menu2.MoreMenuHeader
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate

class MenuHeaderAdapter : ViewHolderDelegate<MenuHeaderAdapter.MenuHeaderHolder, MoreMenuHeader> {
    override fun onBindViewHolder(holder: MenuHeaderHolder, item: MoreMenuHeader) {
        holder.title.text = item.title
        holder.itemView.contentDescription = item.contentDescription
    }

    override fun onCreateViewHolder(parent: ViewGroup): MenuHeaderHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layouts.more_menu_header, parent, false)
        return MenuHeaderHolder(view)
    }

    class MenuHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Found once per holder, so binds do not repeat the lookup.
         */
        val title: TextView = itemView.findViewById(ViewResources.title)
    }
}
