/*
 * Bundles a loading view's settings: a timeout defaulting to 5, nullable icon, colour and text
 * values, and a mutable retry flag defaulting to true.
 */
package loading

data class LoadingViewConfiguration(
    val timeout: Int = 5,
    val errorIcon: String?,
    val contentColor: String?,
    val gradientColor1: String?,
    val gradientColor2: String?,
    val loadingText: String?,
    val loadingIcon: String?,
    val errorText: String?,
    val retryText: String?,
    var withRetry: Boolean = true
) {
    companion object
}
