package com.evtetec.wdpro.dash.couchbase

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

/**
 * The mapper that turns content-store documents into models: Kotlin classes bind through their
 * constructors, and document keys a model does not declare are skipped.
 */
fun provideMapper(): ObjectMapper = ObjectMapper()
    .registerKotlinModule()
    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
