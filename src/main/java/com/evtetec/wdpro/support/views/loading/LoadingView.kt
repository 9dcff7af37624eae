/*
 * Loading overlay that shows a spinner, an error state with optional retry, or fades out to reveal
 * content. loadConfiguration, initialize or configure must run first, since showing LOADING or
 * ERROR reads the stored configuration. reload marks the view LOADING, runs the loader and starts
 * a timeout that turns the state to ERROR unless revealContentViews has already moved it to
 * LOADED. The retry button calls reload.
 */
package com.evtetec.wdpro.support.views.loading

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.StringIds
import app.facility4.LiveConfigurations
import loading.LoadingViewConfiguration
import app.media.ViewUtils
import g40.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.LoadingViewBinding

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so the inflated children already exist when init runs.
     */
    private val binding: LoadingViewBinding = LoadingViewBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var viewConfiguration: LoadingViewConfiguration
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var dataLoader: () -> Unit
    private var timeoutJob: Job? = null

    /**
     * A non-null state updates the views before it is stored; null is stored with no view change.
     */
    var contentState: ContentState? = null
        set(value) {
            if (value != null) {
                applyContentState(value)
            }
            field = value
        }

    init {
        binding.errorIcon.alpha = 0.6f
        TextViewCompat.setLineHeight(binding.message, resources.getDimensionPixelSize(DimenIds.loading_fragment_text_height))
        TextViewCompat.setLineHeight(binding.tryAgainButton, resources.getDimensionPixelSize(DimenIds.loading_fragment_text_height))
        binding.tryAgainButton.visibility = View.GONE
    }

    /**
     * The previous job is cancelled, and the new one runs in the owner's lifecycleScope, so it
     * ends with that lifecycle. The timeout is in seconds, e.g. 5 gives a 5000 ms delay.
     */
    private fun startTimeoutCountdown() {
        timeoutJob?.cancel()
        timeoutJob = lifecycleOwner.lifecycleScope.launch {
            delay(viewConfiguration.timeout * 1000L)
            // Only a load still pending fails; LOADED or ERROR is left as it is.
            if (contentState == ContentState.LOADING) contentState = ContentState.ERROR
        }
    }

    /**
     * Uses the configured text or a string-resource fallback; the retry button shows only in ERROR
     * with withRetry set. LOADED changes nothing here, since revealContentViews handles it.
     */
    private fun applyContentState(contentState: ContentState) {
        when (contentState) {
            ContentState.LOADING -> {
                binding.spinner.visibility = View.VISIBLE
                binding.errorIcon.visibility = View.GONE
                binding.message.text = viewConfiguration.loadingText ?: context.getString(StringIds.loading_screen_default_loading_message)
                binding.tryAgainButton.visibility = View.GONE
            }
            ContentState.ERROR -> {
                binding.spinner.visibility = View.GONE
                binding.errorIcon.visibility = View.VISIBLE
                binding.message.text = viewConfiguration.errorText ?: context.getString(StringIds.loading_screen_default_error_message)
                binding.tryAgainButton.visibility = if (viewConfiguration.withRetry) View.VISIBLE else View.GONE
            }
            else -> {
            }
        }
    }

    enum class ContentState {
        LOADING, LOADED, ERROR
    }

    /**
     * Falls back to a 5-second timeout when the config or its timeout is missing and always passes
     * lottie_loader as the animation name; missing texts and colors stay null so configure uses
     * resources.
     */
    fun loadConfiguration(lifecycleOwner: LifecycleOwner, liveConfigurations: LiveConfigurations, withRetry: Boolean = true, dataLoader: () -> Unit) {
        val config = liveConfigurations.loadingScreenConfig
        val strings = liveConfigurations.loadingScreenStrings
        val timeout = config?.timeout ?: 5
        val errorIcon = config?.errorIcon
        val contentColor = config?.contentColor
        val topOverlayGradientColor = config?.gradientColor1
        val bottomOverlayGradientColor = config?.gradientColor2
        val loadingMessage = strings?.loadingText
        val errorMessage = strings?.errorText
        val retryMessage = strings?.retryText

        initialize(lifecycleOwner,LoadingViewConfiguration(timeout.toInt(), errorIcon, contentColor, topOverlayGradientColor, bottomOverlayGradientColor, loadingMessage, "lottie_loader", errorMessage, retryMessage), withRetry, dataLoader)
    }

    /**
     * Stores what reload and the state changes use, then applies colors, the error icon, the
     * animation and the retry text once.
     */
    fun configure(lifecycleOwner: LifecycleOwner, viewConfiguration: LoadingViewConfiguration, dataLoader: () -> Unit) {
        this.lifecycleOwner = lifecycleOwner
        this.viewConfiguration = viewConfiguration
        this.dataLoader = dataLoader

        binding.tryAgainButton.setOnClickListener {
            reload()
        }

        val textColor = ViewUtils.resolveColorString(context, viewConfiguration.contentColor, ColorIds.loading_screen_default_content_color)
        val topGradientOverlay = ViewUtils.resolveColorString(context, viewConfiguration.gradientColor1, ColorIds.loading_screen_default_top_gradient_color)
        val bottomGradientOverlay = ViewUtils.resolveColorString(context, viewConfiguration.gradientColor2, ColorIds.loading_screen_default_bottom_gradient_color)
        // Vertical gradient from the top color to the bottom color.
        binding.container.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(topGradientOverlay, bottomGradientOverlay))
        // The asset name gets a .json suffix, e.g. a null loadingIcon gives lottie_loader.json.
        binding.spinner.setAnimation("${viewConfiguration.loadingIcon ?: "lottie_loader"}.json")
        binding.message.setTextColor(textColor)
        binding.errorIcon.text = ViewUtils.resolveTextOrIcon(context, viewConfiguration.errorIcon, StringIds.icon_alert)
        binding.errorIcon.setTextColor(textColor)
        val retryMessage = viewConfiguration.retryText ?: context.getString(StringIds.loading_screen_default_retry_message)
        val fullUnderlineText = SpannableString(retryMessage)
        // The underline spans the whole retry text, index 0 to its length.
        fullUnderlineText.setSpan(UnderlineSpan(), 0, retryMessage.length, 0)
        binding.tryAgainButton.text = fullUnderlineText
        binding.tryAgainButton.setTextColor(textColor)
    }

    @a_2
    fun initialize(lifecycleOwner: LifecycleOwner, viewConfiguration: LoadingViewConfiguration, withRetry: Boolean, dataLoader: () -> Unit) {
        // withRetry is overridden on a copy of the given configuration before the shared setup.
        this.viewConfiguration = viewConfiguration.copy(withRetry = withRetry)
        configure(lifecycleOwner, this.viewConfiguration, dataLoader)
    }

    fun setTitle(title: String) {
        binding.header.apply {
            setHeaderTitle(title)
            visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing unless LOADING. Each content view becomes visible at alpha 0 and fades to 1
     * while this view fades to 0, all in one AnimatorSet; marking LOADED first stops the timeout
     * from switching to ERROR.
     */
    fun revealContentViews(contentViews: Array<View>, animationDuration: Long = 500L, contentViewDisplayed: (() -> Unit)? = null) {
        if (contentState == ContentState.LOADING) {
            contentState = ContentState.LOADED
            val animations = mutableListOf<Animator>()
            contentViews.forEach { contentView ->
                contentView.alpha = 0f
                contentView.visibility = View.VISIBLE
                animations.add(ObjectAnimator.ofFloat(contentView, View.ALPHA, contentView.alpha, 1f))
            }
            animations.add(ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, 0f))

            AnimatorSet().apply {
                playTogether(animations)
                duration = animationDuration
                addListener(ContentDisplayedListener(contentViewDisplayed, this@LoadingView))
            }.start()
        }
    }

    fun hideHeader() {
        binding.header.visibility = View.GONE
    }

    fun reload() {
        // The state is set before dataLoader runs, so a reveal made synchronously inside it still
        // sees LOADING. Visibility and alpha are restored because an earlier reveal faded this view
        // out and set it to GONE.
        contentState = ContentState.LOADING
        this.alpha = 1f
        this.visibility = View.VISIBLE
        dataLoader()
        // The countdown begins only after dataLoader returns.
        startTimeoutCountdown()
    }

    /**
     * Replaces the configuration without restyling; only later state changes use its texts and
     * retry flag.
     */
    fun setViewConfiguration(viewConfiguration: LoadingViewConfiguration) {
        this.viewConfiguration = viewConfiguration
    }
}
