package linking

/**
 * The GAM entitlement search's answer: the entitlements found for the number asked for
 * (GamLookupUseCase hands them on as ApiResponse.result).
 */
data class GamSearchResponse(
    val entitlement: List<ApiResultItem>? = null
)
