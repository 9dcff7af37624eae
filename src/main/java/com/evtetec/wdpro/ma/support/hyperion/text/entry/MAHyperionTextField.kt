/*
 * A ConstraintLayout text field that inflates an edit text, a floating hint, a selection marker, a
 * rounded container and a right icon. The constructor reads styled attributes to set up the
 * container, hint and input text, then derives the edition state from focus. After that, the focus
 * listener drives the edition state, the marker's visibility and whether the hint is collapsed or
 * expanded, and setText applies the same collapse rule. configure must run before
 * setOutlineCornerRadius, which throws otherwise. Detaching from the window cancels any running
 * hint animation.
 */
package com.evtetec.wdpro.ma.support.hyperion.text.entry

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.evtetec.wdpro.ma.support.hyperion.R
import com.evtetec.wdpro.ma.support.hyperion.databinding.MaLayoutHyperionTextFieldBinding
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import com.evtetec.wdpro.ma.support.images.MAImageLoader
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec.MADimensionInPx
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpecTransformer
import com.evtetec.wdpro.ma.view_commons.extensions.MAViewExtensions

@SuppressLint("Recycle")
class MAHyperionTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MAViewExtensions {

    /**
     * EDITING while the edit text has focus, IDLE otherwise; it decides the marker's visibility
     * and whether empty text keeps the hint collapsed.
     */
    enum class EditionState {
        EDITING, IDLE
    }

    /**
     * Carries the transformer that setOutlineCornerRadius needs to turn a MADimensionSpec into
     * pixels.
     */
    data class Config(
        val dimensionTransformer: MADimensionSpecTransformer<MADimensionInPx>
    )

    /**
     * Stays null until configure is called.
     */
    private var pixelDimensionTransformer: MADimensionSpecTransformer<MADimensionInPx>? = null

    /**
     * It is inflated with this view as parent, so the children exist before init reads attributes.
     */
    private val binding: MaLayoutHyperionTextFieldBinding = MaLayoutHyperionTextFieldBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * It is built from the binding, so the binding must be declared above it.
     */
    private val hintController = MATextHintController(binding.textInputHint)

    var currentEditionState: EditionState = EditionState.IDLE
        private set

    init {
        // defStyleRes is 0, so only the XML attributes, the theme and defStyleAttr supply values.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.MAHyperionTextField,
            defStyleAttr,
            0
        ).runWithSafeRecycle {
            // The order matters: setupInputText may call setText, which reads currentEditionState
            // while it still holds its IDLE default.
            setUpContainer(this)
            setUpHint(this)
            setupInputText(this)
        }

        // The field edits only while it holds focus, as the focus listener sets it, so until then
        // setText with empty text expands the hint.
        currentEditionState = if (binding.textInputEditText.hasFocus()) EditionState.EDITING else EditionState.IDLE
    }

    /**
     * Only the focus listener calls this, so until the first focus change the marker keeps its
     * visibility from the layout.
     */
    private fun handleEditionState(state: EditionState) {
        when (state) {
            EditionState.EDITING -> {
                binding.selectionMarkerView.visibility = View.VISIBLE
            }
            EditionState.IDLE -> {
                binding.selectionMarkerView.visibility = View.GONE
            }
        }
    }

    private fun setUpContainer(typedArray: TypedArray) {
        binding.textInputContainer.run {
            // Falls back to the container's current radius when the attribute is absent.
            radius = typedArray.getDimension(R.styleable.MAHyperionTextField_borderCornerRadius, radius)
        }
    }

    private fun setUpHint(typedArray: TypedArray) {
        // The hint also becomes the edit text's content description; both are skipped when the
        // attribute is missing.
        typedArray.getString(R.styleable.MAHyperionTextField_android_hint)?.run {
            hintController.setHintText(this)
            binding.textInputEditText.contentDescription = this
        }

        // Hint animation defaults to on.
        val animationEnabled = typedArray.getBoolean(R.styleable.MAHyperionTextField_hintAnimationEnabled, true)
        hintController.setEnableHintAnimation(animationEnabled)

        // A result of 0 means no resource, so the controller keeps its current appearance.
        typedArray.getResourceId(R.styleable.MAHyperionTextField_hintTextAppearance, 0).run {
            if (this != 0) {
                hintController.setHintAppearance(this)
            }
        }
    }

    private fun setupInputText(typedArray: TypedArray) {
        // A value of 0 means unset, so the edit text keeps its own input type.
        typedArray.getInt(R.styleable.MAHyperionTextField_android_inputType, 0).run {
            if (this != 0) {
                binding.textInputEditText.inputType = this
            }
        }

        // An empty string is treated like an absent attribute.
        typedArray.getString(R.styleable.MAHyperionTextField_android_text)?.run {
            if (isNotEmpty())  {
                setText(this)
                // setText has already collapsed the hint; this sets it again with the same values,
                // read before any layout pass.
                hintController.hintState =
                    MATextHintController.HintState.Collapsed(
                        binding.textInputEditText.top.toFloat(),
                        binding.textInputEditText.paddingTop.toFloat()
                    )
            }
        }

        binding.textInputEditText.setOnFocusChangeListener { _, focused ->
            val newEditionState = if (focused) EditionState.EDITING else EditionState.IDLE
            currentEditionState = newEditionState
            handleEditionState(newEditionState)

            with(binding.textInputEditText) {
                // Focused with empty text gives Collapsed, unfocused with "abc" gives Collapsed,
                // and unfocused with "" gives Expanded.
                val newState =
                    if (!focused && (text.isNullOrEmpty())) MATextHintController.HintState.Expanded
                    else MATextHintController.HintState.Collapsed(top.toFloat(), paddingTop.toFloat())
                hintController.hintState = newState
            }
        }

        typedArray.getResourceId(R.styleable.MAHyperionTextField_inputFieldTextAppearance, 0).run {
            if (this != 0) {
                binding.textInputEditText.setTextAppearance(this)
            }
        }
    }

    /**
     * Watchers accumulate, and this class has no way to remove one.
     */
    fun addOnTextChangeListener(textWatcher: TextWatcher) {
        binding.textInputEditText.addTextChangedListener(textWatcher)
    }

    fun applyTransformation(transformation: TransformationMethod) {
        binding.textInputEditText.transformationMethod = transformation
    }

    fun configure(config: Config) {
        this.pixelDimensionTransformer = config.dimensionTransformer
    }

    fun getText(): String = binding.textInputEditText.text.toString()

    override fun onDetachedFromWindow() {
        // The hint animation is cancelled before the base detach runs.
        hintController.cancelHintAnimation()
        super.onDetachedFromWindow()
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
        // The base constructor may call this before the binding is assigned.
        @Suppress("SENSELESS_COMPARISON")
        if (binding != null) {
            // Any call, even with null, marks the hint view as not important for accessibility;
            // nothing here turns it back on.
            binding.textInputHint.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * The state passes down to the edit text and the right icon only.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.textInputEditText.isEnabled = enabled
        binding.rightIconCta.isEnabled = enabled
    }

    fun setHintText(hintText: String?) {
        hintController.setHintText(hintText)
        // The edit text's content description stays equal to the hint, as in the XML path.
        binding.textInputEditText.contentDescription = hintText
    }

    fun setHintTextAppearance(@StyleRes hintTextStyle: Int) {
        hintController.setHintAppearance(hintTextStyle)
    }

    fun setInputType(inputType: Int) {
        binding.textInputEditText.inputType = inputType
    }

    fun setOutlineCornerRadius(radiusSpec: MADimensionSpec) {
        // Throws IllegalStateException when configure has not been called.
        checkNotNull(pixelDimensionTransformer) {
            "Configure method hasn't been called so processing a MADimensionSpec is impossible"
        }

        binding.textInputContainer.run {
            // The spec is resolved against this view's context, and the pixel result becomes the
            // container's Float radius.
            radius = pixelDimensionTransformer!!.transform(this@MAHyperionTextField.context, radiusSpec).px.toFloat()
        }
    }

    fun setRightCtaConfig(rightCtaConfig: TextFieldRightCtaConfig) {
        rightCtaConfig.run {
            // Each call loads the icon again and replaces the click listener; the action receives
            // this field, not the icon view.
            iconLoader.load(icon, binding.rightIconCta, iconCropStrategy)
            binding.rightIconCta.contentDescription = contentDescription
            binding.rightIconCta.setOnClickListener {
                onClickAction.invoke(this@MAHyperionTextField)
            }
        }
    }

    fun setText(value: String?) {
        with(binding.textInputEditText) {
            setText(value)
            // For example, setText("") while focused collapses the hint, and setText(null) while
            // idle expands it.
            val isCollapsed = !value.isNullOrEmpty() || (currentEditionState == EditionState.EDITING)
            val newState =
                if (isCollapsed) MATextHintController.HintState.Collapsed(top.toFloat(), paddingTop.toFloat())
                else MATextHintController.HintState.Expanded
            hintController.hintState = newState
        }
    }

    /**
     * Bundles everything setRightCtaConfig needs to draw and wire the right icon.
     */
    data class TextFieldRightCtaConfig(
        val icon: MAImageAssetType,
        val iconLoader: MAImageLoader,
        val iconCropStrategy: MAImageCropStrategy,
        val contentDescription: String,
        val onClickAction: (MAHyperionTextField) -> Unit
    )
}
