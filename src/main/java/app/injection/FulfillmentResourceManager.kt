package app.injection

import android.content.Context
import app.di.providers.StandardRemoteAssetsUseCase2
import app.factory.ListingByStoreUseCase
import app.factory.OrderDetailUseCase
import app.factory.OrderListUseCase
import app.factory.ProfileSessionUseCase2
import app.factory.UiConfigUseCase2
import javax.inject.Inject

/**
 * The order history's use cases in one place (the app component's CommonResources hands it out):
 * the guest's orders and their details, the One Platform UI config and its listings, the profile
 * session, and the static assets (terms and instructions) that the screens load by URL.
 */
class FulfillmentResourceManager @Inject constructor(
    context: Context,
    val standardRemoteAssetsUseCase: StandardRemoteAssetsUseCase2,
    val orderListUseCase: OrderListUseCase,
    val orderDetailUseCase: OrderDetailUseCase,
    val onePlatformUi: UiConfigUseCase2,
    val onePlatform: ListingByStoreUseCase,
    val profileSessionUseCase: ProfileSessionUseCase2
)
