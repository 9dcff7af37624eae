/*
 * Turns the countdown module held by the dashboard source into a single countdown dashboard card,
 * or removes that card. On each refresh, onRefreshRequested reads the module and checks its
 * display window and the app-version check. If both pass, buildCardItem maps the module into a
 * card through the text and CTA helpers; otherwise the card is deleted. The card's before-state
 * and after-state content are mapped side by side, with analytics maps built for each CTA.
 */
package app.dashboard2

import app.facility.data.DashboardSource
import app.glue.AppVersionChecker
import analytics.DashboardAnalytics
import com.evtetec.wdpro.facility.model.CountdownCardModule
import com.evtetec.wdpro.facility.model.StylizedCTA
import com.evtetec.wdpro.facility.model.TextProperties
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCountdownCardItem
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.countdown.CountdownDigits
import com.evtetec.wdpro.support.dashboard.countdown.Digit

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no mutable state of its own, so every refresh rebuilds the card from whatever module the
 * repository exposes at that moment.
 */
@Singleton
class CountdownCardSource @Inject constructor(
    private val countDownRepository: DashboardSource,
    private val appVersionUtils: AppVersionChecker,
    private val analyticsUtil: DashboardAnalytics
) : CardSource {
    /**
     * Builds a button CTA from a stylized CTA, tagging its analytics with the card title text, the
     * image reference and the given button type.
     */
    private fun createStylizedCta(title: TextProperties?, imageRef: String?, cta: StylizedCTA?, buttonType: String?): CTA? {
        // Both the deeplink and the text must be non-blank; a missing CTA, or one with either
        // field null, empty or whitespace-only, yields null, so that button is absent. This check
        // also lets the later uses of cta treat it as non-null.
        if (cta?.deeplink.isNullOrBlank() || cta?.text.isNullOrBlank()) return null
        return CTA(
            cta,
            analyticsUtil.buildDashboardCardAnalyticsMap(cta.text, title?.text, imageRef, CardItem.Module.COUNTDOWN, buttonType),
            Action.DeepLink(url = cta.deeplink)
        )
    }

    /**
     * Unlike the stylized variant, only the deeplink is required here, and the visible CTA text is
     * the card title's text rather than the CTA's own text. The CTA's own text is still passed
     * into the analytics map.
     */
    private fun createModuleCta(stringText: TextProperties?, imageRef: String?, cta: com.evtetec.wdpro.facility.model.CTA?, buttonType: String?): CTA? {
        if (cta?.deeplink.isNullOrBlank()) return null
        return CTA(
            text = Text(stringText?.text.orEmpty()),
            action = Action.DeepLink(url = cta.deeplink),
            analytics = analyticsUtil.buildDashboardCardAnalyticsMap(cta.text, stringText?.text, imageRef, CardItem.Module.COUNTDOWN, buttonType)
        )
    }

    /**
     * Only null and "" become null; a whitespace-only string still produces a Text.
     */
    private fun toAccessibleText(stringText: String?) =
        stringText?.takeIf { it.isNotEmpty() }?.let { Text(text = it) }

    /**
     * Returns null only when the properties are null; a null text inside them becomes "" while its
     * accessibility text and colour are kept.
     */
    private fun toText(textProperties: TextProperties?) = textProperties?.let {
        Text(
            text = textProperties.text.orEmpty(),
            accessibilityText = textProperties.accessibility,
            textColorHex = it.color
        )
    }

    /**
     * Before-state fields feed the plain title, subtitle, image and CTAs; after-state fields feed
     * the after* counterparts, so the card carries both sets and can switch on its own. When
     * countdown is null, eventStartDate, the unit labels and digits are all null.
     */
    private fun buildCardItem(countdownCardItem: CountdownCardModule): ShowcaseBaseCountdownCardItem {
        return ShowcaseBaseCountdownCardItem(
            CardItem.Module.COUNTDOWN,
            title = toText(countdownCardItem.beforeState?.title),
            subtitle = toText(countdownCardItem.beforeState?.subtitle),
            imageDefinition = ImageDefinition(countdownCardItem.backgroundImage),
            primaryCta = createStylizedCta(countdownCardItem.beforeState?.title, countdownCardItem.beforeState?.image, countdownCardItem.beforeState?.primaryCta, "PrimaryButton"),
            secondaryCta = createStylizedCta(countdownCardItem.beforeState?.title, countdownCardItem.beforeState?.image, countdownCardItem.beforeState?.secondaryCta, "SecondaryButton"),
            moduleCta = createModuleCta(countdownCardItem.beforeState?.title, countdownCardItem.beforeState?.image, countdownCardItem.beforeState?.moduleCta, "Content"),
            analyticsListValue = countdownCardItem.analyticsListValue,
            eventStartDate = countdownCardItem.countdown?.timestamp?.time,
            beforeImage = ImageDefinition(countdownCardItem.beforeState?.image),
            afterImage = ImageDefinition(countdownCardItem.afterState?.image),
            afterPrimaryCta = createStylizedCta(countdownCardItem.afterState?.title, countdownCardItem.afterState?.image, countdownCardItem.afterState?.primaryCta, "PrimaryButton"),
            afterSecondaryCta = createStylizedCta(countdownCardItem.afterState?.title, countdownCardItem.afterState?.image, countdownCardItem.afterState?.secondaryCta, "SecondaryButton"),
            afterModuleCta = createModuleCta(countdownCardItem.afterState?.title, countdownCardItem.afterState?.image, countdownCardItem.afterState?.moduleCta, "Content"),
            afterTitle = toText(countdownCardItem.afterState?.title),
            days = toText(countdownCardItem.countdown?.days?.label),
            hours = toText(countdownCardItem.countdown?.hours?.label),
            minutes = toText(countdownCardItem.countdown?.minutes?.label),
            seconds = toText(countdownCardItem.countdown?.seconds?.label),
            beforeImageAccessibility = toAccessibleText(countdownCardItem.beforeState?.imageAccessibility),
            afterImageAccessibility = toAccessibleText(countdownCardItem.afterState?.imageAccessibility),
            digits = countdownCardItem.countdown?.let { countDown ->
                CountdownDigits(
                    days = countDown.days?.digits?.let { Digit(color = it.color, hasSubstituteForZero = it.isHasSubstituteForZero, hideNonSignificantZeros = it.isHideNonSignificantZeros, zeroImages = it.zeroImages) },
                    hours = countDown.hours?.digits?.let { Digit(color = it.color, hasSubstituteForZero = it.isHasSubstituteForZero, zeroImages = it.zeroImages) },
                    minutes = countDown.minutes?.digits?.let { Digit(color = it.color, hasSubstituteForZero = it.isHasSubstituteForZero, zeroImages = it.zeroImages) },
                    seconds = countDown.seconds?.digits?.let { Digit(color = it.color, hasSubstituteForZero = it.isHasSubstituteForZero, zeroImages = it.zeroImages) },
                    zeroImage = countdownCardItem.countdown?.zeroImage
                )
            }
        )
    }

    // The card is shown only inside its display window and on a supported app version.
    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        // Module and dates are read once, so all checks below judge one snapshot against one
        // moment.
        val sourceModule = countDownRepository.countdownCardModule
        val currentDate = Date()
        val beginShowing = sourceModule?.beginShowing
        val stopShowing = sourceModule?.stopShowing
        val minAppVersion = sourceModule?.minAppVersion

        // Both window bounds are strict: with begin 10:00 and stop 12:00, a refresh at exactly
        // 10:00 or 12:00 fails the check. A null module or either bound missing also fails, and
        // the version check must return true as well.
        if (sourceModule != null && beginShowing != null && stopShowing != null && currentDate.after(beginShowing) && currentDate.before(stopShowing) && appVersionUtils.isRequiredBelowAppVersion(minAppVersion, false)) {
            // Upsert replaces any countdown card already written, so repeated refreshes keep at
            // most one.
            writer.upsert(buildCardItem(sourceModule))
        } else {
            // Deleting by module removes a card shown on an earlier refresh once the window closes
            // or the module disappears.
            writer.delete(CardItem.Module.COUNTDOWN)
        }
    }

    companion object
}
