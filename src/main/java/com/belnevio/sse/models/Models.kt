/*
 * Wraps a list of MLModel values in a single data class.
 */
package com.belnevio.sse.models

/**
 * Equality and hashCode come from the wrapped list's contents.
 */
data class Models(val models: List<MLModel>)
