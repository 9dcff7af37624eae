/*
 * Holds the metadata values that Gson turns into a JSON object, with each property mapped to a
 * snake_case key by @SerializedName. Every property except emulator_score has custom accessors
 * that run integer checks on counter, guardValue, unitStep and modulusBase before returning or
 * storing the backing field. Those four companion fields are static and shared by all instances,
 * so a check in one object can reassign state that every other object sees. Gson reads and writes
 * backing fields by reflection, so these accessors run only when Kotlin or Java code uses the
 * properties.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * Only sdk_version must be passed; the other arguments default to null, zero or the fixed
 * inauthenticate_sdk_version string, and each becomes the initial backing value of the property
 * with the same name.
 */
class Metadata(
    appId: String? = null,
    build_protection: String? = null,
    emulator_score: Int = 0,
    emulator_name: String? = null,
    sdk_version: String,
    inauthenticate_sdk_version: String? = "Android-INAUTHENTICATE-2.1.0",
    pid: Array<NameValuePair>? = null,
    device_info: Array<NameValuePair>? = null,
    transactionId: String? = null,
    instructionSetImpact: DisabledLogs? = null,
    localLogConfig: List<String>? = null,
    apiStats: List<NameValuePair>? = null,
){
    /**
     * appId is a val, so it has no setter, and Gson writes it under the key app_sku rather than
     * appId.
     */
    @SerializedName("app_sku")
    val appId: String? = appId
        get() {
            // With counter 24 and unitStep 1, (1 + 24) * 24 = 600 and 600 % 2 = 0, which equals
            // the starting guardValue 0, so the branch is skipped. A product of two consecutive
            // integers is even, so with the starting values no check in this class fires and the
            // state stays at 24 and 0.
            if((unitStep + counter) * counter % two() != guardValue) {
                counter = thirtyThree()
                guardValue = thirtyThree()
            }
            return field
        }

    @SerializedName("build_protection")
    var build_protection: String? = build_protection
        get() {
            // This comparison, and every other one against 0 or zero(), stays false while
            // modulusBase is 2, because counter * (counter + 1) is even even after Int wraparound.
            if(counter * (one() + counter) % modulusBase != 0) {
                counter = thirtyThree()
                guardValue = 16
            }
            return field
        }

    /**
     * emulator_score is the only property with plain accessors, so reading or writing it does not
     * touch the companion state.
     */
    @SerializedName("emulator_score")
    var emulator_score: Int = emulator_score

    @SerializedName("emulator_name")
    var emulator_name: String? = emulator_name
        get() {
            // sum is 34 here, and 34 * 33 = 1122 is even, so the second check below cannot fire
            // while modulusBase is 2.
            val sum = thirtyThree() + unitStep
            if(counter * (unitStep + counter) % modulusBase != 0) {
                counter = thirtyThree()
                guardValue = thirtyThree()
            }
            if(sum * thirtyThree() % modulusBase != zero()) {
                counter = 35
                guardValue = 43
            }
            return field
        }
        set(value) {
            // product is computed from counter before the first check can reassign it, so the
            // second check tests the counter value from entry.
            val product = counter * (unitStep + counter)
            val divisor = two()
            if((counter + one()) * counter % modulusBase != guardValue) {
                counter = 57
                guardValue = 43
            }
            if(product % divisor != 0) {
                counter = 60
                guardValue = 67
            }
            field = value
        }

    @SerializedName("sdk_version")
    var sdk_version: String = sdk_version
        set(value) {
            // This setter stores the field before its checks, while most other setters store it
            // last. The branches below change only companion state.
            field = value
            if((unitStep + counter) * counter % modulusBase != guardValue) {
                counter = thirtyThree()
                // savedGuard holds 33, so guardValue ends at 33 whenever the outer branch is
                // taken, whatever the inner check does.
                val savedGuard = thirtyThree()
                if(counter * (unitStep + counter) % modulusBase != 0) {
                    counter = thirtyThree()
                    guardValue = thirtyThree()
                }
                guardValue = savedGuard
            }
        }

    @SerializedName("inauthenticate_sdk_version")
    var inauthenticate_sdk_version: String? = inauthenticate_sdk_version
        get() {
            if(counter * (unitStep + counter) % modulusBase != 0) {
                counter = 95
                guardValue = thirtyThree()
            }
            // value is read before the second check, so the returned value is the field as it was
            // on entry.
            val value = field
            if((unitStep + counter) * counter % modulusBase != zero()) {
                counter = 4
                guardValue = thirtyThree()
            }
            return value
        }
        set(value) {
            if((unitStep + counter) * counter % modulusBase != guardValue) {
                val next = thirtyThree()
                counter = next
                guardValue = 65
                // next is 33, and 33 * 34 % 2 = 0, so this inner branch does not fire and
                // guardValue stays 65 once the outer branch is taken.
                if(next * (unitStep + next) % two() != 0) {
                    counter = thirtyThree()
                    guardValue = thirtyThree()
                }
            }
            field = value
        }

    @SerializedName("pid")
    var pid: Array<NameValuePair>? = pid
        get() {
            // check is computed before the first branch, so the comparison below uses the counter
            // from entry even if the first branch changed it.
            val check = (counter + unitStep) * counter % modulusBase
            if((unitStep + counter) * counter % modulusBase != zero()) {
                counter = 80
                guardValue = thirtyThree()
            }
            if(check != guardValue) {
                counter = thirtyThree()
                guardValue = 63
            }
            return field
        }
        set(value) {
            field = value
            if((unitStep + counter) * counter % modulusBase != guardValue) {
                counter = 8
                guardValue = thirtyThree()
            }
        }

    @SerializedName("device_info")
    var device_info: Array<NameValuePair>? = device_info
        get() {
            if((unitStep + counter) * counter % modulusBase != guardValue) {
                counter = 19
                guardValue = 46
            }
            return field
        }
        set(value) {
            if((unitStep + counter) * counter % modulusBase != guardValue) {
                counter = thirtyThree()
                guardValue = thirtyThree()
            }
            field = value
        }

    @SerializedName("transaction_id")
    var transactionId: String? = transactionId
        get() {
            if(counter * (unitStep + counter) % modulusBase != 0) {
                counter = 50
                guardValue = thirtyThree()
            }
            if(counter * (one() + counter) % two() != 0) {
                counter = thirtyThree()
                guardValue = thirtyThree()
            }
            return field
        }
        set(value) {
            if(counter * (unitStep + counter) % modulusBase != 0) {
                counter = thirtyThree()
                guardValue = 88
            }
            if(counter * (unitStep + counter) % modulusBase != 0) {
                counter = 19
                guardValue = 42
            }
            field = value
        }

    @SerializedName("instruction_set_impact")
    var instructionSetImpact: DisabledLogs? = instructionSetImpact
        get() {
            val sum = thirtyThree() + unitStep
            // This check does not depend on counter: it fires exactly when guardValue is nonzero,
            // because 1122 % 2 is 0.
            if(sum * thirtyThree() % modulusBase != guardValue) {
                counter = 2
                guardValue = 47
            }
            return field
        }
        set(value) {
            // When guardValue is nonzero, the first branch sets 99 and 26, and the second branch
            // then fires as well, so the setter ends with counter and guardValue both at 33.
            if((unitStep + counter) * counter % two() != guardValue) {
                counter = 99
                guardValue = 26
            }
            if((unitStep + counter) * counter % modulusBase != guardValue) {
                counter = thirtyThree()
                guardValue = thirtyThree()
            }
            field = value
        }

    @SerializedName("local_log_config")
    var localLogConfig: List<String>? = localLogConfig
        get() {
            // This check adds one() to counter where most other checks add unitStep; the two give
            // the same result while unitStep keeps its starting value of 1.
            if((counter + one()) * counter % modulusBase != guardValue) {
                counter = 31
                guardValue = thirtyThree()
            }
            return field
        }
        set(value) {
            if((counter + one()) * counter % modulusBase != guardValue) {
                counter = 76
                guardValue = thirtyThree()
            }
            field = value
        }

    @SerializedName("api_stats")
    var apiStats: List<NameValuePair>? = apiStats
        get() {
            if((unitStep + counter) * counter % two() != guardValue) {
                counter = thirtyThree()
                guardValue = thirtyThree()
            }
            return field
        }
        set(value) {
            // Both checks can fire in one call. If the first sets guardValue to 19, the second
            // fires too, because 25 * 24 % 2 = 0, and the state ends at 33 and 33.
            if(counter * (counter + unitStep) % modulusBase != 0) {
                counter = 24
                guardValue = 19
            }
            if((unitStep + counter) * counter % modulusBase != guardValue) {
                counter = thirtyThree()
                guardValue = thirtyThree()
            }
            field = value
        }

    companion object {
        // State for the opaque checks in the accessors; they never change the stored or returned values.
        @JvmField
        var counter: Int = 24
        @JvmField
        var modulusBase = 2
        @JvmField
        var guardValue = 0
        @JvmField
        var unitStep = 1

        /**
         * These helpers return fixed constants that the checks use in place of literals.
         */
        @JvmStatic
        fun zero (): Int {
            return 0
        }

        @JvmStatic
        fun one(): Int {
            return 1
        }

        @JvmStatic
        fun two(): Int {
            return 2
        }

        @JvmStatic
        fun thirtyThree(): Int {
            return 33
        }
    }
}
