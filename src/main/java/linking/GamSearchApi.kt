/*
 * Declares the entitlement search call, which takes an id and an optional type, plus a set holding
 * the resort and dining validators.
 */
package linking

import com.evtetec.wdpro.httpclient.HttpResponse
import java.io.IOException
import linkinghub.ValidatorType

interface GamSearchApi {
    companion object {
        val UNAVAILABLE_GAM_VALIDATORS = setOf(ValidatorType.RESORT_VALIDATOR, ValidatorType.DINING_VALIDATOR)
    }

    @Throws(IOException::class)
    fun fetchEntitlement(id: String, type: String?): HttpResponse<GamSearchResponse>
}
