/*
 * Binds a single button row that announces RenlaTix distribution. It uses text from remote finder
 * configuration when available and bundled localized text otherwise. The binding reads nothing
 * from the PlaceholderItem, so each bind recomputes the label from the current configuration.
 */
package app.finder.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import app.dashboard.res.ViewIds
import app.facility4.LiveConfigurations
import app.finder.detail2.PlaceholderItem
import app.glue.GlueTextLocalizer
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import javax.inject.Inject

class RenlaTixServiceAdapter @Inject constructor(
        private val liveConfigurations: LiveConfigurations,
        private val glueTextUtil: GlueTextLocalizer
) : ViewHolderDelegate<RenlaTixServiceAdapter.RenlaTixServiceViewHolder, PlaceholderItem> {

    /**
     * The configured "renlaTixNowDistributing" string takes precedence. The bundled localized text
     * is used when any link in the chain or the key is missing.
     */
    override fun onBindViewHolder(viewHolder: RenlaTixServiceViewHolder, item: PlaceholderItem) {
        viewHolder.txtRenlatixService.text = liveConfigurations.finderConfiguration?.strings?.detailStrings
                ?.get("renlaTixNowDistributing")
                ?: getContent(viewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RenlaTixServiceViewHolder
            = RenlaTixServiceViewHolder(parent)

    /**
     * This holder is nested rather than inner, so it holds no reference to the adapter.
     */
    class RenlaTixServiceViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.finder_detail_module_renlatix_service, parent, false)
    ) {
        // The label is shown on a Button, but no click listener is set on it in this adapter.
        val txtRenlatixService: Button = itemView.findViewById(ViewIds.finder_renlatix_service)
    }

    /**
     * Called only when the configured string is absent, because of the elvis operator. It loads
     * the bundled string through the holder's context and passes it through
     * GlueTextLocalizer.getText.
     */
    private fun getContent(viewHolder: RenlaTixServiceViewHolder): String {
        return glueTextUtil.getText(viewHolder.itemView.context
                .getString(StringResources.cb_finder_detail_disney_renlatix))
    }
}
