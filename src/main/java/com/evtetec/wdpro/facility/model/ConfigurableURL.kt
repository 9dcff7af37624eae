package com.evtetec.wdpro.facility.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * A configurable service URL of the experience configuration; the app reads none of its values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ConfigurableURL : Serializable
