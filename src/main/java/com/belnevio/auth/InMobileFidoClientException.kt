/*
 * Turns an error code from Google's FIDO2 client into an InMobileException with a readable message
 * and an error category. The constructor passes the code to a private mapper twice: once for the
 * message, used only if the caller gave none, and once for the error type. The error type always
 * comes from the code, even when a message is supplied. For example, ("x", NETWORK_ERR) gives
 * message "x" with type network.
 */
package com.belnevio.auth

import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.belnevio.InMobileException
import com.belnevio.InMobileException.ErrorType

/**
 * With no arguments but a null message, the error code defaults to null, so the result is the
 * generic message with type unknown.
 */
class InMobileFidoClientException(
    message: String?,
    errorCode: ErrorCode? = null,
) : InMobileException(
    message = message ?: FidoErrorMapper.messageFor(errorCode),
    errorType = FidoErrorMapper.errorTypeFor(errorCode)
) {
    /**
     * Stateless lookup; both public functions rebuild the same pair and take one half of it.
     */
    private object FidoErrorMapper {

        fun messageFor(errorCode: ErrorCode?): String = buildMessagePair(errorCode).first

        fun errorTypeFor(errorCode: ErrorCode?): ErrorType = buildMessagePair(errorCode).second

        /**
         * Only TIMEOUT_ERR and NOT_ALLOWED_ERR yield timeout, and only NETWORK_ERR yields network;
         * every other code, and null, yields unknown.
         */
        private fun buildMessagePair(errorCode: ErrorCode?): Pair<String, ErrorType> {
            val message = when (errorCode) {
                // Reached when the caller gives no code, which is the constructor's default.
                null ->
                    "Google's FIDO client returned an unexpected result" to ErrorType.unknown

                ErrorCode.TIMEOUT_ERR ->
                    "Google's FIDO client encountered an error: TimeoutError - The operation timed out." to ErrorType.timeout

                ErrorCode.NOT_ALLOWED_ERR ->
                    "Google's FIDO client encountered an error: NotAllowedError - The request is not allowed by the user agent or the platform in the current context, possibly because the user denied permission." to ErrorType.timeout

                ErrorCode.NETWORK_ERR ->
                    "Google's FIDO client encountered an error: NetworkError - a network error occurred." to ErrorType.network

                ErrorCode.NOT_SUPPORTED_ERR ->
                    "Google's FIDO client encountered an error: NotSupportedError - The operation is not supported." to ErrorType.unknown

                ErrorCode.INVALID_STATE_ERR ->
                    "Google's FIDO client encountered an error: InvalidStateError - The object is in an invalid state." to ErrorType.unknown

                ErrorCode.SECURITY_ERR ->
                    "Google's FIDO client encountered an error: SecurityError - The operation is insecure." to ErrorType.unknown

                ErrorCode.ABORT_ERR ->
                    "Google's FIDO client encountered an error: AbortError - The operation was aborted." to ErrorType.unknown

                ErrorCode.ENCODING_ERR ->
                    "Google's FIDO client encountered an error: EncodingError - The encoding operation (either encoded or decoding) failed." to ErrorType.unknown

                ErrorCode.UNKNOWN_ERR ->
                    "Google's FIDO client encountered an error: UnknownError - The operation failed for an unknown transient reason (e.g. out of memory)." to ErrorType.unknown

                ErrorCode.CONSTRAINT_ERR ->
                    "Google's FIDO client encountered an error: ConstraintError - A mutation operation in a transaction failed because a constraint was not satisfied." to ErrorType.unknown

                ErrorCode.DATA_ERR ->
                    "Google's FIDO client encountered an error: DataError - Provided data is inadequate." to ErrorType.unknown

                // Shares the null case's message and type rather than having its own description.
                ErrorCode.ATTESTATION_NOT_PRIVATE_ERR ->
                    "Google's FIDO client returned an unexpected result" to ErrorType.unknown
            }

            return message
        }
    }
}
