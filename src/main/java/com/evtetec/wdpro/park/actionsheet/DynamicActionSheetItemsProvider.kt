/*
 * Turns the repository's action sheet entries into DynamicActionItem tiles for display.
 * getActionSheetItems filters each entry, resolves its icon and Lottie animation, and builds a
 * navigation entry from its url. The helper methods choose between web links and app deep links,
 * and check bundled assets. The result is built once per call and returned as LiveData.
 */
package com.evtetec.wdpro.park.actionsheet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.deeplink.DeepLinkUtils
import com.evtetec.wdpro.commons.livedata.immediately
import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.facility.repository.DynamicActionSheetRepository
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.model.DynamicActionItem
import app.media.ViewUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DynamicActionSheetItemsProvider @Inject constructor(
    private val context: Context,
    private val appVersionUtils: AppVersionUtils,
    private val dynamicActionSheetRepository: DynamicActionSheetRepository
) {

    fun getActionSheetItems(): LiveData<List<DynamicActionItem>> {

        // Read once per call, so entries added to the repository later appear only on the next
        // call.
        val deepLinks = dynamicActionSheetRepository.items

        val actionSheetTiles = mutableListOf<DynamicActionItem>()

        for (deepLink in deepLinks) {
            var actionItem: DynamicActionItem? = null

            // An entry becomes a tile only when id and title are non-blank, url is non-blank and
            // the app version check on minAppVersion passes; otherwise actionItem stays null and
            // nothing is added.
            if (!deepLink.id.isNullOrBlank() && !deepLink.title.isNullOrBlank()) {
                if (deepLink.url?.isNotBlank() == true && appVersionUtils.lowerThanAppVersion(deepLink.minAppVersion, true)) {

                    actionItem = DynamicActionItem(
                        title = deepLink.title ?: "",
                        contentDescription = deepLink.accessibilityTitle,
                        subTitle = deepLink.subtitle,
                        stringIcon = ViewUtils.resolveTextOrIcon(
                            context,
                            deepLink.icon,
                            R.string.icon_information
                        ),
                        lottieIcon = checkAndFormatLottie(deepLink.lottie),
                        lottieURL = deepLink.lottieURL,
                        navigationEntry = deepLink.url?.let {
                            createNavigationEntry(it, deepLink.needsLogin)
                        },
                        analyticsText = deepLink.analyticsActionName ?: ""
                    )
                }
            }

            actionItem?.let { actionSheetTiles.add(it) }
        }

        return immediately(actionSheetTiles)
    }

    /**
     * Keeps a web URL as is; otherwise treats the value as a bundled asset name, so "fireworks"
     * becomes "fireworks.json", is looked up in assets/actionsheet, and is returned as
     * "actionsheet/fireworks.json". Returns null when the input is null or the asset is missing.
     */
    private fun checkAndFormatLottie(lottie: String?): String? {

        if (lottie == null) {
            return null
        }

        if (Patterns.WEB_URL.matcher(lottie).matches()) {
            // this is the path of URL to animation
            return lottie
        } else {
            // append the .json extension when it is missing
            var assetFile = lottie
            if (!assetFile.endsWith(
                    ".json",
                    ignoreCase = true
                )
            ) {
                assetFile = "$assetFile.json"
            }

            // param check for existence
            val exists = isAssetExists("actionsheet", assetFile)
            if (!exists) {
                return null
            }

            // prefix the asset name with the 'actionsheet' folder
            var path = assetFile
            if (!path.startsWith(
                    "actionsheet/",
                    ignoreCase = true
                )
            ) {
                path = "actionsheet/$path"
            }
            return path
        }
    }

    /**
     * Lists only the direct children of the asset folder and compares exact names; a null listing
     * counts as missing.
     */
    private fun isAssetExists(assetPath: String, assetFile: String): Boolean {
        val assets = context.resources.assets
        val animationFiles = assets.list(assetPath)
        return animationFiles?.contains(assetFile) == true
    }

    /**
     * Web URLs open through an ACTION_VIEW intent, and anything else is treated as an app deep
     * link with the schema added; a null needLogin counts as no login check.
     */
    private fun createNavigationEntry(event: String, needLogin: Boolean?): NavigationEntry<*> {
        if (Patterns.WEB_URL.matcher(event).matches()) {
            var navigationEntry = IntentNavigationEntry.Builder(
                Intent(Intent.ACTION_VIEW, Uri.parse(event))
            )
            if (needLogin == true) {
                navigationEntry = navigationEntry.withLoginCheck()
            }
            return navigationEntry.build()
        } else {
            var navigationEntry = DeepLinkNavigationEntry.Builder(
                DeepLinkUtils.addDeepLinkSchema(
                    context,
                    event
                )
            )
            if (needLogin == true) {
                navigationEntry = navigationEntry.withLoginCheck()
            }
            return navigationEntry.build()
        }
    }

    companion object
}
