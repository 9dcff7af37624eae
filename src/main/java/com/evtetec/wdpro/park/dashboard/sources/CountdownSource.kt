/*
 * Decides on each refresh whether the countdown card should be shown, and builds it from the
 * repository's countdown module. onRefreshRequested reads the module and checks its show window
 * and app version condition. It then either upserts the card built by getCardItem or deletes the
 * countdown module from the writer. getCardItem maps the module's before state to the State1
 * fields and its after state to the State2 fields. It uses buildCta, buildModuleCta and buildText
 * to turn raw strings into optional card parts.
 */
package com.evtetec.wdpro.park.dashboard.sources

import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.facility.model.CountdownCardModule
import com.evtetec.wdpro.facility.repository.DashboardRepository
import com.evtetec.wdpro.park.analytics.AnalyticsUtil
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCountdownCardItem
import com.evtetec.wdpro.support.dashboard.Text
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no mutable state of its own, since every refresh reads the repository afresh. Repeated
 * calls therefore upsert or delete the same COUNTDOWN module again.
 */
@Singleton
class CountdownSource @Inject constructor(private val countDownRepository: DashboardRepository,
                                          private val appVersionUtils: AppVersionUtils,
                                          private val analyticsUtil: AnalyticsUtil) : CardSource {

    companion object {

    }

    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        // A null module means there is nothing to show, and it is handled together with missing
        // dates below.
        val dataModel: CountdownCardModule? = countDownRepository.getDataForCountDownCardItem()
        val currentDate = Date()

        val beginDate = dataModel?.beginShowing
        val endDate = dataModel?.stopShowing
        val minAppVersion = dataModel?.minAppVersion

        // Without both bounds the show window can't be checked, so the countdown card is removed
        // instead of being left on the dashboard.
        if (dataModel == null || beginDate == null || endDate == null) {
            writer.delete(CardItem.Module.COUNTDOWN)
            return
        }

        // Both comparisons are strict, so at exactly beginDate or endDate the card is deleted. For
        // example, with begin 10:00 and end 12:00, a refresh at 11:00 passes the window check
        // while one at 12:00 does not. The card is also deleted unless lowerThanAppVersion returns
        // true for minAppVersion, which may be null here.
        if (currentDate.after(beginDate) &&
                currentDate.before(endDate) &&
                appVersionUtils.lowerThanAppVersion(minAppVersion, false)) {

            writer.upsert(getCardItem(dataModel))
        }
        else {
            writer.delete(CardItem.Module.COUNTDOWN)
        }

    }

    /**
     * Before-state fields feed the State1 properties and after-state fields feed the State2 ones.
     * A missing state leaves its titles, CTAs and accessibility texts null, but its
     * ImageDefinition is still built from a null image. The countdown block supplies
     * timestampState2 and the four unit labels.
     */
    private fun getCardItem(countdownCardItem: CountdownCardModule): ShowcaseBaseCountdownCardItem {
        return ShowcaseBaseCountdownCardItem(
                module = CardItem.Module.COUNTDOWN,
                titleState1 = countdownCardItem.beforeState?.title?.let { buildText(it) },
                subtitleState1 = countdownCardItem.beforeState?.subtitle?.let { buildText(it) },
                backgroundImageUrlOrName = ImageDefinition(countdownCardItem.backgroundImage),

                primaryBtnState1 = buildCta(countdownCardItem.beforeState?.title,
                        countdownCardItem.beforeState?.image, countdownCardItem.beforeState?.primaryCta, "PrimaryButton"),
                secondaryBtnState1 = buildCta(countdownCardItem.beforeState?.title,
                        countdownCardItem.beforeState?.image, countdownCardItem.beforeState?.secondaryCta, "SecondaryButton"),
                moduleCtaState1 = buildModuleCta(countdownCardItem.beforeState?.title,
                        countdownCardItem.beforeState?.image, countdownCardItem.beforeState?.moduleCta, "Content"),

                analyticsItemList = countdownCardItem.analyticsListValue,

                timestampState2 = countdownCardItem.countdown?.timestamp?.time,
                imageUrlOrNameState1 = ImageDefinition(countdownCardItem.beforeState?.image),
                imageUrlOrNameState2 = ImageDefinition(countdownCardItem.afterState?.image),

                primaryBtnState2 = buildCta(countdownCardItem.afterState?.title,
                        countdownCardItem.afterState?.image, countdownCardItem.afterState?.primaryCta, "PrimaryButton"),
                secondaryBtnState2 = buildCta(countdownCardItem.afterState?.title,
                        countdownCardItem.afterState?.image, countdownCardItem.afterState?.secondaryCta, "SecondaryButton"),
                moduleCtaState2 = buildModuleCta(countdownCardItem.afterState?.title,
                        countdownCardItem.afterState?.image, countdownCardItem.afterState?.moduleCta, "Content"),
                titleState2 = countdownCardItem.afterState?.title?.let { buildText(it) },
                daysLabel = countdownCardItem.countdown?.daysLabel?.let { buildText(it) },
                hoursLabel = countdownCardItem.countdown?.hoursLabel?.let { buildText(it) },
                minutesLabel = countdownCardItem.countdown?.minutesLabel?.let { buildText(it) },
                secondsLabel = countdownCardItem.countdown?.secondsLabel?.let { buildText(it) },
                imageAccessibilityState1 = countdownCardItem.beforeState?.imageAccessibility?.let { buildText(it) },
                imageAccessibilityState2 = countdownCardItem.afterState?.imageAccessibility?.let { buildText(it) }
        )
    }

    /**
     * Returns null unless the CTA has both a non-blank deeplink and non-blank text, so no button
     * CTA is built without a label or a target. The analytics map records the button text as card
     * title and the state's title as banner title, tagged with buttonType.
     */
    private fun buildCta(title: String?, imageUrlOrName: String?, ctaItem: com.evtetec.wdpro.facility.model.CTA?, buttonType: String): CTA? {
        if (ctaItem == null) {
            return null
        }
        if (ctaItem.deeplink.isNullOrBlank() || ctaItem.text.isNullOrBlank()) {
            return null
        }
        return CTA(
                text = Text(ctaItem.text),
                action = Action.DeepLink(ctaItem.deeplink),
                analyticsInfo = analyticsUtil.buildDashboardCardAnalyticsMap(cardTitle = ctaItem.text,
                        bannerTitle = title,
                        imageName = imageUrlOrName,
                        module = CardItem.Module.COUNTDOWN,
                        buttonType = buttonType)
        )
    }

    /**
     * Unlike buildCta, only the deeplink is required here. The whole-card CTA takes its text from
     * the state's title, not from the CTA's own text. That CTA text may be null here and still
     * goes to analytics as cardTitle.
     */
    private fun buildModuleCta(stringText: String?,
                               imageUrlOrName: String?,
                               ctaItem: com.evtetec.wdpro.facility.model.CTA?,
                               buttonType: String): CTA? {
        if (ctaItem == null) {
            return null
        }
        if (ctaItem.deeplink.isNullOrBlank()) {
            return null
        }
        return CTA(
                text = Text(stringText ?: ""),
                action = Action.DeepLink(ctaItem.deeplink),
                analyticsInfo = analyticsUtil.buildDashboardCardAnalyticsMap(cardTitle = ctaItem.text,
                        bannerTitle = stringText,
                        imageName = imageUrlOrName,
                        module = CardItem.Module.COUNTDOWN,
                        buttonType = buttonType)
        )
    }

    /**
     * Only null or empty input gives null. A whitespace-only string such as " " still becomes a
     * Text, unlike the blank checks in the CTA builders.
     */
    private fun buildText(stringText: String?): Text? {
        return if (stringText.isNullOrEmpty())
            null
        else
            Text(
                    stringText
            )
    }

}
