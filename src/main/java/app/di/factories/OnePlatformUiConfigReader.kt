package app.di.factories

import android.content.Context
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import com.evtetec.hkdlfulfillment.model.FulfillmentOnePlatformUiConfig
import java.io.IOException
import javax.inject.Inject
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Every call reads and parses the file again, with nothing kept between calls. Empty content and a
 * null parse result both surface as IllegalArgumentException.
 */
class OnePlatformUiConfigReader @Inject constructor(private val context: Context) {

    /**
     * Attempts to load a [FulfillmentOnePlatformUiConfig] from a local file. If the
     * file is empty or contains malformed/unexpected content this method throws
     */
    @Throws(IOException::class)
    fun loadOnePlatformUiConfig(): FulfillmentOnePlatformUiConfig {
        // Reads the local config file
        val configJson = LocalFileUtils.readFile(
            context = context,
            resourcePath = HKDLCommonResourceManager.ResourcePath.ONE_PLATFORM_UI_CONFIG
        )
        // Throws if no json was returned / is blank
        if (configJson.isNullOrBlank()) {
            // Whitespace-only content counts as empty, so it never reaches the parser.
            throw IllegalArgumentException("Empty JSON")
        }
        // Attempts to parse json response
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(FulfillmentOnePlatformUiConfig::class.java).fromJson(
            configJson
        ) ?: throw IllegalArgumentException("Parsing failed") // Throws if parsing failed
    }
}
