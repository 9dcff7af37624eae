/*
 * Supplies row views for expedited access items in a delegate-based RecyclerView list.
 * onCreateViewHolder inflates the row layout, and the inner holder looks up the header, party,
 * description and call-to-action views once per inflated row so later binds can reuse them.
 * Because the holder is an inner class, each holder keeps a reference to its adapter. glueTextUtil
 * is field-injected, so it is usable only after injection has run.
 */
package app.finder.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.R
import app.finder.detail2.ExpeditedAccessItem
import app.glue.GlueTextLocalizer
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.support.views.CTASection
import javax.inject.Inject

class ExpeditedAccessAdapter @Inject
constructor(private val analyticsHelper: AnalyticsHelper) : ViewHolderDelegate<ExpeditedAccessAdapter.ExpeditedAccessViewHolder,
        ExpeditedAccessItem> {

    // Being lateinit, reading this before injection throws UninitializedPropertyAccessException.
    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer


    override fun onBindViewHolder(holder: ExpeditedAccessViewHolder, item: ExpeditedAccessItem) {
        val waitTime = item.viewModel?.defaultWaitTimeModel
    }

    // Passing the parent lets the row's XML layout params apply, while attachToRoot false leaves
    // attaching to the RecyclerView.
    override fun onCreateViewHolder(parent: ViewGroup): ExpeditedAccessViewHolder = ExpeditedAccessViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.finderitem_row_expedited_accesss, parent, false))

    // Inner, so holder code can reach adapter members such as glueTextUtil.
    inner class ExpeditedAccessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // findViewById returns null for an id missing from the layout, and these platform-typed
        // fields only fail when used.
        var headerSection = itemView.findViewById<LinearLayout>(R.id.lin_header)
        var header = itemView.findViewById<TextView>(R.id.txt_header)
        var headerIcon = itemView.findViewById<TextView>(R.id.txt_header_icon)
        var partyTitle = itemView.findViewById<TextView>(R.id.txt_party_title)
        var bottomCTASection = itemView.findViewById<LinearLayout>(R.id.lin_bottom_cta)
        var bottomCTA = itemView.findViewById<TextView>(R.id.txt_bottom_cta)
        var bottomCTAIcon = itemView.findViewById<TextView>(R.id.txt_bottom_cta_icon)
        var descriptionContainer = itemView.findViewById<LinearLayout>(R.id.lin_description)
        // A nested list inside each row, which still needs its own adapter and layout manager
        // before it shows anything.
        var rvPartyMembers = itemView.findViewById<RecyclerView>(R.id.rv_sub_party_members)
        var ctaSection = itemView.findViewById<CTASection>(R.id.section_cta)
        var ctaSectionContainer= itemView.findViewById<ViewGroup>(R.id.section_cta_container)
    }

    companion object
}
