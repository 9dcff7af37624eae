/*
 * Maps nullable DTOs into UI models such as Text, CTA, Icon, ImageDefinition, ErrorScreen and the
 * colour holders, using extension functions. Most mappers return null for a null receiver. Nested
 * fields are filled through the smaller mappers here, with toColorUI and orEmptyColor under most
 * colour fields. Missing strings become empty and missing colours become an empty ColorUI, so null
 * mostly appears only at the top level. buildAnalyticsMap produces the Map<String, String> shape
 * that toCta accepts as analytics.
 */
package app.media

import android.content.Context
import com.evtetec.wdpro.facility.flex.BackgroundDTO
import com.evtetec.wdpro.facility.flex.ColorsDTO
import com.evtetec.wdpro.facility.flex.CtaDTO
import com.evtetec.wdpro.facility.flex.DynamicAnalytics
import com.evtetec.wdpro.facility.flex.DynamicAnalyticsDTO
import com.evtetec.wdpro.facility.flex.ErrorScreenDTO
import com.evtetec.wdpro.facility.flex.IconDTO
import com.evtetec.wdpro.facility.flex.ImageDTO
import com.evtetec.wdpro.facility.flex.ItemDTO
import com.evtetec.wdpro.facility.flex.TextDTO
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.flex.BackgroundColors
import com.evtetec.wdpro.support.flex.ColorFlex
import com.evtetec.wdpro.support.flex.ColorUI
import com.evtetec.wdpro.support.flex.ErrorScreen
import com.evtetec.wdpro.support.flex.Icon
import app.di2.StringIds

/**
 * The shown text prefers richText over text and is empty when both are null. Accessibility text
 * falls back from accessibility to richText to text. A missing textColor uses defaultTextColorHex,
 * so a DTO without textColor passed "112233" gets ColorUI("112233").
 */
fun TextDTO?.toText(defaultTextColorHex: String? = null): Text? {
    if (this == null) return null
    val textColorValue = textColor ?: defaultTextColorHex
    val colorUI = textColorValue?.toColorUI()
    val a11y = accessibility ?: richText ?: text
    val backGroundColor = backgroundColor?.toColorUI()
    return Text(
        text = richText ?: text.orEmpty(),
        accessibilityText = a11y,
        textColorHex = colorUI?.color(),
        backgroundColor = backGroundColor,
        textColor = colorUI
    )
}

fun ColorUI?.orEmptyColor(): ColorUI = this ?: ColorUI()

/**
 * iconColor goes to ColorUI unchanged, so a null colour still gives an Icon. Missing strings
 * become empty.
 */
fun IconDTO?.toIcon(): Icon? = this?.let {
    Icon(
        accessibility = it.accessibility.orEmpty(),
        hexCharacter = it.hexCharacter.orEmpty(),
        iconColor = ColorUI(it.iconColor)
    )
}

fun CtaDTO?.toCta(
    analytics: Map<String, String>? = null,
    action: Action? = null
): CTA? {
    if (this == null) return null
    // A CTA is built only with a non-blank deepLink or an explicit action, and the explicit action
    // wins.
    return if (!deepLink.isNullOrBlank() || action != null) {
        val defaultColor = defaultColors.toColorFlex()
        val filledColor = filledColors.toColorFlex()
        val disabledColor = disabledColors.toColorFlex()

        // Each colour uses a fixed hex fallback when its ColorsDTO is absent or color() returns
        // null. A missing isEnabled means enabled.
        CTA(
            text = Text(title.orEmpty(), accessibility),
            action = action ?: deepLink.toDeepLink(),
            analytics = analytics,
            defaultColorHex = defaultColor?.textColor?.color() ?: "FFFFFF",
            defaultBackgroundColorHex = defaultColor?.backgroundColor?.color() ?: "0079BC",
            defaultBorderColorHex = defaultColor?.borderColor?.color() ?: "00000000",
            activeColorHex = filledColor?.textColor?.color() ?: "FFFFFF",
            activeBackgroundColorHex = filledColor?.backgroundColor?.color() ?: "083C5D",
            activeBorderColorHex = filledColor?.borderColor?.color() ?: "083C5D",
            disabledColorHex = disabledColor?.textColor?.color() ?: "B7E4F7",
            disabledBackgroundColorHex = disabledColor?.backgroundColor?.color() ?: "FFFFFF",
            disabledBorderColorHex = disabledColor?.borderColor?.color() ?: "B7E4F7",
            enabled = isEnabled ?: true,
        )
    } else {
        null
    }
}


fun BackgroundDTO?.toBackgroundColors(): BackgroundColors? = this?.let {
    BackgroundColors(
        groutColor = it.groutColor.toColorUI().orEmptyColor(),
        shadowColor = it.shadowColor.toColorUI().orEmptyColor(),
        statusBarColor = it.statusBarColor.toColorUI().orEmptyColor(),
        statusBarTextStyle = it.statusBarTextStyle.orEmpty()
    )
}

/**
 * A null string becomes a deep link with an empty URL rather than a null action.
 */
fun String?.toDeepLink(): Action.DeepLink =
    Action.DeepLink(url = this.orEmpty())

fun ImageDefinition?.orEmptyImage(): ImageDefinition = this ?: ImageDefinition()

fun ImageDTO?.toImageDefinition(
    context: Context,
    defaultPeptasiaIconResId: Int = StringIds.icon_view_gallery
): ImageDefinition? {
    if (this == null) return null

    val imageType = ImageTypeResolver().toImageType(type)
    val errorTextContent: String? = src

    // Placeholder icon text
    val errorHexChar = placeholder?.icon?.hexCharacter

    val iconText = errorHexChar.resolveIconText(context, defaultPeptasiaIconResId)

    // Placeholder icon colour: the placeholder's own iconColor first, then its icon's colour
    val textColor = placeholder?.iconColor ?: placeholder?.icon?.iconColor
    // The placeholder's own iconColor is preferred over its icon's colour. This call passes
    // "000000" to color(), while the background colour below passes null.
    val errorIconCentroTextColorStr = textColor?.toColorUI()?.color("000000")


    // Placeholder background colour
    val backgroundColorHex = placeholder?.backgroundColor?.toColorUI()?.color(null)

    return ImageDefinition(
        imageRef = errorTextContent,
        imageType = imageType,
        placeHolderPeptasia = iconText,
        placeHolderPeptasiaColorHex = errorIconCentroTextColorStr,
        placeHolderPeptasiaBackgroundColorHex = backgroundColorHex,
        accessibilityText = accessibility
    )
}

// String extensions
fun String?.resolveIconText(context: Context, defaultIcon: Int): String? =
    runCatching {
        // Any exception from ViewUtils.resolveTextOrIcon becomes a null result instead of
        // propagating.
        ViewUtils.resolveTextOrIcon(context, this, defaultIcon)
    }.getOrNull()


fun DynamicAnalyticsDTO?.toDynamicAnalytics(): DynamicAnalytics? {
    if (this == null) return null
    return DynamicAnalytics(
        action = action.orEmpty(),
        impressionAction = impressionAction.orEmpty(),
        data = data?.filterNonNullValues().orEmpty(),
        swipeAction = swipeAction.orEmpty(),
        state = state.orEmpty()
    )
}

fun String?.toColorUI(): ColorUI? = this?.let { ColorUI(it) }
fun DynamicAnalytics?.buildAnalyticsMap(
    sList1: String? = null,
    customAction: String? = null
): Map<String, String>? {
    if (this == null) return null
    // Returns null when data is null, even if action is set.
    return this.data?.let {
        // customAction overrides the stored action, data entries come next and overwrite "action"
        // if present, and then s.list1 is added. For example, action "tap", data {a=1} and sList1
        // "x" give {action=tap, a=1, s.list1=x}.
        mapOf("action" to (customAction ?: action)).plus(it).let { map ->
            if (sList1 != null) {
                map + ("s.list1" to sList1)
            } else {
                map
            }
        }
    }
}

/**
 * A present ColorsDTO always yields three non-null ColorUI values.
 */
fun ColorsDTO?.toColorFlex(): ColorFlex? = this?.let {
    ColorFlex(
        backgroundColor = it.backgroundColor.toColorUI().orEmptyColor(),
        borderColor = it.borderColor.toColorUI().orEmptyColor(),
        textColor = it.textColor.toColorUI().orEmptyColor()
    )
}

// Error Screen mapper
fun ErrorScreenDTO?.toErrorScreen(): ErrorScreen? = this?.let {
    // Each field falls back to an empty model, so only a null ErrorScreenDTO gives null.
    ErrorScreen(
        analytics = it.analytics.toDynamicAnalytics() ?: DynamicAnalytics(),
        backgroundColor = it.backgroundColor.toColorUI().orEmptyColor(),
        icon = it.icon.toIcon() ?: Icon(),
        subtitle = it.subtitle.toText() ?: Text(""),
        title = it.title.toText() ?: Text("")
    )
}
