/*
 * Converts raw action-sheet entries from the injected source into DynamicActionItem objects and
 * wraps them in LiveData. getActionItems drops any entry that is missing a required field or fails
 * the app version check. For each remaining entry it resolves the Lottie icon against the bundled
 * "actionsheet" assets folder and builds a navigation target from its url. resolveLottieUrl relies
 * on isAssetPresent for the asset lookup. buildDestination chooses between a browser intent and an
 * in-app deep link.
 */
package actionsheet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import app.di4.StringResources
import app.facility.data.DynamicActionSheetSource
import app.glue.AppVersionChecker
import app.livedata.liveDataOf
import app.media.ViewUtils
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.park.model.DynamicActionItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DynamicActionItemMapper @Inject constructor(
    private val context: Context,
    private val appVersionUtils: AppVersionChecker,
    private val dynamicActionSheetRepository: DynamicActionSheetSource
) {

    /**
     * Returns a web URL unchanged. Any other value is normalised to an "actionsheet/<name>.json"
     * asset path, and null is returned when that file is not in the folder. For example, "star"
     * becomes "star.json", is found in the folder and returns "actionsheet/star.json". The value
     * "actionsheet/star.json" is checked as "star.json" and returned as given.
     */
    private fun resolveLottieUrl(lottie: String?): String? {
        if (lottie == null) return null
        if (Patterns.WEB_URL.matcher(lottie).matches()) return lottie
        val lottieFileName = if (lottie.endsWith(".json", ignoreCase = true)) lottie else "$lottie.json"
        // The folder prefix is stripped because assets.list yields bare file names of the folder's
        // direct children.
        val bareFileName = if (lottieFileName.startsWith("actionsheet/", ignoreCase = true)
        ) lottieFileName.substring("actionsheet/".length) else lottieFileName
        val isAssetPresentTemp = isAssetPresent("actionsheet", bareFileName)
        if (isAssetPresentTemp) {
            return if (lottieFileName.startsWith("actionsheet/", ignoreCase = true)
            ) lottieFileName else "actionsheet/$lottieFileName"
        }
        return null
    }

    /**
     * A value matching Patterns.WEB_URL becomes an ACTION_VIEW intent, and anything else is
     * converted with toDeepLinkUri. A login check is added only when needLogin is exactly true, so
     * null behaves like false.
     */
    private fun buildDestination(
        url: String,
        needLogin: Boolean?
    ): NavigationEntry<*> =
            if (Patterns.WEB_URL.matcher(url).matches()) {
                // Open WEB url
                IntentNavigationEntry.Builder(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    .apply { if (needLogin == true) withLoginCheck() }
                    .build()
            } else {
                // Open App url
                val deepLinkUri: Uri = toDeepLinkUri(context, url)
                DeepLinkNavigationEntry.Builder(deepLinkUri)
                    .apply { if (needLogin == true) withLoginCheck() }
                    .build()
            }

    /**
     * Returns false when the listing is null. The match is exact and case-sensitive, and only
     * covers direct children of assetPath.
     */
    private fun isAssetPresent(assetPath: String, assetFile: String): Boolean =
            context.resources.assets.list(assetPath)?.contains(assetFile) ?: false

    /**
     * Reads the items from the source once, at call time. The returned LiveData is built from that
     * single mapped list.
     */
    fun getActionItems(): LiveData<List<DynamicActionItem>> {
        val actionSheetItems = dynamicActionSheetRepository.getItems()
        return liveDataOf(actionSheetItems.mapNotNull { item ->
            // Discard if any required field is missing
            if (item.id.isNullOrBlank() || item.title.isNullOrBlank() || item.url.isNullOrBlank() ||
                item.minAppVersion.isNullOrBlank()
            ) {
                return@mapNotNull null
            }

            // Check for min app version
            if (!appVersionUtils.isRequiredBelowAppVersion(item.minAppVersion, true)) {
                return@mapNotNull null
            }

            DynamicActionItem(
                title = item.title ?: "",
                subTitle = item.subtitle,
                contentDescription = item.accessibilityTitle,
                stringIcon = ViewUtils.resolveTextOrIcon(context, item.icon, StringResources.icon_information),
                lottieIcon = resolveLottieUrl(item.lottie),
                lottieURL = item.lottieURL,
                navigationEntry = item.url?.let { buildDestination(it, item.needsLogin) },
                analyticsText = item.analyticsActionName ?: ""
            )
        })
    }
}
