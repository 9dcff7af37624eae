package com.belnevio

/**
 *  Holds detail data for ML scoring.
 *
 * @param type Log type
 * @param data Scoring data
 */

data class MLScoringLog(
    val type: String,
    val data: MLScoring
)
