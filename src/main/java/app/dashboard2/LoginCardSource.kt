/*
 * Decides whether the dashboard shows the sign-in card on each refresh. For signed-out users it
 * takes the first sign-in module from the repository. If that module passes the AppVersionChecker
 * test, it upserts an Inline2ButtonCardItem built from the module; in every other case the LOGIN
 * card is deleted. The private builders turn the model's media, title and call-to-action objects
 * into dashboard types, and return null when a required field is missing.
 */
package app.dashboard2

import app.facility.data.DashboardSource
import app.glue.AppVersionChecker
import com.couchbase.lite.CouchbaseLiteException
import com.evtetec.wdpro.facility.model.CardMedia
import com.evtetec.wdpro.facility.model.CardTitle
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Inline2ButtonCardItem
import com.evtetec.wdpro.support.dashboard.Text
import java.util.Objects
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginCardSource @Inject constructor(private val dashboardRepository: DashboardSource,
                                        private val appVersionUtils: AppVersionChecker
): CardSource {

    private fun buildCta(modelCta: com.evtetec.wdpro.facility.model.CTA?): CTA? {
        // A null modelCta makes both checks true, so the method returns null early and the
        // non-null assertions below cannot be reached with a missing CTA or text.
        if (modelCta?.deeplink.isNullOrBlank() || modelCta?.text.isNullOrBlank()) {
            return null
        }

        // The visible label comes from the model's text, while screen readers get the model's
        // title instead.
        return CTA(text = Text(text = modelCta!!.text!!, accessibilityText = modelCta.title),
            action = Action.DeepLink(modelCta.deeplink),
            analytics = buildAnalytics(modelCta)
        )
    }

    private fun buildMedia(cardMedia: CardMedia?): ImageDefinition? {
        // Media without a URL yields no image at all, even when accessibility text is present.
        val mediaUrl = cardMedia?.url ?: return null
        return ImageDefinition(imageRef = mediaUrl, accessibilityText = cardMedia.accessibility)
    }

    private fun buildTitle(cardTitle: CardTitle?): Text? {
        val titleText = cardTitle?.text ?: return null
        // A blank accessibility value falls back to the visible text, so a title "Sign in" with
        // accessibility "" is read as "Sign in".
        val titleAccessibility = (if (cardTitle.accessibility.isNullOrBlank()) titleText else cardTitle.accessibility)
        return Text(text = titleText, accessibilityText = titleAccessibility)
    }

    /**
     * With no analytics action the map is null; otherwise "action" is put first and the CTA data
     * is added after it, so a data entry keyed "action" replaces it.
     */
    private fun buildAnalytics(modelCta: com.evtetec.wdpro.facility.model.CTA): Map<String, String>? = modelCta.analyticsAction?.let { action ->
        mutableMapOf<String, String>("action" to action).apply {
            putAll(modelCta.data ?: emptyMap())
        }.toMap()
    }

    @Throws(CouchbaseLiteException::class)
    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        newConstraints.authenticated
        if (!newConstraints.authenticated) {
            // Only the first module is used, and an empty list leaves module null, which leads to
            // deletion.
            val module = dashboardRepository.signInModule.firstOrNull()
            module?.minAppVersion
            Objects.toString(module)
            if (module != null && appVersionUtils.isRequiredBelowAppVersion(module.minAppVersion, false)) {
                writer.upsert(item = Inline2ButtonCardItem(
                    moduleId = CardItem.Module.LOGIN,
                    imageDefinition = buildMedia(module.media),
                    text = buildTitle(module.title),
                    primaryCta = buildCta(module.primaryCta),
                    secondaryCta = buildCta(module.secondaryCta),
                    analyticsListValue = module.analyticsListValue
                ))
            } else {
                writer.delete(id = CardItem.Module.LOGIN)
            }
        } else {
            // Signed-in users never keep the login card.
            writer.delete(id = CardItem.Module.LOGIN)
        }

    }

}
