package apptentive.com.android.feedback.engagement.criteria

/// Placeholder criteria; evaluation is not implemented yet
internal data class InteractionResponseCriteria(val criteria: Map<String, Any>) : InteractionCriteria {
    override fun isMet(state: TargetingState, verbose: Boolean): Boolean {
        TODO("Not yet implemented")
    }
}
