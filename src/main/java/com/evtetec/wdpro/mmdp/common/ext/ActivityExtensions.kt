/*
 * Wires a TaltaTo header to an activity-scoped HeaderViewModel, and adds helpers for the header's
 * navigation icon, dependency injection and screen transitions. linkHeaderViewModel gets the view
 * model from the activity's ViewModelProviders store. It then registers one observer per header
 * LiveData, and each observer pushes its value into the TaltaTo while the activity lifecycle
 * allows. The back and close observers both go through addNavigationIconToTaltaTo, so they share
 * the toolbar's single navigation icon slot and its click listener, which calls onBackPressed.
 */
package com.evtetec.wdpro.mmdp.common.ext

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderViewModel
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.mmdp.di.MmdpUiSubComponentProvider
import com.evtetec.wdpro.mmdp.di.header.HeaderActivityModule
import com.evtetec.wdpro.mmdp.di.header.HeaderActivitySubComponent
import com.evtetec.wdpro.support.widget.TaltaTo
import ui.icon.IconDrawable

/**
 * Adds the back navigation Icon to TaltaTo.
 *
 * @param taltaTo the [TaltaTo]
 * @param backNavigationIconDrawable back navigation icon drawable [Drawable]
 * @param backNavigationIconColor color to fill the back navigation icon
 * @param backNavigationIconAccessibility String that will be presented by accessibility.
 */
fun FragmentActivity.addNavigationIconToTaltaTo(
    taltaTo: TaltaTo,
    backNavigationIconDrawable: Drawable,
    backNavigationIconColor: Int,
    backNavigationIconAccessibility: String? = null
) {
    taltaTo.setNavigationIcon(backNavigationIconDrawable)
    taltaTo.setNavigationIconColor(backNavigationIconColor)
    // A null description leaves whatever content description the toolbar already had in place.
    backNavigationIconAccessibility?.let { accessibility ->
        taltaTo.toolbar.setNavigationContentDescription(accessibility)
    }
    // Back and close icons both end up invoking the activity's back behavior, and nothing here
    // tells them apart.
    taltaTo.toolbar.setNavigationOnClickListener {
        onBackPressed()
    }
}

/**
 * Build a header Activity SubComponent.
 *
 * @return HeaderActivitySubComponent
 */
fun FragmentActivity.buildHeaderActivitySubComponent(): HeaderActivitySubComponent {
    // Throws ClassCastException if the Application does not implement MmdpUiSubComponentProvider.
    val uiSubComponentProvider =
        application as MmdpUiSubComponentProvider
    return uiSubComponentProvider.mmdpUiSubComponent.plus(HeaderActivityModule(this))
}

/**
 * Links the ViewModel with the Snowball Header.
 * The owner of the view model should be the activity
 *
 * @param headerViewModelFactory the view model factory.
 * @param taltaTo the [TaltaTo]
 */
fun FragmentActivity.linkHeaderViewModel(
    headerViewModelFactory: ViewModelFactory<HeaderViewModel>,
    taltaTo: TaltaTo
) {
    with(taltaTo.headerViewTitle) {
        setMeasureAllChildren(false)
    }
    // Scoped to the activity, so fragments that request HeaderViewModel from the same activity get
    // this same instance, and their header updates reach these observers.
    val headerViewModel =
        ViewModelProviders.of(this, headerViewModelFactory).get(HeaderViewModel::class.java)
    headerViewModel.headerTitleLiveData.observe(this) { headerTitle ->
        taltaTo.setHeaderTitle(headerTitle)
    }
    headerViewModel.headerTitleContentDescriptionLiveData.observe(this) { headerTitle ->
        taltaTo.setTitleContentDescription(headerTitle)
    }
    headerViewModel.focusTitleForAccessibility.observe(this) {
        taltaTo.requestTitleFocus()
    }
    // A null value counts as false and hides the header.
    headerViewModel.showTitleLiveData.observe(this) { showHeaderTitle ->
        if(showHeaderTitle==true){
            taltaTo.show()
        } else{
            taltaTo.hide()
        }
    }

    // A null right view clears the container, and the safe call skips even that if there is no
    // container.
    headerViewModel.rightViewTextLiveData.observe(this) { rightView ->
        if (rightView == null) {
            taltaTo.rightViewContainer?.removeAllViews()
        } else {
            taltaTo.addRightView(rightView)
        }
    }

    // Lazy, so the color and both icons are resolved only the first time an observer shows an
    // icon, then reused on every later emission.
    val disneyBlueColor by lazy {
        ContextCompat.getColor(this, R.color.primary_button_default_bkg)
    }

    val backArrowDrawable by lazy {
        IconDrawable(
            this,
            R.font.peptasia,
            R.string.mmdp_peptacia_icon_back_arraw,
            resources.getInteger(R.integer.mmdp_back_navigation_icon_size).toFloat()
        )
    }

    val closeDrawable by lazy {
        IconDrawable(
            this,
            R.font.peptasia,
            R.string.icon_close,
            resources.getInteger(R.integer.mmdp_back_navigation_icon_size).toFloat()
        )
    }

    // Back and close share one navigation slot: when both are true, whichever LiveData emits last
    // decides the icon and its description.
    headerViewModel.showBackNavigationIconLiveData.observe(this) { showBackNavigationIcon ->
        if (showBackNavigationIcon == true) {
            addNavigationIconToTaltaTo(
                taltaTo,
                backArrowDrawable,
                disneyBlueColor,
                getString(R.string.mmdp_back_text)
            )
        } else {
            // Clears without checking the close flag, so hiding back also removes a close icon
            // that is currently shown.
            taltaTo.setNavigationIcon(null)
        }
    }

    headerViewModel.showCloseNavigationIconLiveData.observe(this) { showBackNavigationIcon ->
        if (showBackNavigationIcon == true) {
            addNavigationIconToTaltaTo(
                taltaTo,
                closeDrawable,
                disneyBlueColor,
                getString(R.string.mmdp_close_text)
            )
        } else {
            // Leaves a back arrow set by the other observer in place.
            if (headerViewModel.showBackNavigationIconLiveData.value != true) {
                taltaTo.setNavigationIcon(null)
            }
        }
    }
}

/**
 * Overrides default activity pending transition for mmdp modals.
 */
fun FragmentActivity.overridePendingTransitionEnterNextAnimation() {
    // Takes effect only when called right after startActivity or finish.
    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
}

/**
 * Set NavigationOnClickListener to the TaltaTo
 */
fun TaltaTo.setNavigationOnClickListener(listener: ((View) -> Unit)?) {
    // Passing null removes the click listener; otherwise the lambda is adapted to
    // View.OnClickListener.
    this.toolbar.setNavigationOnClickListener(listener?.let { l -> View.OnClickListener { l(it) } })
}
