/*
 * Reads the UI configuration from the repository on each access, storing nothing here, so null
 * passes straight through.
 */
package app.factory

import app.di.factories.UiConfigRepository2
import com.evtetec.hkdlfulfillment.model.FulfillmentOnePlatformUiConfig
import javax.inject.Inject

class UiConfigUseCase2 @Inject constructor(
    private val uiConfigRepository: UiConfigRepository2
) {
    val uiConfig: FulfillmentOnePlatformUiConfig?
        get() = uiConfigRepository.getUiConfig()
}
