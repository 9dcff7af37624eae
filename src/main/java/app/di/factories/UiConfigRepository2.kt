/*
 * Loads the UI config from OnePlatformUiConfigReader, turning any Exception into a printed stack
 * trace and a null result, so callers must treat null as no config.
 */
package app.di.factories

import com.evtetec.hkdlfulfillment.model.FulfillmentOnePlatformUiConfig
import java.util.Objects
import javax.inject.Inject

class UiConfigRepository2 @Inject constructor(
    private val localUiConfigDataSource: OnePlatformUiConfigReader
) {

    fun getUiConfig(): FulfillmentOnePlatformUiConfig? {
        return try {
            localUiConfigDataSource.loadOnePlatformUiConfig()
        } catch (e: Exception) {
            e.printStackTrace()
            Objects.toString(Unit)
            null
        }
    }
}
