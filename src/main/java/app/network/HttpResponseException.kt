/*
 * Carries an HTTP status code and an optional body, and builds the exception message from both,
 * using "no Response" when the body is null.
 */
package app.network

class HttpResponseException(private val statusCode: Int, private val body: String?): Exception() {

    private val responseMessage = "On Response Error: response code: ${this.statusCode}, response body: ${this.body ?: "no Response"}"

    override val message: String
        get() = this.responseMessage

    fun getStatusCode() = this.statusCode

    fun getBody() = this.body
}
