/*
 * Loads the commerce product list through a use case and publishes its progress as a StateFlow of
 * ProductListResourceStatus, next to injected use cases that callers read straight from the
 * manager. Each load call sets LOADING, runs the use case, then sets SUCCESS. On a thrown error,
 * the SUCCESS value carries an EntryPoint naming where the load failed, and cancellation is
 * rethrown instead. Three getters read stored JSON through LocalFileUtils.readFile, giving an
 * empty string when the read returns null.
 */
package com.evtetec.commerce.hkdlcommercelib.di.manager

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.domain.CheckOutUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.CollectableUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ConfigChangeUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ConfigProductListUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.NavigationUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.OnePlatformProductListUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.OrderDetailUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.OrderListUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ProductBasketUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ProductDetailUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ProductListUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ProfileSessionUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.ResourceStateUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.TranslationUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.UiConfigUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.VoucherUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.WebCoordinatorUseCase
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.StandardRemoteAssetsUseCase
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager.ResourcePath
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Provided as a single instance per component, so every holder shares the one status flow and sees
 * each load's result.
 */
@Singleton
class HKDLCommerceResourceManager @Inject constructor(
    private val context: Context,
    val productListUseCase: ProductListUseCase,
    val uiConfigUseCase: UiConfigUseCase,
    val configProductListUseCase: ConfigProductListUseCase,
    val configChangeUseCase: ConfigChangeUseCase,
    val navigationUseCase: NavigationUseCase,
    val onePlatformProductListUseCase: OnePlatformProductListUseCase,
    val profileSessionUseCase: ProfileSessionUseCase,
    val productBasketUseCase: ProductBasketUseCase,
    val productDetailUseCase: ProductDetailUseCase,
    val checkOutUseCase: CheckOutUseCase,
    val voucherUseCase: VoucherUseCase,
    val webCoordinatorUseCase: WebCoordinatorUseCase,
    val poiInformationUseCase: PoiInformationUseCase,
    val resourceStateUseCase: ResourceStateUseCase,
    val translationUseCase: TranslationUseCase,
    val collectableUseCase: CollectableUseCase,
    val standardRemoteAssetsUseCase : StandardRemoteAssetsUseCase,
    val orderListUseCase: OrderListUseCase,
    val orderDetailUseCase: OrderDetailUseCase
) {

    /**
     * Starts at LOADING, so collectors see LOADING until the first load call finishes.
     */
    private val _productListResourceStatus = MutableStateFlow(ProductListResourceStatus.LOADING)
    val productListResourceStatus = _productListResourceStatus.asStateFlow()

    /**
     * Reads the stored file for the given path on every call, with no caching in this class; the
     * getters below turn a null result into an empty string.
     */
    private fun readFromFileStorage(resourcePath: ResourcePath) =
        LocalFileUtils.readFile(context, resourcePath)

    val collectablesUIConfigsFromFileStorage: String
        get() = readFromFileStorage(ResourcePath.COLLECTABLES_UI_CONFIGS) ?: ""

    val onePlatformConfigJsonFromFileStorage: String
        get() = readFromFileStorage(ResourcePath.ONE_PLATFORM_UI_CONFIG) ?: ""

    val productJsonFromFileStorage: String
        get() = readFromFileStorage(ResourcePath.V2_PRODUCT_MOBILE_APP) ?: ""

    suspend fun fetchAndSaveProductList(
        isForcedUpdate: Boolean,
        entryPoint: EntryPoint? = null
    ): List<HKDLProductCatalog>? {
        // Reset to LOADING first. The StateFlow ignores a set equal to its current value, and the
        // shared SUCCESS instance always equals itself, so without this step a second SUCCESS
        // would not be emitted.
        _productListResourceStatus.value = ProductListResourceStatus.LOADING
        // runCatching also captures CancellationException; onFailure below rethrows it so
        // cancellation propagates.
        val productListRunCatching = runCatching {
            // isForcedUpdate is passed straight through; the use case decides how it affects the
            // fetch.
            productListUseCase.fetchAndSaveRemoteProductList(isForcedUpdate)
        }
        productListRunCatching.onSuccess {
            // A clean fetch clears any entry point left on the shared SUCCESS by an earlier
            // failure.
            _productListResourceStatus.value = ProductListResourceStatus.SUCCESS.apply {
                this.entryPoint = null
            }
        }
        // A failed fetch is still reported as SUCCESS, tagged with the entry point
        productListRunCatching.onFailure {
            // Rethrowing here leaves the status at LOADING, because no SUCCESS is set for a
            // cancelled fetch.
            if (it is CancellationException) throw it
            // SUCCESS is one shared enum instance. Setting entryPoint here changes it for every
            // holder, and it stays set until a later successful fetch clears it.
            _productListResourceStatus.value = ProductListResourceStatus.SUCCESS.apply {
                this.entryPoint = entryPoint
            }
        }
        // Null when the use case threw. If entryPoint was left null, a failure also sets SUCCESS
        // with a null entry point, so callers can tell the two cases apart only by this return
        // value.
        return productListRunCatching.getOrNull()
    }

    /**
     * Follows the same steps as fetchAndSaveProductList, but runs the use case's init step,
     * returns nothing, and on failure tags SUCCESS with EntryPoint.INITIALIZATION.
     */
    suspend fun initProductList() {
        // Needed for the same reason as in fetchAndSaveProductList, so that the following SUCCESS
        // is emitted as a new value.
        _productListResourceStatus.value = ProductListResourceStatus.LOADING
        val productListRunCatching = runCatching {
            productListUseCase.initProductList()
        }
        productListRunCatching.onSuccess {
            _productListResourceStatus.value = ProductListResourceStatus.SUCCESS.apply { this.entryPoint = null }
        }
        productListRunCatching.onFailure {
            if (it is CancellationException) throw it
            _productListResourceStatus.value = ProductListResourceStatus.SUCCESS.apply {
                this.entryPoint = EntryPoint.INITIALIZATION
            }
        }
    }
}
