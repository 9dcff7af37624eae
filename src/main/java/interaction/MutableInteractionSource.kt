package interaction

/**
 * An [InteractionSource] that allows manually emitting [Interaction]s into it.
 */
interface MutableInteractionSource : InteractionSource {
    /**
     * Tries to emit [interaction] into this [InteractionSource].
     *
     * See [MutableSharedFlow.tryEmit] - this method is equivalent to that, and provided as a
     * convenience for [MutableInteractionSource].
     *
     * @param interaction the [Interaction] to be emitted into this source
     * @return true if emitting was successful
     */
    fun tryEmit(interaction: Interaction): Boolean

    /**
     * Emits [interaction] into this [InteractionSource].
     *
     * See [MutableSharedFlow.emit] - this method is equivalent to that, and provided as a
     * convenience for [MutableInteractionSource].
     *
     * @param interaction the [Interaction] to emit into this source
     */
    suspend fun emit2(interaction: Interaction)
}
