/*
 * Fills an ArrayAdapter row for each AffiliationWrapper with a name, an affiliation type label, an
 * expiry line and an image. getView reuses or inflates the row, resets a few per-row fields, and
 * calls validatePassName, which sets the texts by affiliation type and records which image to
 * show. For passholders, validateExpirationDate and getExpirationMessage produce the expiry text.
 * getView then reads those fields to pick a remote avatar URL, a bundled drawable or the default
 * avatar. All rows share these fields, so each getView must reset them before validatePassName
 * runs.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.AffiliationWrapper
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationType
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation
import com.evtetec.wdpro.service.model.Profile
import com.squareup.picasso.Picasso

import java.text.ParseException
import java.util.Date
import java.util.Locale

class AffiliationsAdapter(
    context: Context,
    affiliations: List<AffiliationWrapper>,
    private val time: DateUtils,
    private val profile: Profile,
    private val avatarId: String,
    private val avatars: List<Avatar>
) : ArrayAdapter<AffiliationWrapper>(context, R.layout.view_affiliations_items, affiliations) {
    /**
     * Scratch state for the row being bound: validatePassName writes it and getView reads it right
     * afterwards. getView resets all four fields first, so nothing carries over from the previous
     * row.
     */
    private var guestProfile: ManagedGuestAffiliation.ManagedGuestProfile? = null
    private var avatarImage: String? = null
    private var avatarDrawableImage = 0
    private var avatarImageIsADrawable = false

    /**
     * Returns the imageAvatar of the first avatar whose id matches, or null when none matches.
     */
    private fun findAvatar(avatarId: String): String? {
        val currentAvatar = avatars.find { avatar: Avatar -> avatar.id == avatarId }
        return currentAvatar?.imageAvatar
    }

    /**
     * Picks the expiry text from the day count. A count of 1 to FORTY_DAYS gives the countdown and
     * 0 gives expires today. Anything else, negative or above 40, falls back to the end date
     * reformatted from the ISO format to the short one. For example, 12 gives the countdown with
     * 12, while 41 gives the valid-through date.
     */
    @SuppressLint("StringFormatInvalid")
    private fun getExpirationMessage(daysToExpire: Int, validityEndDate: String): String {
        return when {
            daysToExpire in 1..FORTY_DAYS -> {
                String.format(context.getString(R.string.expires_in_x_days), daysToExpire)
            }
            daysToExpire == 0 -> {
                context.getString(R.string.expires_today)
            }
            else -> {
                String.format(
                    context.getString(R.string.valid_through_x),
                    DateUtils.reformatDate(validityEndDate, time.isoDateFormat, time.shortDateFormat)
                )
            }
        }
    }

    /**
     * A null end date hides the expiry view. A date that fails to parse returns early, leaving the
     * view's visibility as it was and its text as the empty string validatePassName set. A parsed
     * date shows the view with the message for the day count that time.daysBetween gives from now
     * to that date.
     */
    private fun validateExpirationDate(affiliationItem: Affiliations.Affiliation, viewHolder: AffiliationViewHolder) {
        affiliationItem.validityEndDate?.let { validityEndDate ->
            try {
                time.isoDateFormat.parse(validityEndDate)?.let {
                    viewHolder.affiliationExpiry.visibility = View.VISIBLE
                    viewHolder.affiliationExpiry.text = getExpirationMessage(
                        time.daysBetween(
                            Date(),
                            it
                        ), validityEndDate
                    )
                }
            } catch (e: ParseException) {
                return
            }
        } ?: run { viewHolder.affiliationExpiry.visibility = View.GONE }
    }

    private fun validatePassName(
        affiliationItem: Affiliations.Affiliation,
        viewHolder: AffiliationViewHolder
    ) {
        // The type label defaults to the pass name and the other two texts are cleared, since a
        // recycled row may still hold the previous item's values. The cases below only overwrite
        // what they need.
        viewHolder.affiliationType.text = affiliationItem.passName
        viewHolder.affiliationName.text = ""
        viewHolder.affiliationExpiry.text = ""

        // The type string is uppercased with Locale.ROOT so the match does not depend on the
        // device locale. A type that matches no case below keeps the pass name and the image
        // defaults getView set.
        when (AffiliationType.enumValue(affiliationItem.affiliationType?.toUpperCase(Locale.ROOT))) {
            AffiliationType.PASSHOLDER -> {
                viewHolder.affiliationName.text = (guestProfile?.fullName ?: profile.fullName)
                // For a managed guest, the guest's avatar is used when it is found in avatars;
                // otherwise the avatar of the avatarId passed to this adapter is used.
                avatarImage = guestProfile?.let { findAvatar(it.avatarId) } ?: findAvatar(avatarId)
                // Turns off the drawable fallback, so when no avatar URL was found getView shows
                // the default avatar rather than the annual pass drawable.
                avatarImageIsADrawable = false
                validateExpirationDate(affiliationItem, viewHolder)
                viewHolder.affiliationName.visibility = View.VISIBLE
            }

            AffiliationType.FL_RESIDENT -> {
                viewHolder.affiliationType.text = context.getString(R.string.profile_affiliation_type_florida_resident)
                viewHolder.affiliationExpiry.visibility = View.GONE
            }

            AffiliationType.CAL_RESIDENT,
            AffiliationType.NOCAL_RESIDENT -> {
                viewHolder.affiliationType.text = context.getString(R.string.profile_affiliation_type_california_resident)
                // For a managed guest the drawable stays at the annual_pass default set in
                // getView.
                if (guestProfile == null) {
                    avatarDrawableImage = R.drawable.californiares_icon
                }
            }

            AffiliationType.SOCAL_RESIDENT -> {
                viewHolder.affiliationType.text = context.getString(R.string.profile_affiliation_type_southern_california_resident)
                if (guestProfile == null) {
                    avatarDrawableImage = R.drawable.californiares_icon
                }
            }

            AffiliationType.MAIN_ENTRANCE_PASS -> viewHolder.affiliationType.text = context.getString(R.string.profile_affiliation_type_main_entrance)

            AffiliationType.DVC -> {
                viewHolder.affiliationType.text = context.getString(R.string.profile_affiliation_type_dvc)
                if (guestProfile == null) {
                    avatarDrawableImage = R.drawable.clubmember_icon
                }
            }

            else -> {
            }
        }
    }

    /**
     * Follows the view-holder pattern: a new row is inflated only when there is no convertView to
     * reuse.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: AffiliationViewHolder? //view lookup cache stored in tag
        if (convertView == null) {
            // Requires the adapter's context to be an Activity; any other Context fails this cast.
            val layoutInflater = (context as Activity).layoutInflater
            convertView = layoutInflater.inflate(R.layout.view_affiliations_items, parent, false)
            holder = AffiliationViewHolder(
                convertView.findViewById(R.id.txt_affiliation_contact_name),
                convertView.findViewById(R.id.txt_affiliation_type),
                convertView.findViewById(R.id.txt_affiliation_valid_date),
                convertView.findViewById(R.id.img_avatar_item_affiliation)
            )
            convertView.tag = holder
        } else {
            holder = convertView.tag as AffiliationViewHolder
        }
        // Throws when the item at this position is null.
        val item = getItem(position)!!
        guestProfile = item.guestProfile
        avatarImage = null
        // This annual_pass default means types that set no image of their own, such as FL_RESIDENT
        // or MAIN_ENTRANCE_PASS, show the annual pass drawable.
        avatarDrawableImage = R.drawable.annual_pass
        avatarImageIsADrawable = true
        val affiliationItem = item.affiliation
        validatePassName(affiliationItem, holder)
        // There are three outcomes. A PASSHOLDER whose avatar was found loads that URL. Any row
        // still flagged as a drawable loads avatarDrawableImage at the fixed avatar_aff size. A
        // PASSHOLDER with no matching avatar gets the default avatar.
        if (avatarImage != null) {
            holder.affiliationImage.requestLayout()
            Picasso.get()
                .load(avatarImage)
                .placeholder(R.drawable.default_avatar)
                .into(holder.affiliationImage)
        } else if (avatarImageIsADrawable) {
            holder.affiliationImage.run {
                layoutParams.height = context.resources.getDimension(R.dimen.avatar_aff_imageview_height).toInt()
                layoutParams.width = context.resources.getDimension(R.dimen.avatar_aff_imageview_width).toInt()
                requestLayout()
            }
            Picasso.get()
                .load(avatarDrawableImage)
                .into(holder.affiliationImage)
        } else {
            Picasso.get()
                .load(R.drawable.default_avatar)
                .into(holder.affiliationImage)
        }
        return convertView
    }

    /**
     * Stored in the row's tag, so later getView calls skip the findViewById lookups.
     */
    private data class AffiliationViewHolder(
        var affiliationName: TextView,
        var affiliationType: TextView,
        var affiliationExpiry: TextView,
        var affiliationImage: ImageView
    )

    companion object {
        /**
         * Inclusive upper bound of the window in which a day countdown is shown.
         */
        const val FORTY_DAYS = 40
    }
}
