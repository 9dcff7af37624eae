/*
 * Builds display and spoken forms of guest names and rewrites link spans in text. Every name path
 * funnels into the five-part getUserFullName, which formats through a resource string and then
 * normalises whitespace. Accessibility variants first swap the title and suffix for spoken
 * equivalents taken from parallel resource arrays. Link helpers either replace URLSpans with
 * no-underline spans or rewrite HTML anchors into an announcement for content descriptions. The
 * remaining helpers change or combine profile data: marketing selections, a default phone entry,
 * address merging and null-returning date parsing.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import app.media.ViewUtils
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.adapter_items.MembershipsAndPassesItem
import com.evtetec.wdpro.profile_ui.ui.style.ClickableSpanNoUnderline
import com.evtetec.wdpro.support.font.URLSpanNoUnderline
import com.evtetec.wdpro.service.model.Address
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.UserMinimumProfile
import com.evtetec.wdpro.support.accessibility.DisneyCheckBox
import com.google.common.base.Strings
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import java.text.DateFormat
import java.text.ParseException
import java.util.Date

object ProfileUtils {

    @JvmStatic
    fun getResourceIdentifier(resourceId: String?, context: Context) = getResourceIdentifier(resourceId, "id", context)

    @JvmStatic
    fun getResourceIdentifier(resourceId: String?, resourceType: String?, context: Context) = context.resources.getIdentifier(resourceId, resourceType, context.packageName)

    @JvmStatic
    fun setContentDescriptionToClickableSpan(view: TextView, contentDescription: CharSequence?) {
        val html = Html.toHtml(SpannedString(contentDescription))
        val announcement = getHyperlinkAnnouncementAccessibility(view.context, html)
        view.contentDescription = ViewUtils.htmlToSpanned(announcement)
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun setContentDescriptionToClickableSpan(view: DisneyCheckBox, contentDescription: CharSequence?) {
        val htmlAnnouncement = Html.toHtml(SpannedString(contentDescription))
        view.contentDescription = ViewUtils.htmlToSpanned(htmlAnnouncement)
    }

    @JvmStatic
    fun getUserFullNameAccessibility(profile: Profile, context: Context): String {
        // The !! throws NullPointerException when the profile has no name. The title and suffix
        // are replaced with spoken forms, or with empty strings when they have none.
        val profileName = profile.name!!
        val title = getTitleAccessibility(profileName.title.orNull(), context)
        val suffix = getSuffixAccessibility(profileName.suffix.orNull(), context)
        return getUserFullName(title, profileName.firstName.orNull(), profileName.middleName.orNull(), profileName.lastName.orNull(), suffix, context)
    }

    @JvmStatic
    fun getUserFullName(profile: Profile, context: Context): String {
        val profileName = profile.name!!
        return getUserFullName(profileName.title.orNull(), profileName.firstName.orNull(), profileName.middleName.orNull(), profileName.lastName.orNull(), profileName.suffix.orNull(), context)
    }

    @JvmStatic
    fun getUserFullNameAccessibility(userMinimumProfile: UserMinimumProfile, context: Context): String {
        val title = getTitleAccessibility(userMinimumProfile.title, context)
        val suffix = getSuffixAccessibility(userMinimumProfile.suffix, context)

        return getUserFullName(title, userMinimumProfile.firstName, userMinimumProfile.middleName,
                userMinimumProfile.lastName, suffix, context)
    }

    @JvmStatic
    fun getUserFullName(minimumProfile: UserMinimumProfile, context: Context): String {
        return getUserFullName(minimumProfile.title, minimumProfile.firstName, minimumProfile.middleName,
                minimumProfile.lastName, minimumProfile.suffix, context)
    }

    @JvmStatic
    fun getUserFullName(title: String?, firstName: String?, middleName: String?, lastName: String?, suffix: String?, context: Context): String {
        val fullName = context.resources.getString(R.string.profile_row_full_name)
        return String.format(fullName, Strings.nullToEmpty(title), Strings.nullToEmpty(firstName), Strings.nullToEmpty(middleName), Strings.nullToEmpty(lastName), Strings.nullToEmpty(suffix))
                .trim { it <= ' ' }.replace("\\s+".toRegex(), " ")
    }

    @JvmStatic
    fun getUserFullNameWithMeTag(profile: Profile, context: Context): String {
        val fullName = getUserFullName(profile, context)
        return context.getString(R.string.fullname_with_me_label, fullName)
    }

    @JvmStatic
    fun getUserFullNameWithMeTag(minimumProfile: UserMinimumProfile, context: Context): String {
        val fullname = getUserFullName(minimumProfile, context)
        return context.getString(R.string.fullname_with_me_label, fullname)
    }

    @JvmStatic
    fun getManagedGuestFullName(profile: ManagedGuestAffiliation.ManagedGuestProfile, context: Context): String {
        // The !! throws NullPointerException when the managed guest has no name.
        val name = profile.managedGuestProfileName!!
        return getUserFullName(name.title, name.firstName, name.middleName, name.lastName, name.suffix, context)
    }

    @JvmStatic
    fun fixURLSpans(text: CharSequence?, listener: ClickableSpanNoUnderline.OnURLClickListener?): SpannableString {
        if (text == null || text.isEmpty()) {
            return SpannableString("")
        }

        val markup = SpannableString(text)
        val urlSpans = markup.getSpans(0, markup.length, URLSpan::class.java)

        if (urlSpans != null) {
            for (span in urlSpans) {
                // Start and end must be read before removeSpan, because a removed span no longer
                // reports its position.
                val start = markup.getSpanStart(span)
                val end = markup.getSpanEnd(span)
                markup.removeSpan(span)
                val url = span.url
                markup.setSpan(ClickableSpanNoUnderline(url, listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return markup
    }

    @JvmStatic
    fun getMarketingUserSelection(profile: Profile, marketingCodes: List<String>): Map<String, Boolean> {
        // LinkedHashMap keeps the order of marketingCodes, and a code listed twice ends up as a
        // single key.
        val subscriptionsSelection = LinkedHashMap<String, Boolean>()

        //each marketing code gets the user's status for it, or false if the user doesn't have it
        for (code in marketingCodes) {
            //We extract from the user all the subscription codes, from there we search the codes that matches
            profile.getSubscriptions()
                    .firstOrNull { it.code.equals(code, ignoreCase = true) }
                    ?.let {
                        subscriptionsSelection[code] = it.isSubscribed
                    } ?: run {
                //If the user does not have this subscription in its list we assume is false
                subscriptionsSelection[code] = false
            }
        }

        return subscriptionsSelection
    }

    @JvmStatic
    fun getTitleAccessibility(title: String?, context: Context): String {
        // Title and spoken-title arrays are matched by index, so both resource arrays must list
        // the same entries in the same order.
        val titles = context.resources.getStringArray(R.array.titles)
        val accessibilityTitles = context.resources.getStringArray(R.array.accessibility_titles)
        return getHomologousStringForAccessibility(title, titles, accessibilityTitles)
    }

    @JvmStatic
    fun getSuffixAccessibility(suffix: String?, context: Context): String {
        val suffixes = context.resources.getStringArray(R.array.suffix)
        val accessibilitySuffixes = context.resources.getStringArray(R.array.accessibility_suffix)
        return getHomologousStringForAccessibility(suffix, suffixes, accessibilitySuffixes)
    }

    @JvmStatic
    fun getHomologousStringForAccessibility(field: String?, entriesArray: Array<String>, accessibilityArray: Array<String>): String {
        //Only indexes > 0 are used, the first entry is skipped
        val index = entriesArray.indexOf(field)
        return if (index > 0) accessibilityArray[index] else ""
    }

    @JvmStatic
    fun getUserFullNameForAccessibility(context: Context, item: MembershipsAndPassesItem): String {
        val title = getTitleAccessibility(item.title, context)
        val suffix = getSuffixAccessibility(item.suffix, context)
        // Each name part, including an empty spoken title or suffix, is appended to the builder,
        // which is then passed as the label's format argument.
        val builder = ContentDescriptionBuilder(context)
                .append(title)
                .append(item.firstName)
                .append(item.middleName)
                .append(item.lastName)
                .append(suffix)
        return context.getString(R.string.fullname_with_me_label, builder)
    }

    private fun getHyperlinkAnnouncementAccessibility(context: Context, contentDescription: CharSequence?): String {
        // The cast throws ClassCastException for anything other than a String; the caller passes
        // the String that Html.toHtml returns.
        val htmlDescription = contentDescription as String
        val regex = context.getString(R.string.accessibility_html_link_regex)
        val replacer = context.getString(R.string.accessibility_announce_hyperlink)
        // Both the pattern and its replacement come from string resources, so the replacement may
        // use group references such as $1.
        return htmlDescription.replace(Regex(regex), replacer)
    }

    /**
     * Makes sure the profile keeps a home phone entry, adding an empty one when it has none.
     *
     * @param profile
     */
    @JvmStatic
    fun initializeHomePhone(profile: Profile) {
        // Works on a mutable copy of the phone list, and the copy is always written back even when
        // nothing was added.
        val phones = profile.getPhones().toMutableList()

        if (profile.getHomePhone() == null) {
            // The added entry has a null first argument, an empty number, the "NIGHT" value and
            // false.
            phones.add(Phone(null, "", "NIGHT", false))
        }
        profile.setPhones(phones)
    }

    @JvmStatic
    fun mergeAddresses(formAddress: Address, validatedAddress: Address): Address {
        return Address.AddressBuilder()
                .setAddressId(formAddress.id)
                .setType(formAddress.type)
                .setLine1(validatedAddress.line1)
                .setLine2(validatedAddress.line2)
                .setLine3(formAddress.line3)
                .setPostalCode(formAddress.postalCode)
                .setCity(formAddress.city)
                .setStateOrProvince(formAddress.stateOrProvince)
                .setCountry(formAddress.country)
                .build()
    }

    @JvmStatic
    fun parseDateFromString(dateString: String?, format: DateFormat): Date? {
        // A null input or a ParseException gives null, so callers never see a parse error thrown
        // from here.
        if (dateString == null) {
            return null
        }
        try {
            return format.parse(dateString)
        } catch (e: ParseException) {
            return null
        }
    }

    @JvmStatic
    fun removeUnderlines(textView: TextView) {
        // Works like fixURLSpans but swaps in URLSpanNoUnderline with flags 0, writes the result
        // back to the view, and has no early return for empty text.
        val s = SpannableString(textView.text)
        val spans = s.getSpans(0, s.length, URLSpan::class.java)
        for (span in spans) {
            val start = s.getSpanStart(span)
            val end = s.getSpanEnd(span)
            s.removeSpan(span)
            val url = span.url
            s.setSpan(URLSpanNoUnderline(url), start, end, 0)
        }
        textView.text = s
    }
}
