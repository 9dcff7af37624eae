/*
 * Renders each manual entry of a module as one card: a title, an optional icon, a nested list of
 * media items, an optional HTML link, up to two text inputs, an error line and a call-to-action
 * button. One LinkError stored in the adapter is shared by every holder, and bind shows it only on
 * the card whose entry it matches. Setting that error changes nothing on screen until the matching
 * item is bound again. While the user types, a text watcher enables the button only when the
 * inputs pass their length and character rules. A click passes the entry and both typed strings to
 * the callback.
 */
package app.torbetro

import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di4.ColorResources
import app.di4.DrawableResources
import app.di4.Layouts
import app.di4.StringResources
import app.di4.ViewResources
import app.glue.GlueTextLocalizer
import app.glue.linkifyPhones
import app.glue.replaceUrlSpans
import app.media.AccessibilityHelper
import app.media.ViewUtils
import app.media.hexToIconChar
import com.evtetec.wdpro.facility.model.TorbeTroTabModule
import com.evtetec.wdpro.support.input.FloatLabelTextField
import com.evtetec.wdpro.support.views.HyperionButton
import linking.LinkingHubTabViewModel

/**
 * Adapter responsible for rendering each ManualEntry
 */
class ManualEntryAdapter(private val manualEntryModule: TorbeTroTabModule, private val glueTextUtil: GlueTextLocalizer, private val onClickListener: (TorbeTroTabModule.ManualEntry, List<String>) -> Unit): RecyclerView.Adapter<ManualEntryAdapter.ManualEntryViewHolder>() {

    /**
     * Shared by all view holders, so only one error can be shown at a time; null means no card
     * shows error styling.
     */
    private var errorMessage: LinkingHubTabViewModel.LinkError? = null

    override fun onBindViewHolder(holder: ManualEntryViewHolder, position: Int) {
        // Positions index manualEntries directly, and getItemCount uses the size of the same list,
        // so the two must stay in step.
        val item = manualEntryModule.manualEntries[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualEntryViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(Layouts.manual_entry_item, parent, false)
        return ManualEntryViewHolder(view)
    }

    /**
     * Only stores the error; the item has to be bound again before the error appears.
     */
    internal fun setErrorMessage(errorMessage: LinkingHubTabViewModel.LinkError) {
        this.errorMessage = errorMessage
    }

    /**
     * Uses Character.isLetterOrDigit, so letters and digits outside ASCII also pass: "AB12" gives
     * true and "AB-12" gives false. An empty string gives true because the loop never runs, which
     * is why the watcher checks for empty text first.
     */
    private fun String.isAlphanumeric(): Boolean {
        for (i in 0 until this.length) {
            if (!Character.isLetterOrDigit(this[i])) {
                return false
            }
        }
        return true
    }
    override fun getItemCount() = manualEntryModule.manualEntries.size

    inner class ManualEntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The icon, title and media list are looked up inside this container, while the inputs,
         * link, button and error lines are looked up on the whole row.
         */
        private val mediaItemInfo: ConstraintLayout = itemView.findViewById(ViewResources.media_info_item)

        private val manualEntryIcon: TextView = mediaItemInfo.findViewById(ViewResources.manualEntryIcon)
        private val manualEntryTitle: TextView = mediaItemInfo.findViewById(ViewResources.manualEntryTitle)
        private val mediaItemsList: RecyclerView = mediaItemInfo.findViewById(ViewResources.media_items_list)

        private val confirmationNumberInput: FloatLabelTextField = itemView.findViewById(ViewResources.confirmationNumberInput)
        private val linkMainEntrance: TextView = itemView.findViewById(ViewResources.link_main_entrance)
        private val nameInput: FloatLabelTextField = itemView.findViewById(ViewResources.nameInput)

        private val manualEntryButton: HyperionButton = itemView.findViewById(ViewResources.manualEntryButton)
        private val errorIconLine: TextView = itemView.findViewById(ViewResources.errorIconLine)
        private val errorMessageLine: TextView = itemView.findViewById(ViewResources.errorMessageLine)

        fun bind(manualEntry: TorbeTroTabModule.ManualEntry) {

            val context = itemView.context

            manualEntryTitle.text = manualEntry.mediaLinkInfo.title

            // Media Icon Images
            manualEntry.mediaLinkInfo.icon?.let { icon ->
                manualEntryIcon.visibility = View.VISIBLE
                manualEntryIcon.text = icon.hexToIconChar()
            } ?: run {
                manualEntryIcon.visibility = View.GONE
            }

            // A new layout manager and adapter are set on every bind, so a recycled holder shows
            // only the current entry's media items.
            mediaItemsList.layoutManager = LinearLayoutManager(context)
            mediaItemsList.adapter = MediaLinkAdapter(manualEntry.mediaLinkInfo.items)

            // Main Entrance
            manualEntry.mediaLinkInfo.linkString?.let {
                // The HTML is copied into a mutable SpannableString so that replaceUrlSpans and
                // the colour span below can modify it.
                val spanned: Spanned = ViewUtils.htmlToSpanned(it)
                val processedUrlsString = SpannableString(spanned)
                processedUrlsString.replaceUrlSpans()
                val added = ContextCompat.getColor(linkMainEntrance.context, ColorResources.link)
                // The link colour spans the whole text, from 0 to its length, and overrides any
                // colours the HTML set.
                processedUrlsString.setSpan(ForegroundColorSpan(added), 0, processedUrlsString.length, 0)
                linkMainEntrance.text = processedUrlsString
                // LinkMovementMethod is needed for the URL spans to respond to taps.
                linkMainEntrance.movementMethod = LinkMovementMethod.getInstance()
            }

            // Input Fields
            val confirmationNumberTextEntry = manualEntry.textEntries?.getOrNull(0)
            val nameTextEntry = manualEntry.textEntries?.getOrNull(1)

            confirmationNumberInput.editText.setTextColor(Color.BLACK)
            nameInput.editText.setTextColor(Color.BLACK)
            (confirmationNumberInput.tag as? TextWatcher)?.let {
                confirmationNumberInput.editText.removeTextChangedListener(it)
                nameInput.editText.removeTextChangedListener(it)
            }


            // With no text entries the button is enabled at once; otherwise it starts disabled and
            // the watcher decides.
            if (manualEntry.textEntries.isNullOrEmpty()) {
                manualEntryButton.isEnabled = true
            } else {
                val textWatcher = ConfirmationTextWatcher(confirmationNumberTextEntry, nameTextEntry)
                manualEntryButton.isEnabled = false
                confirmationNumberInput.tag = textWatcher
                confirmationNumberInput.editText.addTextChangedListener(textWatcher)
                nameInput.editText.addTextChangedListener(textWatcher)
            }

            // Clearing on every bind stops a recycled row from showing text typed for another
            // entry. The error branch below may fill the fields again.
            confirmationNumberInput.setText("")
            nameInput.setText("")

            confirmationNumberTextEntry?.let {
                confirmationNumberInput.visibility = View.VISIBLE
                confirmationNumberInput.setLabel(it.entryHintText)
            } ?: run {
                confirmationNumberInput.visibility = View.GONE
            }
            nameTextEntry?.let {
                nameInput.visibility = View.VISIBLE
                nameInput.setLabel(it.entryHintText)
            } ?: run {
                nameInput.visibility = View.GONE
            }

            // The error visuals are reset to defaults before any error styling is applied, because
            // the views are recycled.
            errorMessageLine.visibility = View.GONE
            errorIconLine.visibility = View.GONE
            confirmationNumberInput.background = ContextCompat.getDrawable(context, DrawableResources.rounded_edittext_gray_border)
            nameInput.background = ContextCompat.getDrawable(context, DrawableResources.rounded_edittext_gray_border)

            errorMessage?.let { errorMessage ->

                if (errorMessage.manualEntry == manualEntry && errorMessage.displayErrorMessage) {
                    confirmationNumberInput.setText(errorMessage.confirmationNumber)
                    nameInput.setText(errorMessage.name)
                    confirmationNumberInput.editText.setTextColor(ContextCompat.getColor(context, ColorResources.hyperion_color_orange_700))
                    confirmationNumberInput.background = ContextCompat.getDrawable(context, DrawableResources.rounded_edittext_gray_border_bottom_red)
                    nameInput.editText.setTextColor(ContextCompat.getColor(context, ColorResources.hyperion_color_orange_700))
                    nameInput.background = ContextCompat.getDrawable(context, DrawableResources.rounded_edittext_gray_border_bottom_red)

                    // The message line and icon are shown only for a non-empty message. The icon
                    // also needs hexToIconChar to return a non-null value.
                    if(!errorMessage.message.isNullOrEmpty()) {
                        errorMessageLine.visibility = View.VISIBLE
                        errorMessageLine.text = errorMessage.message
                        errorMessageLine.text = SpannableString(errorMessageLine.text).linkifyPhones(errorMessageLine)
                        try{
                            // Color.parseColor throws on a string it cannot parse. The exception
                            // is swallowed, so the line keeps its current colour.
                            errorMessageLine.setTextColor(Color.parseColor(errorMessage.messageColor))
                        }catch (ignored: Exception) {}

                        val errorIcon = errorMessage.errorIcon.hexToIconChar()
                        errorIcon?.let {
                            try {
                                errorIconLine.setTextColor(Color.parseColor(errorMessage.errorIconColor))
                            } catch (ignored: Exception) {}
                            errorIconLine.visibility = View.VISIBLE
                            errorIconLine.text = it
                            errorIconLine.contentDescription = glueTextUtil.getText(context.getString(StringResources.cb_error_accessibility))
                        }

                        // Sends an accessibility event for the message line, so assistive services
                        // are told about the new error.
                        AccessibilityHelper.getInstance(context).sendAccessibilityEvent(errorMessageLine)
                    }
                }
            }

            manualEntryButton.text = manualEntry.cta.title.text

            // Reads both fields at click time and passes them in a fixed order, confirmation
            // number first and then name, even when a field is hidden.
            manualEntryButton.setOnClickListener { view ->
                onClickListener.invoke(manualEntry, listOf(confirmationNumberInput.text.toString(), nameInput.text.toString()))
            }
        }

        /**
         * A single instance is attached to both inputs, so editing either field re-checks both.
         */
        inner class ConfirmationTextWatcher(private val confirmationNumberTextEntry: TorbeTroTabModule.TextEntry?, private val nameTextEntry: TorbeTroTabModule.TextEntry?) : TextWatcher {

            /**
             * These two callbacks are empty because the interface requires them and all the
             * checking is done in onTextChanged.
             */
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Rules are checked in order, and the first match decides. An empty or too-short
                // confirmation number disables the button, as does a non-alphanumeric one. No name
                // entry enables it, and an empty or too-short name disables it. Example with
                // minRequiredChars 6: "ABC123" and no name entry enables the button, while
                // "ABC-12" disables it.
                manualEntryButton.isEnabled = when {
                    confirmationNumberInput.text.isNullOrEmpty() || confirmationNumberInput.text.length < confirmationNumberTextEntry?.minRequiredChars!! -> false
                    !confirmationNumberInput.text.isAlphanumeric() -> false
                    nameTextEntry == null -> true
                    nameInput.text.isNullOrEmpty() || nameInput.text.length < nameTextEntry.minRequiredChars -> false
                    else -> true
                }
            }
        }
    }
}
