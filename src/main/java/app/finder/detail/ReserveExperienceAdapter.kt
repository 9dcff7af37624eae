/*
 * Shows the reserve or check-availability button for MelneTix items and routes its click. Binding
 * picks the label and destination: a non-empty reservationHref wins over reservationId, and with
 * neither present the button is hidden. On click, handleReserveClick resolves a
 * RecyclerViewClickListener from the row and builds one of three navigation entries: a back deep
 * link, a deep link carrying a presentation bundle, or an ACTION_VIEW intent. It hands that entry
 * to the listener and, except on the back path, tracks an analytics action. context,
 * analyticsHelper and crashHelper are field-injected and must be set before binding or clicking.
 */
package app.finder.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.R
import app.finder.detail2.MelneTixItem
import app.glue.GlueTextLocalizer
import app.map4.CtaAction
import com.evtetec.wdpro.analytics.AnalyticsModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigation
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import scrollstate.ClickListenerResolver
import scrollstate.RecyclerViewClickListener
import javax.inject.Inject

class ReserveExperienceAdapter @Inject constructor(private var glueTextUtil: GlueTextLocalizer) : ViewHolderDelegate<ReserveExperienceAdapter.ReserveExperienceViewHolder, MelneTixItem> {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var crashHelper: CrashHelper

    private fun createBackNavigation(): DeepLinkNavigationEntry = DeepLinkNavigationEntry.Builder(
            DeepLinkNavigation.BACK.link).build()


    /**
     * The "presentation" key is always put, holding the host ScreenTypeActivity type name in
     * lowercase (MODAL gives "modal") or null for other hosts.
     */
    private fun createDeepLinkWithBundle(url: String, holder: ReserveExperienceViewHolder): DeepLinkNavigationEntry {
        val bundle = Bundle()
        var presentationLabel: String? = null
        if (holder.itemView.context is ScreenTypeActivity) {
            presentationLabel = (holder.itemView.context as ScreenTypeActivity).type.name.lowercase()
        }
        bundle.putString("presentation", presentationLabel)
        return DeepLinkNavigationEntry.Builder(url).withBundle(bundle).build()
    }

    /**
     * Uri.parse does not validate, so a malformed reservation id still yields an intent.
     */
    private fun createIntentNavigation(url: String): IntentNavigationEntry {
        val reservationExpIntent = Intent(Intent.ACTION_VIEW)
        reservationExpIntent.data = Uri.parse(url)
        return IntentNavigationEntry.Builder(reservationExpIntent).build()
    }

    /**
     * detailName may be null, and the entry is then added with a null value.
     */
    fun createReserveExperienceEvent(detailName: String?): AnalyticsModel = AnalyticsModel.Builder(REVERSE_EXPERIENCE)
            .addContextEntry("link.category", "MelneTix")
            .addContextEntry("page.detailname", detailName)
            .build()

    override fun onBindViewHolder(holder: ReserveExperienceViewHolder, item: MelneTixItem) {
        var buttonTitle: String? = glueTextUtil.getText(context.getString(R.string.cb_finder_detail_ndre_btn_title))
        var accessibiltiyText: String? = glueTextUtil.getText(context.getString(R.string.cb_accessbility_ndre_button))
        // isNullOrEmpty treats a null view model, a null id and "" alike.
        val isNDREAvailable = !item.melneTixViewModel?.reservationId.isNullOrEmpty()
        val isEecLinkAvailable = !item.melneTixViewModel?.reservationHref.isNullOrEmpty()

        // An href replaces both the visible and the accessibility text with the same
        // check-availability string.
        if (isEecLinkAvailable) {
            buttonTitle = glueTextUtil.getText(context.getString(R.string.cb_finder_detail_check_availability))
            accessibiltiyText = glueTextUtil.getText(context.getString(R.string.cb_finder_detail_check_availability))
        }

        if (isNDREAvailable || isEecLinkAvailable) {
            // With href "a" and id "b", "a" is used; with only "b", "b" is used. Either way the
            // branch guarantees a non-null value for the !! below at bind time.
            val buttonDestinationLink = if (isEecLinkAvailable) item.melneTixViewModel?.reservationHref else item.melneTixViewModel?.reservationId
            // update Button
            holder.availableButton.text = buttonTitle
            holder.availableButton.contentDescription = accessibiltiyText
            holder.availableButton.visibility = View.VISIBLE
            // The values are captured at bind time, and the identifier decides whether the click
            // navigates back.
            holder.availableButton.setOnClickListener { handleReserveClick(holder, item, buttonDestinationLink!!, CtaAction.BOOK_RESERVATION.formattedIdentifier, isEecLinkAvailable) }
        } else {
            holder.availableButton.visibility = View.GONE
        }
    }

    /**
     * The holder inflates its own layout from the parent it is given.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ReserveExperienceViewHolder(parent)


    open inner class ReserveExperienceViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(itemView.context).inflate(R.layout.finder_detail_ndre, itemView, false)) {
        open var availableButton: Button = this.itemView.findViewById(R.id.ndre_button)
    }

    fun handleReserveClick(holder: ReserveExperienceViewHolder, item: MelneTixItem, buttonDeepLink: String, identifier: String, isEecLinkAvailable: Boolean) {
        // The !! holds for clicks set up in bind, since the button is visible only when the view
        // model was non-null.
        val isDeepLinkBack = item.melneTixViewModel!!.isBackNavigationIdentifier(identifier)
        var listener: RecyclerViewClickListener? = null
        // The type check is on the context, while resolution starts from the item view. When the
        // check fails, a handled exception is recorded and the listener stays null, so navigation
        // is skipped.
        if (holder.itemView.context is RecyclerViewClickListener) {
            listener = ClickListenerResolver.resolve(holder.itemView)
        } else {
            crashHelper.recordHandledException(Exception(
                    holder.itemView.context?.toString() + " should implement RecyclerViewClickListener"))
        }

        if (isDeepLinkBack) {
            listener?.onItemClicked(createBackNavigation(), item)
            // Returning here means back navigation is never tracked.
            return
        } else if (isEecLinkAvailable) {
            listener?.onItemClicked(createDeepLinkWithBundle(buttonDeepLink, holder), item)
        } else {
            listener?.onItemClicked(createIntentNavigation(buttonDeepLink), item)
        }
        // This runs even when no listener was resolved.
        analyticsHelper.trackAction(createReserveExperienceEvent(item.melneTixViewModel?.melneTixModel?.finderItem?.name))
    }

    companion object {

        private const val REVERSE_EXPERIENCE = "ReserveExperience"
    }
}
