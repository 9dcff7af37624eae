package com.belnevio

/**
 *  A set of ML Scoring data.
 */

data class MLScoring(
    val results: List<MLScoringResults>
)
