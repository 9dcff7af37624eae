/*
 * Contract for getting a push identifier and the current SWID, and for resending the token.
 */
package app.marketing

interface PushIdentifier {
    fun fetchIdentifier(onComplete: (String?) -> Unit)
    fun getSwid(): String
    fun resendToken(resendMobilePushIdentifierToken: () -> Unit)
}
