/*
 * CurrentTokenHolder is fed tokens parsed the way the AuthZ client parses them, and the tests
 * check which of them it reports as valid. An empty holder is never valid.
 */
package com.evtetec.messaging.mobile.android.lib.webService.authz

import com.evtetec.messaging.mobile.android.lib.model.Token
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CurrentTokenHolderTest {

    // The token endpoint's answer, as the AuthZ client reads it.
    private fun token(expiresIn: String) =
        Gson().fromJson("""{"access_token":"abc","token_type":"Bearer","expires_in":"$expiresIn"}""", Token::class.java)

    @Test
    fun aTokenIsKeptUntilTenSecondsBeforeItExpires() {
        val holder = CurrentTokenHolder()
        assertFalse(holder.isCurrentTokenValid)

        // With 3600 seconds left, the ten-second margin leaves plenty of time.
        val lasting = token("3600")
        holder.updateCurrentToken(lasting)
        assertTrue(holder.isCurrentTokenValid)
        assertSame(lasting, holder.currentToken)

        // Ten seconds minus the ten-second margin leaves nothing, so this token is already treated
        // as expired.
        holder.updateCurrentToken(token("10"))
        assertFalse(holder.isCurrentTokenValid)
    }
}
