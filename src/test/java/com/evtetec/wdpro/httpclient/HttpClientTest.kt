/*
 * Runs HttpClient against a local ParkApiStandIn server that is started before each test and
 * stopped after it. The POST /orders/ route checks the x-token header and otherwise echoes the
 * request. The client is built over a connector that counts every connection it opens. order
 * chains the builder steps: token header, an interceptor that adds the User-Agent, a lang
 * parameter, a JSON body, a timeout, the Problem error type, and the default decoder.
 */
package com.evtetec.wdpro.httpclient

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.ParkApiStandIn
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The second client API (HttpClient and its request builder) against the park API stand-in: the
 * client is made over a connector as the app's views make it.
 */
@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    /**
     * The error body of a failed call is decoded into this class. The default values let it be
     * built with no arguments.
     */
    class Problem(val errorCode: String? = null, val errorDescription: String? = null)

    private lateinit var server: ParkApiStandIn
    private lateinit var client: HttpClient
    /**
     * JUnit creates a new instance for each test, so this count starts at zero in every test.
     */
    private var connectionsOpened = 0

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        server.route("POST", "/orders/") { call ->
            when {
                // The token is checked before the path, so a wrong or missing token gives 401 with
                // an error body for any order.
                call.headers["x-token"] != "t1" -> ParkApiStandIn.Answer(401,
                    """{"errorCode":"AUTHENTICATION_FAILED","errorDescription":"bad token"}""")
                // A path ending in /text answers 200 with a JSON array instead of an object.
                call.path.endsWith("/text") -> ParkApiStandIn.Answer(200, "[1,2]")
                else -> ParkApiStandIn.Answer(200, JSONObject()
                    .put("id", call.path.substringAfterLast('/'))
                    .put("lang", call.query["lang"])
                    .put("agent", call.headers["user-agent"])
                    .put("body", JSONObject(call.body)).toString())
            }
        }
        // Every connection the client opens goes through this connector, so the count shows how
        // many requests were sent.
        client = HttpClient(object : HttpConnector() {
            override fun openConnection(url: URL): HttpURLConnection {
                connectionsOpened++
                return url.openConnection() as HttpURLConnection
            }
        })
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Passing null for the token leaves out the x-token header, which the route answers with 401.
     */
    private fun order(path: String, token: String?) = client.post(server.baseUrl() + "orders/" + path, Any::class.java)
        .apply { if (token != null) header("x-token", token) }
        .interceptor(object : Interceptor {
            // The User-Agent added here comes back in the echoed agent field.
            override fun intercept(request: Request<*>) = request.addHeader("User-Agent", "hkdl-test")
            // Neither the response check nor the retry asks for another attempt, so each execute
            // opens one connection.
            override fun interceptResponse(responseStatusCode: Int) = false
            override fun intercept(response: Response<*>?) {}
            override fun shouldRetryRequest() = false
        })
        .param("lang", "en")
        .body(JSONObject().put("qty", 2).toString())
        .timeout(5000)
        .errorType(Problem::class.java)
        .withDefaults()
        .download()
        .decoder(Decoders.Default())

    @Test
    fun sendsTheRequestThroughTheConnectorAndDecodesAJsonObject() {
        // The echo shows the last path segment, the lang query parameter, the User-Agent and the
        // parsed qty body all reaching the server.
        val response = order("o-7", "t1").execute()

        assertEquals(200, response.statusCode())
        val json = response.payload as JSONObject
        assertEquals("o-7", json.getString("id"))
        assertEquals("en", json.getString("lang"))
        assertEquals("hkdl-test", json.getString("agent"))
        assertEquals(2, json.getJSONObject("body").getInt("qty"))
        // Exactly one connection means the request was sent once and not retried.
        assertEquals(1, connectionsOpened)
    }

    @Test
    fun anErrorStatusIsAnHttpExceptionWithTheErrorBodyOfTheErrorType() {
        try {
            order("o-7", "wrong").execute()
            fail("a 401 answer must throw")
        } catch (e: HttpException) {
            // The HttpException carries the status and the error body decoded into the Problem
            // type given by errorType.
            assertEquals(401, e.statusCode())
            val problem = e.errorBody() as Problem
            assertEquals("AUTHENTICATION_FAILED", problem.errorCode)
            assertEquals("bad token", problem.errorDescription)
        }
    }

    @Test
    fun aBodyThatIsNoJsonObjectFailsToDecodeAndIsNoHttpException() {
        try {
            // The answer is 200, but the array body cannot become a JSONObject.
            order("text", "t1").execute()
            fail("a JSON array is no JSONObject")
        } catch (e: IOException) {
            // The failure is a plain IOException whose message mentions a JSON object, not an
            // HttpException.
            assertFalse(e is HttpException)
            assertTrue(e.message!!.contains("JSON object"))
        }
    }
}
