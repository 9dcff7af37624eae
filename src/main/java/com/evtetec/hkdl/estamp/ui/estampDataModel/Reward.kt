/*
 * Holds one reward as plain mutable properties. The init block copies each constructor argument
 * into the property of the same name, replacing its default.
 */
package com.evtetec.hkdl.estamp.ui.estampDataModel

import com.evtetec.hkdl.estamp.services.model.entitlement.Validity

import org.json.JSONException

class Reward(
    rewardName: String,
    isCollected: Boolean,
    isEntitled: Boolean,
    numberOfStampRequired: String,
    numberOfStampRemained: String,
    validity: Validity,
    description: String,
    termsAndConditions: String,
    milestonesDetailListVisual: String,
    milestonesVisual: String
) {
    /**
     * These defaults are always overwritten in init. The stamp counts stay strings exactly as
     * passed, so any arithmetic on them must parse them first.
     */
    var rewardName: String = ""
    var numberOfStampRequired: String = ""
    var numberOfStampRemained: String = ""
    var validity: Validity = Validity()
    var description: String = ""
    var termsAndConditions: String = ""
    var milestonesDetailListVisual: String = ""
    var milestonesVisual: String = ""
    var isCollected: Boolean = false
    var isEntitled: Boolean = false

    /**
     * This block runs after the property initializers above, because Kotlin runs initializers and
     * init blocks in declaration order. If it were placed above them, every field would be reset
     * to its default.
     */
    init {
        try {
            this.rewardName = rewardName
            this.isCollected = isCollected
            this.isEntitled = isEntitled
            this.numberOfStampRequired = numberOfStampRequired
            this.numberOfStampRemained = numberOfStampRemained
            this.validity = validity
            this.description = description
            this.termsAndConditions = termsAndConditions
            this.milestonesDetailListVisual = milestonesDetailListVisual
            this.milestonesVisual = milestonesVisual
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
