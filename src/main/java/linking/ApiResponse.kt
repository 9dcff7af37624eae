/*
 * Bundles a success flag with optional result items, an error message and an error code.
 */
package linking

data class ApiResponse(
    val isSuccess: Boolean,
    val result: List<ApiResultItem>?,
    val errorMessage: String?,
    val errorCode: Int?
)
