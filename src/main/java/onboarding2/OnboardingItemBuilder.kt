/*
 * Turns a card model, permission model and guest-stage text into an OnboardingItem with gradients,
 * image, call-to-action buttons and analytics maps. Every analytics map starts from the shared
 * base parameters and adds an action. Subclasses override isVisible and build, call buildItem with
 * their opted-in state, and may swap the text with setText before building.
 */
package onboarding2

import android.net.Uri.parse
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.OnboardingItem
import com.evtetec.wdpro.support.dashboard.Text
import pk.PermissionModel2

open class OnboardingItemBuilder (private val cardModel:CardModel,
                                  private val permissionModel:PermissionModel2,
                                  textModel: GuestStageText){

    /**
     * Mutable so that setText can replace it; buildItem reads whatever text is set when it is
     * called.
     */
    private var text: GuestStageText = textModel

    /**
     * Collects the shared analytics keys; moduleContext is the CTA's analytics value for clicks,
     * or the permission id for swipes.
     */
    private fun buildAnalyticsParams(cardModel:CardModel,
                                     permissionModel: PermissionModel2,
                                     text: GuestStageText,
                                     optedIn:Boolean,
                                     moduleContext:String): MutableMap<String, String> {

        return mutableMapOf<String,String>().apply {
            put("link.category","Dashboard")
            // The asset id is the last path segment of imageRef, or empty when the URI has none.
            put("assetid",parse(permissionModel.imageRef).lastPathSegment.orEmpty())
            put("page.detailname",text.title.text.toString())
            put("contentid",cardModel.id)
            put("s.list1",":${cardModel.analyticsListValue}")

            put("module.context",moduleContext)

            // service.response is added only when serviceResponseValues exists and has the
            // completed or incomplete entry that matches optedIn.
            permissionModel.serviceResponseValues?.let {
                when (optedIn) {
                    true -> it["completed"]
                    false -> it["incomplete"]
                }?.let {
                    put("service.response",it)
                }
            }
        }
    }

    private fun buildModuleClickParams(analyticAction : String, cardModel:CardModel,
                                       permissionModel: PermissionModel2,
                                       text: GuestStageText,
                                       optedIn:Boolean) : MutableMap<String,String> {

        return buildAnalyticsParams(cardModel,permissionModel,text,optedIn,analyticAction).apply {
            put("action","ModuleClick")
        }
    }

    private fun buildSwipeParams(cardModel:CardModel,permissionModel:PermissionModel2,text: GuestStageText,optedIn:Boolean) : MutableMap<String,String> {
        return buildAnalyticsParams(cardModel,permissionModel,text,optedIn,permissionModel.id).apply {
            put("action","Onboarding.swipe")
        }
    }

    /**
     * Prefixes '#' unless one is already there, so ff8800 becomes #ff8800; an empty string throws
     * StringIndexOutOfBoundsException.
     */
    private fun String.ensureHash() : String {
        return when (this[0]) {
            '#' -> this
            else -> "#${this}"
        }
    }

    open fun isVisible():Boolean{
        return true
    }

    /**
     * The base builder always builds the item as not opted in.
     */
    open fun build(): OnboardingItem = buildItem(false)

    protected open fun buildItem(optedIn:Boolean): OnboardingItem {

        with(permissionModel){

            // Yields cancelModule?moduleId= followed by the ONBOARDING module's string form, which
            // the close button uses.
            val cancelOnboarding = Action.DeepLink(String.format("%s?%s=%s", "cancelModule", "moduleId", CardItem.Module.ONBOARDING))

            // A missing subtitle URL or analytics value falls back to an empty string. The
            // completed and secondary CTAs get empty deep links and no analytics, and the close
            // CTA has empty text.
            return OnboardingItem(id,startGradient.ensureHash(),
                    endGradient.ensureHash(),
                    subtitle = CTA(text.subtitle,Action.DeepLink(subtitleCtaUrl?:""),
                            buildModuleClickParams(subtitleCtaAnalytics?:"",cardModel,permissionModel,text,optedIn),null,subtitleCtaIcon),
                    imageDefinition = ImageDefinition(imageRef,
                    accessibilityText = imageAccessibility),
                    primaryCta =
                    CTA(text.primaryCta,Action.DeepLink(primaryCtaUrl),
                    buildModuleClickParams(primaryCtaAnalytics,cardModel,permissionModel,text,optedIn)),primaryCtaCompleted =
                    CTA(text.primaryCtaCompleted,Action.DeepLink("")),
                    primaryCtaCompletedIcon = primaryCtaCompletedIcon,
                    secondaryCta =
                    CTA(text.secondaryCta,Action.DeepLink("")),
                    closeCta = CTA(Text(""),cancelOnboarding),
                    title = text.title,
                    swipeAnalytics = buildSwipeParams(cardModel,permissionModel,text,optedIn),
                    optedIn = optedIn)
        }

    }

    /**
     * Takes effect only for buildItem calls made afterward.
     */
    protected fun setText(text:GuestStageText){
  this.text = text
    }
}
