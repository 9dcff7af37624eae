/*
 * Inflates a template into this ConstraintLayout and binds its primary HyperionButton and
 * secondary TextView to CTA data. setActions shows each present CTA through setupAction, hides
 * absent ones, and pins the secondary to the right edge when a primary exists or to the left edge
 * when it is alone. The color setters recolor both views from resource ids, color strings or CTA
 * hex fields, and checkSetCtaColors applies the CTA-based ones only when a CTA defines any color.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import app.media.ViewUtils
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.di2.ColorIds
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.evtetec.wdpro.support.views.HyperionButton
import com.evtetec.wdpro.support.views.HyperionColor
import com.evtetec.wdpro.support.views.TextStyle

open class ActionsView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Both views are looked up once in init, so any layout returned by layoutResId must contain
     * tmpsubacts_primary and tmpsubacts_secondary with these view types.
     */
    var tmpsubactsPrimary: HyperionButton
    var tmpsubactsSecondary: TextView

    init {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true the returned view is this root, so the lookups below search this
        // view's own children.
        val layout = inflater.inflate(layoutResId(), this, /* attachToRoot = */ true)

        tmpsubactsPrimary = layout.findViewById(ViewIds.tmpsubacts_primary)
        tmpsubactsSecondary = layout.findViewById(ViewIds.tmpsubacts_secondary)
    }

    /**
     * This is called from init before a subclass constructor body runs, so an override must not
     * read subclass fields.
     */
    open fun layoutResId() = LayoutIds.template_sub_actions

    @JvmOverloads
    fun setPrimaryButtonColor(color: Int, activeColor: Int = ColorIds.white) {
        tmpsubactsPrimary.setCustomColors(
            HyperionColor(ResourcesCompat.getColor(resources, android.R.color.transparent, context.theme),
                ResourcesCompat.getColor(resources, color, context.theme),
                ResourcesCompat.getColor(
                    resources,
                    ColorIds.hub_pill_disabled_fill,
                    context.theme
                )),
            HyperionColor(ResourcesCompat.getColor(resources, color, context.theme),
                ResourcesCompat.getColor(resources, activeColor, context.theme),
                ResourcesCompat.getColor(
                    resources,
                    ColorIds.hub_pill_disabled_text,
                    context.theme
                )),
            HyperionColor(ResourcesCompat.getColor(resources, color, context.theme),
                Color.TRANSPARENT,
                ResourcesCompat.getColor(
                    resources,
                    ColorIds.hub_pill_disabled_fill,
                    context.theme
                ))
        )
    }

    /**
     * Tints the text and every non-null compound drawable with SRC_IN. Calling mutate keeps the
     * tint from reaching other users of the drawable's shared state.
     */
    fun setSecondaryButtonColor(color: Int) {
        tmpsubactsSecondary.setTextColor(ContextCompat.getColor(context, color))
        tmpsubactsSecondary.compoundDrawables.forEach {
            it?.mutate()?.colorFilter =
                PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        }
    }

    fun setSecondaryButtonColor(colorString: String) {
        // An unparseable string such as "xyz" makes parseColor throw, so black is used instead,
        // while "#FF0000" parses directly.
        val color = try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            ContextCompat.getColor(context, ColorIds.black)
        }
        tmpsubactsSecondary.setTextColor(color)
        tmpsubactsSecondary.compoundDrawables.forEach {
            it?.mutate()?.colorFilter =
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    fun setSecondaryButtonColor(cta: CTA) {
        // Enabled CTAs use the default hex and others use the disabled hex, with the black
        // resource as the fallback.
        val colorString = if (cta.enabled) cta.defaultColorHex else cta.disabledColorHex
        val color = ViewUtils.resolveColorString(tmpsubactsSecondary.context, colorString, ColorIds.black)
        tmpsubactsSecondary.setTextColor(color)
        tmpsubactsSecondary.compoundDrawables.forEach {
            it?.mutate()?.colorFilter =
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    fun setPrimaryButtonColor(cta: CTA) {
        tmpsubactsPrimary.setButtonProperties(cta)
    }

    /**
     * paintFlags is replaced rather than combined, so regular or null leaves only anti-aliasing
     * and drops any earlier underline.
     */
    fun applySecondaryButtonStyle(style: TextStyle?) = when (style) {
        TextStyle.regular, null -> {
            tmpsubactsSecondary.paintFlags = Paint.ANTI_ALIAS_FLAG
        }
        else -> {
            tmpsubactsSecondary.paintFlags = Paint.UNDERLINE_TEXT_FLAG or
                    Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * There are four outcomes: both shown with the secondary at the right, primary only, secondary
     * only at the left, or neither. A true accessibility flag removes that view from
     * accessibility, and secondaryAccessibility is read only when a primary exists.
     */
    open fun setActions(
        dataModelPrimary: CTA?,
        dataModelSecondary: CTA?,
        actionHandler: ActionHandler,
        primaryAccessibility: Boolean = false,
        secondaryAccessibility: Boolean = false
    ) {
        val primary = dataModelPrimary
        val secondary = dataModelSecondary

        if (primary != null) {
            setupAction(tmpsubactsPrimary, primary, actionHandler)
            if (primaryAccessibility) {
                tmpsubactsPrimary.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            if (secondary != null) {
                setupAction(tmpsubactsSecondary, secondary, actionHandler)
                if (secondaryAccessibility) {
                    tmpsubactsSecondary.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }

                // align secondary to the parent's right edge
                findViewById<ConstraintLayout>(ViewIds.tmpsubacts_root).let { root ->
                    ConstraintSet().apply {
                        // Cloning keeps the other constraints of the view with id tmpsubacts_root,
                        // so applyTo changes only the secondary's horizontal anchor.
                        clone(root)

                        // Clearing the opposite anchor stops the view from being held by both
                        // sides, which would center it rather than pin it.
                        clear(tmpsubactsSecondary.id, ConstraintSet.LEFT)
                        connect(
                            tmpsubactsSecondary.id,
                            ConstraintSet.RIGHT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT,
                            0
                        )

                        applyTo(root)
                    }
                }
            } else {
                tmpsubactsSecondary.visibility = View.GONE
            }
        } else { // If there is no primary
            tmpsubactsPrimary.visibility = View.GONE

            if (secondary != null) {
                setupAction(tmpsubactsSecondary, secondary, actionHandler)

                // align secondary to the parent's left edge
                findViewById<ConstraintLayout>(ViewIds.tmpsubacts_root).let { root ->
                    ConstraintSet().apply {
                        clone(root)

                        clear(tmpsubactsSecondary.id, ConstraintSet.RIGHT)
                        connect(
                            tmpsubactsSecondary.id,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT
                        )

                        applyTo(root)
                    }
                }
            } else {
                tmpsubactsSecondary.visibility = View.GONE
            }
        }
    }

    /**
     * The text color always comes from textColor. Pill styling applies only if the secondary is a
     * PillButton, and it uses the enabled state at call time. When enabled, textColor becomes the
     * default color, defaultColor the border and onPressedColor the fill. When disabled, the fixed
     * hub pill disabled colors are used.
     */
    fun setSecondaryButtonFilled(defaultColor: Int, textColor: Int, onPressedColor: Int) {
        tmpsubactsSecondary.setTextColor(ContextCompat.getColor(context, textColor))
        val pillButton = tmpsubactsSecondary as? PillButton
        pillButton?.let {
            if (tmpsubactsSecondary.isEnabled) {
                pillButton.setDefaultColor(ContextCompat.getColor(context, textColor))
                pillButton.setBorderColor(ContextCompat.getColor(context, defaultColor))
                pillButton.setFillColor(ContextCompat.getColor(context, onPressedColor))
            } else {
                pillButton.setDefaultColor(ContextCompat.getColor(context, ColorIds.hub_pill_disabled_text))
                pillButton.setBorderColor(ContextCompat.getColor(context, ColorIds.hub_pill_disabled_fill))
                pillButton.setFillColor(ContextCompat.getColor(context, ColorIds.hub_pill_disabled_fill))
            }
            pillButton.setBorderFillStyle()
        }
    }

    /**
     * Each call replaces the view's listener and content description. The description formats a
     * string resource, chosen by whether vw is a Button, with accessibilityText or with the text
     * when that is null. It then appends accessibleHint after ", " when the hint is present.
     */
    protected fun setupAction(
            vw: TextView,
            cta: CTA,
            actionHandler: ActionHandler
    ) {
        vw.visibility = View.VISIBLE
        vw.text = cta.text.text
        vw.isEnabled = cta.enabled
        val accessibilityResId = if (vw is Button) {
            StringIds.accessibility_dashboard_no_button_text
        } else {
            StringIds.accessibility_dashboard_button
        }
        vw.contentDescription = listOfNotNull(
            context.getString(accessibilityResId, cta.text.accessibilityText ?: cta.text.text),
            cta.accessibleHint
        ).joinToString()
        vw.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // A null forceAnalyticsKeys is passed on as an empty set.
                actionHandler.handleAction(cta.action, cta.analytics, cta.forceAnalyticsKeys ?: emptySet())
            }
        })
    }

    /**
     * Applies the CTAs' custom colors if either CTA defines any; returns whether colors were applied.
     */
    fun checkSetCtaColors(primaryCta: CTA?, secondaryCta: CTA?): Boolean = when {
        // Once either CTA defines a color, both non-null CTAs are restyled. For example, a primary
        // with only defaultColorHex and a secondary with no hex fields are both set.
        hasUserColors(primaryCta) || hasUserColors(secondaryCta) -> {
            primaryCta?.let { setPrimaryButtonColor(it) }
            secondaryCta?.let { setSecondaryButtonColor(it) }
            true
        }
        else -> false
    }

    /**
     * Only whether each of the nine default, active and disabled hex fields is null counts. One
     * non-null field makes the result true, and a null CTA gives false.
     */
    fun hasUserColors(cta: CTA?) = when  {
        cta == null -> false
        cta.defaultBackgroundColorHex == null &&
            cta.defaultBorderColorHex == null &&
            cta.defaultColorHex == null &&
            cta.activeBackgroundColorHex == null &&
            cta.activeBorderColorHex == null &&
            cta.activeColorHex == null &&
            cta.disabledBackgroundColorHex == null &&
            cta.disabledBorderColorHex == null &&
            cta.disabledColorHex == null -> false
        else -> true
    }
}
