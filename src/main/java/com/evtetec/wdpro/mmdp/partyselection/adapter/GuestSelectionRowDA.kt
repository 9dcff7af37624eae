/*
 * Shows one guest per RecyclerView row, as either the guest's name or a themed pass card,
 * depending on whether the guest is selected. The delegate's create and bind calls hand each Model
 * to a ViewHolder. The holder keeps that Model, writes the selection into its mutable
 * selectedForProvision field, and then calls the model's selectionListener. Checkbox toggles, name
 * taps and, with accessibility on, row taps all end in one state-change handler, which switches
 * layouts through chained fade and height animators. The row stays disabled while an animation
 * runs, and bind cancels any pending animation and resets the layout before drawing the new state.
 */
package com.evtetec.wdpro.mmdp.partyselection.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.media.AccessibilityHelper
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import com.evtetec.wdpro.mmdp.common.ui.MmdpDisneyCheckBox
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassThemeAsset
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Delegate adapter for guest pass rows.
 *
 * Clicking the guest name toggles the checkbox and switches between the name and the pass card.
 *
 */
class GuestSelectionRowDA @Inject constructor(
) : ViewHolderDelegate<GuestSelectionRowDA.ViewHolder, GuestSelectionRowDA.Model> {

    /**
     * Inflates a fresh row; no model is attached until bind runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * Hands binding to the holder, which cancels any running transition before applying the item.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    /**
     * Row data for one guest; itemEnabled is a var inside the constructor, so unlike
     * selectedForProvision it takes part in equals and hashCode.
     */
    data class Model(
        val pass: MmdpUiPass, //Information about the Disney Pass for a single guest.
        val placeholderDrawable: Int,               // Placeholder background for pass image
        val changeThemeMmdpAccessibilityText: MmdpAccessibilityText, //Content description for the change theme button
        val checkedStateContentDescription: String, //Content description for the checked state
        val uncheckedStateContentDescription: String, //Content description for the unchecked state
        val selectionListener: ((Model) -> Unit)? = null, //Callback triggered when a guest is selected/unselected
        val changeThemeListener: ((Model) -> Unit)? = null, //Callback triggered when a theme change button is clicked
        var itemEnabled: Boolean = true//Flag determining whether the item is enabled
    ) : MADiffUtilAdapterItem {


        /**
         * Selection state of the guest; declared outside the constructor so it is not part of
         * equals and hashCode.
         */
        var selectedForProvision: Boolean = false


        override fun getViewType(): Int = VIEW_TYPE

        /**
         * Identity is the pass id alone, so an item with the same pass but a new theme counts as
         * the same row with changed content.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean {
            return other is Model && pass.id == other.pass.id
        }

        /**
         * Only theme id and itemEnabled are compared; owner name and selectedForProvision are
         * ignored, so two models for one pass that differ only in selection compare equal.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean {
            return if (other !is Model) {
                false
            } else ((pass.theme.themeId == other.pass.theme.themeId) &&
                    (itemEnabled == other.itemEnabled))
        }
    }

    /**
     * Holds one inflated row and the Model last bound to it; model stays null until bind, and the
     * click and checkbox handlers do nothing while it is null.
     */
    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.mmdp_guest_selection_row,
                parent,
                false
            )
        ) {
        val guestName: TextView = itemView.findViewById(R.id.guestName)
        val mmdpGuestPassLayout: CardView = itemView.findViewById(R.id.mmdpGuestPassLayout)
        var model: Model? = null
        private val guestCheckedBox: MmdpDisneyCheckBox =
            itemView.findViewById(R.id.guestCheckedBox)
        private val changeThemeContainer: FrameLayout = itemView.findViewById(R.id.changeThemeContainer)
        private val changeThemeBtn: TextView = itemView.findViewById(R.id.changeThemeBtn)
        private val passGuestName: TextView = itemView.findViewById(R.id.passGuestName)
        private val guestActionsContainer: ConstraintLayout = itemView.findViewById(R.id.guestActionsContainer)
        private val passImage: ImageView = itemView.findViewById(R.id.passImage)
        /**
         * Height animator of the transition in progress, kept so bind can strip its listeners and
         * cancel it when the holder is reused.
         */
        private var runningHeightAnimator: ValueAnimator? = null
        /**
         * Resolved on first use because it needs the view's context; it sits behind the pass
         * card's bottom bar until the theme image has loaded.
         */
        private val defaultBottomBarBackground by lazy { ContextCompat.getColor(itemView.context, R.color.mmdp_card_placeholder_color) }

        /**
         * Only flips the checkbox; the checked-change listener then updates the selection and
         * animates, so name taps and checkbox taps share one path.
         */
        private val onGuestNameClicked = View.OnClickListener {
            if (model != null) {
                guestCheckedBox.isChecked = !guestCheckedBox.isChecked
            }
        }

        /**
         * Passes the bound model to its theme listener; nothing happens when either is null.
         */
        private val onChangeThemeClicked = View.OnClickListener {
            model?.changeThemeListener?.invoke(
                model!!
            )

        }


        init {
            // Both listeners route to the same handler, which ignores unchanged states.
            guestCheckedBox.setOnClickListener {
                onCheckBoxStateChanged(guestCheckedBox.isChecked)
            }

            guestCheckedBox.setOnCheckedChangeListener { _, isChecked ->
                onCheckBoxStateChanged(isChecked)
            }

            changeThemeContainer.setOnDebouncedClickListener(onChangeThemeClicked)

            // The name's listener is later removed and restored by disableItemView and
            // enableItemView, so this is only its initial wiring.
            guestName.setOnDebouncedClickListener(onGuestNameClicked)
        }

        /**
         * Pass-to-name transition in three chained steps: the card fades out over
         * DURATION_PASS_FADE, the row height animates to its name-only size, then the name fades
         * in over DURATION_GUEST_NAME_FADE, 500 + 300 + 300 = 1100 ms in all.
         */
        private fun animateCardHide() {
            onAnimationStart()
            itemView.apply {
                mmdpGuestPassLayout.animate().alpha(0f).setDuration(DURATION_PASS_FADE).withEndAction {

                    // Measure the new wrap content height
                    val from = height
                    // The views are swapped before measuring so measuredHeight reflects the
                    // name-only content; the name starts transparent so it does not appear before
                    // the height settles.
                    guestName.visibility = View.VISIBLE
                    mmdpGuestPassLayout.visibility = View.GONE
                    guestName.alpha = 0f
                    // Width is capped at the current row width and height is unconstrained, which
                    // gives the natural content height; a 240 px row whose name line measures 88
                    // px animates from 240 to 88.
                    measure(
                        View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val to = measuredHeight

                    // Self-imposed height animator based on measured wrap content height
                    val heightAnimator =
                        ValueAnimator.ofInt(from, to)
                            .setDuration(DURATION_PASS_PLACEHOLDER_EXPANSION).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                                // Each frame pins the row to a fixed pixel height and requests
                                // layout, overriding wrap content until the animator ends.
                                addUpdateListener { animation ->
                                    layoutParams.height = animation.animatedValue as Int
                                    requestLayout()
                                }
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animator: Animator?) {
                                    }

                                    override fun onAnimationEnd(animator: Animator?) {
                                        // Restoring WRAP_CONTENT lets later content changes resize
                                        // the row instead of keeping the last animated pixel
                                        // value.
                                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        requestLayout()
                                        guestName.animate().alpha(1f).setDuration(DURATION_GUEST_NAME_FADE)
                                            .withEndAction {
                                                // Input is re-enabled only after this final fade, so
                                                // it stays blocked for the whole chain.
                                                onAnimationEnd()
                                            }
                                            .start()
                                    }

                                    override fun onAnimationCancel(animator: Animator?) {
                                    }

                                    override fun onAnimationStart(animator: Animator?) {
                                    }
                                })
                            }
                    // Stored before start so bind can cancel it; the view property fades are
                    // canceled separately in bind.
                    runningHeightAnimator = heightAnimator
                    heightAnimator.start()

                }.start()
            }
        }

        /**
         * Mirror of animateCardHide: the name fades out over 300 ms, the height grows to the
         * card's size over 300 ms, then the card fades in over 500 ms.
         */
        private fun animateCardReveal() {
            onAnimationStart()
            guestName.animate().alpha(0f).setDuration(DURATION_GUEST_NAME_FADE)
                .withEndAction {
                    // Measure the new wrap content height
                    val from = itemView.height
                    // The card is made visible but transparent before measuring, so the target
                    // height includes the card without it flashing in early.
                    guestName.visibility = View.GONE
                    mmdpGuestPassLayout.visibility = View.VISIBLE
                    mmdpGuestPassLayout.alpha = 0f

                    itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val to = itemView.measuredHeight

                    // Self-imposed height animator based on measured wrap content height
                    val heightAnimator =
                        ValueAnimator.ofInt(from, to)
                            .setDuration(DURATION_PASS_PLACEHOLDER_EXPANSION).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                                addUpdateListener { animation ->
                                    itemView.layoutParams.height = animation.animatedValue as Int
                                    itemView.requestLayout()
                                }
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animator: Animator?) {
                                    }

                                    // Same hand-off as the hide path: release the fixed height,
                                    // fade the card in, and only then leave the animation state.
                                    override fun onAnimationEnd(animator: Animator?) {
                                        itemView.layoutParams.height =
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        itemView.requestLayout()
                                        mmdpGuestPassLayout.animate().alpha(1f)
                                            .setDuration(DURATION_PASS_FADE).withEndAction {
                                                onAnimationEnd()
                                            }.start()
                                    }

                                    override fun onAnimationCancel(animator: Animator?) {
                                    }

                                    override fun onAnimationStart(animator: Animator?) {
                                    }
                                })
                            }
                    runningHeightAnimator = heightAnimator
                    heightAnimator.start()
                }

                .start()
        }

        /**
         * The name's listener is removed as well because it sets isChecked directly, so disabling
         * the checkbox alone would not stop name taps.
         */
        private fun disableItemView() {
            itemView.isEnabled = false
            guestCheckedBox.isEnabled = false
            guestName.setOnDebouncedClickListener(null)
        }

        private fun enableItemView() {
            itemView.isEnabled = true
            guestCheckedBox.isEnabled = true
            guestName.setOnDebouncedClickListener(onGuestNameClicked)
        }

        /**
         * A null model counts as enabled, since model?.itemEnabled != false holds for null or
         * true; only a bound, disabled model keeps the row disabled.
         */
        internal fun onAnimationEnd() {
            guestCheckedBox.viewTogglingInProcess = false
            if (model?.itemEnabled != false) enableItemView()
        }

        /**
         * Both animations call this first, so every transition starts with the row disabled and
         * the checkbox flagged as toggling.
         */
        private fun onAnimationStart() {
            guestCheckedBox.viewTogglingInProcess = true
            disableItemView()
        }

        /**
         * Acts only when the state differs from the model. Example: the model holds false and a
         * tap checks the box; the first call records true, notifies and animates, and any later
         * call with true returns at once.
         */
        private fun onCheckBoxStateChanged(checkboxState: Boolean) {
            val oldModel = model ?: return

            if (oldModel.selectedForProvision != checkboxState) {
                // The selection is written into the shared Model before notifying, so the listener
                // receives a model that already holds the new state.
                oldModel.selectedForProvision = checkboxState
                // Inform the list of the new data.
                oldModel.selectionListener?.invoke(oldModel)
                // Animate the change.
                showGuestPass(checkboxState)
            }
        }

        /**
         * Sets the text of the view about to appear before animating; the reveal branch also
         * restyles the card for the current theme.
         */
        private fun showGuestPass(show: Boolean) {
            if (show) {
                model?.let { model ->
                    passGuestName.text = model.pass.owner.name
                    styleGuestPass(
                        model.pass.theme.themeAsset,
                        model.placeholderDrawable
                    )
                    animateCardReveal()
                }
            } else {
                guestName.text = model?.pass?.owner?.name
                animateCardHide()
            }
        }

        /**
         * The bottom bar is reset to the placeholder color first, so a reused row never keeps the
         * previous theme's color; the theme color is applied only after the image loads, and on
         * error the placeholder color stays.
         */
        private fun styleGuestPass(
            themeAsset: MmdpPassThemeAsset,
            placeholderDrawable: Int
        ) {
            guestActionsContainer.setBackgroundColor(defaultBottomBarBackground)
            Picasso.get().load(themeAsset.imageHolder.urlPath)
                .placeholder(placeholderDrawable)
                .into(passImage, object : Callback {
                    override fun onSuccess() {
                        guestActionsContainer.setBackgroundColor(themeAsset.color)
                    }

                    override fun onError(e: Exception) {}
                })
        }

        /**
         * Resets the holder for reuse: pending fades are canceled, and the height animator loses
         * its listeners before cancel so its end handler cannot restore the height or start a fade
         * for the old item.
         */
        fun bind(newModel: Model) {
            guestName.animate().cancel()
            mmdpGuestPassLayout.animate().cancel()
            runningHeightAnimator?.removeAllListeners()
            runningHeightAnimator?.cancel()
            runningHeightAnimator = null
            itemView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            guestCheckedBox.viewTogglingInProcess = false
            // The model is assigned before the checkbox is set below, so a checked-change caused
            // by that set finds selectedForProvision already equal and neither notifies nor
            // animates.
            model = newModel

            itemView.apply {

                guestCheckedBox.isChecked = newModel.selectedForProvision
                changeThemeContainer.contentDescription =
                    context.getString(
                        R.string.content_description_with_button_role,
                        newModel.changeThemeMmdpAccessibilityText.accessibilityText
                    )
                changeThemeBtn.text = newModel.changeThemeMmdpAccessibilityText.text

                // let the row itself carry accessibility focus
                guestCheckedBox.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                mmdpGuestPassLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

                val accessibilityHelper =
                    AccessibilityHelper.getInstance(this.context)

                // content description and on click listener is only necessary if accessibility is enabled
                if (accessibilityHelper.isFullyEnabled) {
                    // set click listener to root to ensure TalkBack gestures work across for entire item
                    setOnDebouncedClickListener {
                        // toggle the is checked state
                        guestCheckedBox.isChecked = !guestCheckedBox.isChecked
                        // set content description of view to new state
                        contentDescription = if (guestCheckedBox.isChecked)
                            newModel.checkedStateContentDescription
                        else
                            newModel.uncheckedStateContentDescription
                    }
                }

                // Applies the final state directly, with no animation, giving both views the
                // visibility and alpha that the animations would end at.
                if (newModel.selectedForProvision) {
                    styleGuestPass(
                        newModel.pass.theme.themeAsset,
                        newModel.placeholderDrawable
                    )
                    contentDescription = newModel.checkedStateContentDescription
                    guestName.visibility = View.GONE
                    guestName.alpha = 0f
                    mmdpGuestPassLayout.visibility = View.VISIBLE
                    mmdpGuestPassLayout.alpha = 1f
                    passGuestName.text = newModel.pass.owner.name
                } else {
                    guestName.visibility = View.VISIBLE
                    guestName.alpha = 1f
                    // Only this branch sets the name listener here; enableItemView or
                    // disableItemView below sets or clears it in either case.
                    guestName.setOnDebouncedClickListener(onGuestNameClicked)
                    mmdpGuestPassLayout.visibility = View.GONE
                    mmdpGuestPassLayout.alpha = 0f
                    guestName.text = newModel.pass.owner.name
                    contentDescription = newModel.uncheckedStateContentDescription
                }

                // Runs last so the enabled state overrides the listener set above; a disabled
                // model leaves the name unclickable and the checkbox disabled.
                if (newModel.itemEnabled) {
                    enableItemView()
                } else {
                    disableItemView()
                }
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 304
        /**
         * Durations in milliseconds for the height stage and the two fade stages.
         */
        const val DURATION_PASS_PLACEHOLDER_EXPANSION = 300L
        const val DURATION_GUEST_NAME_FADE = 300L
        const val DURATION_PASS_FADE = 500L
    }
}
