/*
 * Runs a mapping block with a fresh field retriever, so null fields read inside get recorded.
 */
@file:JvmName("MACMSFieldRetrieverKt")

package com.evtetec.wdpro.ma.support.couchbase.fields

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper

import app.tracking.CrashHelper

fun <I, O> ModelMapper<I, O>.guardRetrieval(crashHelper: CrashHelper, init: MACMSFieldRetriever.() -> O): O =
    init(MACMSFieldRetriever(crashHelper))
