/*
 * Holds the five parts of a person's name, each wrapped in a Guava Optional so that a missing part
 * is explicit.
 */
package com.evtetec.wdpro.service.model

import com.google.common.base.Optional
import java.io.Serializable

open class PersonName(
        var title: Optional<String>,
        var firstName: Optional<String>,
        var middleName: Optional<String>,
        var lastName: Optional<String>,
        var suffix: Optional<String>) : Serializable {

    /**
     * Convenience constructor that turns each null argument into an absent Optional and each value
     * into a present one.
     */
    constructor(title: String?, firstName: String?, middleName: String?, lastName: String?, suffix: String?)
            : this(Optional.fromNullable(title), Optional.fromNullable(firstName), Optional.fromNullable(middleName), Optional.fromNullable(lastName), Optional.fromNullable(suffix))
}
