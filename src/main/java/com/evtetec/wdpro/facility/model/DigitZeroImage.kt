package com.evtetec.wdpro.facility.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * The images a countdown digit shows in place of zero; the app reads none of its values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class DigitZeroImage : Serializable
