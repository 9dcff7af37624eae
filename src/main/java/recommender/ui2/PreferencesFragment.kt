/*
 * Lets the guest set height and accessibility toggles before continuing, writing them into an
 * OnboardingViewModel shared across the activity. onViewCreated starts observing preference
 * validation, themes the hidden loader, wires the switches and the continue button, and sets the
 * button's label. A validation error asks the pre-planning fragment to update and refresh, and
 * hides this view. A success shows the view and logs the chosen settings. Continue and
 * error-banner retry both switch the button into the same loading state.
 */
package recommender.ui2

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import analytics.GuestPreferencesAnalytics
import app.binding.FragmentPreferencesBinding
import app.config2.BackgroundImageType
import app.detailmap.RecommenderComponentProvider
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject
import recommender2.RecommenderFragment

class PreferencesFragment : RecommenderFragment(), ErrorBannerFragment.ErrorBannerListener {

    companion object

    private val binding: FragmentPreferencesBinding by fragmentViewBinding(FragmentPreferencesBinding::bind)
    /**
     * The same view as binding.loaderAnimationView, kept so that continue and retry can show and
     * play it; null until onViewCreated.
     */
    private var loaderAnimation: LottieAnimationView? = null
    private var viewModel: OnboardingViewModel? = null
    private var searchDate: Long = 0
    private var parkName: String = ""
    private var partyMakeup: String = ""
    @Inject
    lateinit var guestPreferencesAnalytics: GuestPreferencesAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shares the activity's OnboardingViewModel, so toggle values written here are visible to
        // the other fragments of the flow.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[OnboardingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.fragment_preferences, container, false)
    }

    override fun injectComponent(provider: RecommenderComponentProvider) {
        super.injectComponent(provider)
        provider.contract.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner and is removed when the view is destroyed.
        // LiveData hands a newly added observer its current value, so an earlier validation result
        // is applied immediately.
        observeViewModel()

        binding.run {
            spinnerAnimationView.visibility = View.GONE
            // The loader starts hidden and paused with its themed background, assets folder and
            // animation file; handleContinue and onErrorBannerRetry reveal and play it.
            loaderAnimationView.let {
                loaderAnimation = it
                // The two themer values are passed as GradientDrawable's orientation and color
                // array.
                it?.background = getRecommenderThemer().let { themer -> GradientDrawable(themer.preferencesDialogBackgroundGradient, themer.preferencesBackgroundGradientPoints) }
                it?.imageAssetsFolder = getRecommenderThemer().preferencesLoaderAssetsPath
                it?.setAnimation(getRecommenderThemer().preferencesLoadingAnimationPath)
                it?.visibility = View.GONE
                loaderAnimation?.pauseAnimation()
            }

            continueButton.setOnClickListener { handleContinue() }

            // Each toggle stores its state in the view model and rebuilds the card's content
            // description, so screen readers announce the new state.
            heightSwitch.setOnCheckedChangeListener { _, isChecked ->
                setHeightSelected(isChecked)
                heightContainerCardview.contentDescription = buildSwitchDescription(
                    title = preferencesHeightTitle.text.toString(),
                    description = preferencesHeightDescription.text.toString(),
                    isChecked = isChecked
                )
            }

            accessibilitySwitch.setOnCheckedChangeListener { _, isChecked ->
                setAccessibilitySelected(isChecked)
                accessibilityContainerCardview.contentDescription = buildSwitchDescription(
                    title = preferencesAccessibilityTitle.text.toString(),
                    description = preferencesAccessibilityDescription.text.toString(),
                    isChecked = isChecked
                )
            }
        }

        setupContinueButton()
    }

    /**
     * Example: title "Height" with isChecked true passes "ON" as the "text" argument to the themer
     * string, giving "Height, <themed text>, <description>".
     */
    private fun buildSwitchDescription(title: String, description: String, isChecked: Boolean): CharSequence {
        val switchString: String = if (isChecked) "ON" else "OFF"
        val switchText = getRecommenderThemer().getString(BackgroundImageType.BackgroundBackgroundImageUrl, mapOf("text" to switchString))
        return "$title, $switchText, $description"
    }

    /**
     * If the pre-planning fragment reports the conflict resolved, nothing happens. A null fragment
     * gives null == true, which is false, so the loading state still shows.
     */
    private fun handleContinue() {
        if (getPrePlanningFragment()?.isConflictResolved() == true) return

        binding.run {
            // Hiding and disabling the button blocks repeat taps while the loader plays.
            continueButton.alpha = 0f
            continueButton.isEnabled = false
            spinnerAnimationView.visibility = View.VISIBLE
            loaderAnimation?.visibility = View.VISIBLE
            loaderAnimation?.playAnimation()
            continueLoaderText.setTextColor(getRecommenderThemer().ctaPrimaryBackgroundColor)
        }
    }

    private fun observeViewModel() {
        viewModel?.validatePreferencesAttempt?.observe(viewLifecycleOwner) {
            // Each emission wraps the validation result in content; its error field chooses the
            // branch.
            val resolvedDate = it.content
            // On error this fragment defers to the pre-planning fragment and hides its own root.
            // INVISIBLE keeps the layout space, unlike GONE.
            if (resolvedDate.error != null) {
                getPrePlanningFragment()?.updateLoadingState()
                getPrePlanningFragment()?.refreshState()
                binding.root.visibility = View.INVISIBLE
            } else {
                binding.root.visibility = View.VISIBLE

                // Settings are logged only after a successful validation, using the current toggle
                // values, which may be null.
                guestPreferencesAnalytics.trackUserSelectedHeightSetting(
                    avpDate = searchDate,
                    parkName = parkName,
                    heightSetting = viewModel?.heightToggle?.value,
                    accessibilitySetting = viewModel?.accessibilityToggle?.value
                )
            }
        }
    }

    /**
     * Turning the switch off still stores false but logs no tap event.
     */
    fun setHeightSelected(selected: Boolean) {
        viewModel?.heightToggle?.value = selected
        if (selected) {
            guestPreferencesAnalytics.trackTapsUserHasHeightSetting()
        }
    }

    fun setAccessibilitySelected(selected: Boolean) {
        viewModel?.accessibilityToggle?.value = selected
        if (selected) {
            guestPreferencesAnalytics.trackTapsUserHasAccessibilitySetting()
        }
    }

    /**
     * The label depends on whether the selected date is today, and both branches apply the same
     * tint. context!! throws if the fragment is detached, but this runs from onViewCreated, where
     * it is attached.
     */
    private fun setupContinueButton() {
        if (viewModel?.isSelectedDateToday() == true) {
            binding.continueButton.text = getRecommenderThemer().todayCTA
            TextViewCompat.setCompoundDrawableTintList(binding.continueButton, ContextCompat.getColorStateList(context!!, getRecommenderThemer().ctaPrimaryForegroundColor))
        } else {
            binding.continueButton.text = getRecommenderThemer().anyDayCTA
            TextViewCompat.setCompoundDrawableTintList(binding.continueButton, ContextCompat.getColorStateList(context!!, getRecommenderThemer().ctaPrimaryForegroundColor))
        }
    }

    /**
     * Dismissing the banner leaves the screen unchanged.
     */
    override fun onErrorBannerDismiss(tag: String?) {}

    /**
     * Retry repeats handleContinue's loading state but skips its conflict-resolved check.
     */
    override fun onErrorBannerRetry(tag: String?) {
        binding.run {
            continueButton.alpha = 0f
            continueButton.isEnabled = false
            spinnerAnimationView.visibility = View.VISIBLE
            loaderAnimation?.visibility = View.VISIBLE
            loaderAnimation?.playAnimation()
            continueLoaderText.setTextColor(getRecommenderThemer().ctaPrimaryBackgroundColor)
        }
    }

}
