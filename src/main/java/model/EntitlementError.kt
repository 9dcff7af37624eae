/*
 * Models an entitlement error that Jackson reads by filling fields directly and ignoring unknown
 * JSON properties, and defines the pass error codes, each carrying a string value.
 */
package model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class EntitlementError {
    fun getErrorType(): String {
        throw NullPointerException()
    }

    enum class PassErrorType(val value: String) : Serializable {
        NO_PARK_PASS("NO_PARK_PASS"),
        NO_TICKET("NO_TICKET"),
        LOAD_ERROR("LOAD_ERROR"),
        INVALID_PARK_ADMISSION("INVALID_PARK_ADMISSION"),
        INVALID_PARK_PASS_TIME("INVALID_PARK_PASS_TIME"),
        INVALID_PARK_TICKET("INVALID_PARK_TICKET"),
        NO_VALID_ENTITLEMENT("NO_VALID_ENTITLEMENT"),
        /**
         * The constant name differs from its value: STACKED_ENTITLEMENT carries
         * "STACK_ENTITLEMENT", so lookups by wire string must compare value, not name.
         */
        STACKED_ENTITLEMENT("STACK_ENTITLEMENT"),
        NON_MODIFIABLE_ENTITLEMENT("NON_MODIFIABLE_ENTITLEMENT");
    }
}
