/*
 * Connects the commerce module's networking, stored JSON configuration and dependency graph.
 * Network calls go through dpaSafeApiCall, which returns the wrapped result unchanged but opens
 * sign-in when the error body reports a downstream authentication failure. Gson parses the
 * resource manager's stored catalogue and platform JSON strings again on every lookup, with no
 * caching, so each listing, metadata or basket lookup pays for a full parse. View models reach the
 * resource managers and the service through the application context, which must implement
 * HKDLCommerceComponentProvider.
 */
package com.evtetec.commerce.hkdlcommercelib.extensions

import android.app.Application
import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformProductsMetaData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformUiConfig
import com.evtetec.commerce.hkdlcommercelib.models.enums.IntentRequest
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductItemSelection
import com.evtetec.commerce.hkdlcommercelib.repos.services.CommerceService
import com.evtetec.hkdlcore.di.managers.CommonResourceStatus
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.evtetec.hkdlcore.models.bases.UDSErrorResponse
import com.evtetec.hkdlcore.models.bases.safeAPICall
import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import java.util.ArrayList

suspend fun <T> dpaSafeApiCall(fragment: HKDLBaseFragment<*>?, block: suspend () -> Response<T>): APIResponse<T> {
    // safeAPICall turns the Retrofit call into Success or Error, and only Error goes on to the
    // sign-in check.
    val response = safeAPICall { block() }
    if (response is APIResponse.Error) {
        try {
            // The error's message is read as a UDSErrorResponse JSON body. A message of any other
            // shape throws here and is swallowed below, which leaves the response as it was.
            val errorPayload = Gson()
                .fromJson(response.error.localizedMessage, UDSErrorResponse::class.java)
            // Sign-in opens only for HTTP 401 with this exact error code, and only when there is a
            // fragment to launch it from.
            if (errorPayload.httpCode == 401 && errorPayload.errorCode == "DOWNSTREAM_AUTHENTICATION_FAILED" && fragment != null) {
                // Runs on a fresh IO job, so this function returns without waiting for the sign-in
                // screen.
                launchIOJob {
                    val intent = SignInActivity.createNavigationEntry(fragment.requireContext(), null).target
                    intent.putExtra("KEY_LOGIN_CHANNEL", "hybrid-DPA-APP")
                    intent.putExtra("KEY_MAINTENANCE_DOMAIN", MaintenanceDomain.COMMERCE)
                    // The request code is the ordinal of IntentRequest.login, so results are
                    // matched on that entry's position in the enum.
                    fragment.launchForResult(intent, IntentRequest.login.ordinal)
                }
            }
        } catch (e: Exception) {
            e.localizedMessage
        }
    }
    // Returned unchanged whether or not sign-in was launched, so callers still see the Error.
    return response
}

/**
 * Unwraps Success to its data and rethrows the wrapped error for Error, so callers can use
 * ordinary try/catch.
 */
fun <T> APIResponse<T>.asSuccessOrThrow(): T {
    return when (this) {
        is APIResponse.Success -> data
        is APIResponse.Error -> throw error
    }
}

fun HKDLCommerceResourceManager.getOnePlatformListingsFromJson(): OnePlatformUiConfig {
    // Guard against empty JSON
    require(onePlatformConfigJsonFromFileStorage.isNotBlank()) { "Empty JSON" }
    // A blank string fails the require above with IllegalArgumentException before Gson runs. Parse
    // failures are printed and rethrown to the caller.
    try {
        val typeToken = object : TypeToken<OnePlatformUiConfig>() {}.type
        return GsonBuilder().create().fromJson(onePlatformConfigJsonFromFileStorage, typeToken)
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

/**
 * Lenient form of the loader: a blank or malformed catalogue gives an empty list instead of an
 * exception.
 */
fun HKDLCommerceResourceManager.getProductListFromJson(): List<HKDLProductCatalog> {
    return try {
        getProductListFromJsonWithException()
    }catch (e: Exception){
        listOf()
    }
}

fun HKDLCommerceResourceManager.getProductListFromJsonWithException(): List<HKDLProductCatalog> {

    // Guard against empty JSON
    require(productJsonFromFileStorage.isNotBlank()) { "Empty JSON" }

    // Gson needs the TypeToken to keep the List element type, which erasure would otherwise lose.
    // Errors are printed and then rethrown.
    try {
        val typeToken = object : TypeToken<List<HKDLProductCatalog>>() {}.type
        return GsonBuilder().create().fromJson(productJsonFromFileStorage, typeToken)
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

/**
 * Returns every catalogue entry whose productId equals id, in list order, and an empty list when
 * none match.
 */
inline fun List<HKDLProductCatalog>.getProductWithId(id: String): List<HKDLProductCatalog> {
    val list: ArrayList<HKDLProductCatalog> = ArrayList()
    var item: HKDLProductCatalog
    for (element in this) {
        item = element
        if (item.productId == id) {
            list.add(item)
        }
    }
    return list
}

/**
 * Returns the first listing, in config order, that matches the product on all three criteria. On
 * the product side, a blank type or subtype or an empty POI list accepts any listing. Example: a
 * product of type T with a blank subtype and POIs A and B matches the first listing whose
 * productType contains T and whose poiCode contains A or B.
 */
fun HKDLCommerceResourceManager.getListingsByProduct(product: HKDLProductCatalog): OnePlatformListing? {
    getOnePlatformListingsFromJson().listings.forEach {
        val productType = if (product.productType.isNotBlank()) {
            // A listing with no products or no productType yields null, which fails the == true
            // check below.
            it.products?.productType?.contains(product.productType)
        } else {
            true
        }
        val productSubType = if (product.productSubType.isNotBlank()) {
            it.products?.productSubType?.contains(product.productSubType)
        } else {
            true
        }
        val poiLocation = if (!product.poiLocationsForSales.isNullOrEmpty()) {
            var contained = false
            // contained becomes true once any one of the product's POI codes appears in the
            // listing's poiCode.
            product.poiLocationsForSales.forEach { poi ->
                if (it.products?.poiCode?.contains(poi.poiCode) == true) {
                    contained = true
                    return@forEach
                }
            }
            contained
        } else {
            true
        }
        if (productType == true && productSubType == true && poiLocation) {
            return it
        }
    }
    return null
}

fun HKDLCommerceResourceManager.getMetaDataByProductId(productId: String): OnePlatformProductsMetaData? {
    // Null when the platform config has no metadata entry for this id.
    return getOnePlatformListingsFromJson().productsMetaData[productId]
}

fun HKDLBaseViewModel<*, *, *>.commerceResourceManager(): HKDLCommerceResourceManager {
    return getApplication<Application>().asCommerceComponent().commerceResourceManager
}

fun HKDLBaseViewModel<*, *, *>.commonResourceManager(): HKDLCommonResourceManager =
    getApplication<Application>().asCommerceComponent().commonResourceManager

/**
 * True only when the common resource status equals success. A null or any other status reads as
 * not ready.
 */
val HKDLBaseViewModel<*, *, *>.isDPAReady get(): Boolean {
    return getApplication<Application>().asCommerceComponent().commonResourceManager.isResourceUpdated.value == CommonResourceStatus.success
}

/**
 * Raw status, which may be null; unlike isDPAReady, it is not reduced to a Boolean.
 */
fun HKDLBaseViewModel<*, *, *>.getDPAReadyStatus(): CommonResourceStatus? {
    return getApplication<Application>().asCommerceComponent().commonResourceManager.isResourceUpdated.value
}

fun HKDLBaseViewModel<*, *, *>.commerceService(): CommerceService =
    getApplication<Application>().asCommerceComponent().commerceService

/**
 * Requires the application class to implement HKDLCommerceComponentProvider, otherwise the cast
 * throws ClassCastException.
 */
internal fun Context.asCommerceComponent(): HKDLCommerceComponent =
    (this.applicationContext as HKDLCommerceComponentProvider).hKDLCommerceComponent

/**
 * The basket row as a selection of its catalogue product, with the showtime it holds under its POI;
 * null when the catalogue no longer lists the product.
 */
fun BasketItemEntity.toProductItemSelection(resourceManager: HKDLCommerceResourceManager): ProductItemSelection? {
    // Parses the catalogue again and keeps the first entry with this productId. The list overload
    // below repeats that parse for every row.
    val product = resourceManager.getProductListFromJson().getProductWithId(productId).firstOrNull() ?: return null
    return ProductItemSelection(
        product = product,
        listingsId = listingsId,
        quantity = quantity,
        selectedShowTime = showtime?.let { mapOf(poi to it) } ?: emptyMap(),
        entityId = id,
    )
}

/**
 * The rows whose product the catalogue still lists, in basket order.
 */
fun List<BasketItemEntity>.toProductItemSelection(resourceManager: HKDLCommerceResourceManager): List<ProductItemSelection> =
    mapNotNull { it.toProductItemSelection(resourceManager) }
