package reminder

/**
 * This model is a representation of the content that we will use to render onto the cards
 */
data class RecommenderReminderCardContent(
        val headerType: Any? = null,
        val cardTypes: List<Any>
) {
    /**
     * The empty companion object lets extension functions be attached to the type itself.
     */
    companion object
}
