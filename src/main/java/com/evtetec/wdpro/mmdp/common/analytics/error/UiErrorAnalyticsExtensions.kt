/*
 * Maps each UI error type to the fixed string used in its analytics action name.
 */
package com.evtetec.wdpro.mmdp.common.analytics.error

import androidx.annotation.VisibleForTesting
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import kotlin.reflect.KClass

private const val LOAD_ERROR = "LoadError"
private const val NO_ONE_SELECTED_ERROR = "NoOneSelected"
private const val MAX_PARTY_SELECTED = "MaxPartySelected"
private const val CANT_CHANGE_THEME_ERROR = "CantChangeDesign"
private const val WEAK_OR_NO_CONNECTION_ERROR = "WeakOrNoConnection"
private const val FAIL_TO_ADD_TO_WALLET_ERROR = "FailToAddToWallet"
/**
 * Keyed by KClass, so any instance of a listed type maps to the same string whatever its property
 * values.
 */
private val uiErrorAnalyticsConstants =
    mapOf<KClass<out MmdpUiErrors>, String>(
        MmdpUiErrors.General::class to LOAD_ERROR,
        MmdpUiErrors.NoGuestSelected::class to NO_ONE_SELECTED_ERROR,
        MmdpUiErrors.CantChangeDesign::class to CANT_CHANGE_THEME_ERROR,
        MmdpUiErrors.ConnectionError::class to WEAK_OR_NO_CONNECTION_ERROR,
        MmdpUiErrors.MaxPartySelected::class to MAX_PARTY_SELECTED,
        MmdpUiErrors.FailToAddToWallet::class to FAIL_TO_ADD_TO_WALLET_ERROR
    )

/**
 * Looks up this error's runtime class in the map; a type missing from it returns null. Internal,
 * and marked visible for testing.
 */
@VisibleForTesting
internal fun MmdpUiErrors.toAnalyticsConstant(): String? = uiErrorAnalyticsConstants[this::class]
