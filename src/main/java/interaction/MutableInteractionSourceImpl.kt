/*
 * Backs a mutable interaction source with one shared flow that both emit methods feed and
 * collectors read.
 */
package interaction

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

private class MutableInteractionSourceImpl : MutableInteractionSource {

 /**
  * With DROP_OLDEST, a full buffer discards the oldest interactions for slow collectors, so
  * tryEmit never returns false.
  */
 override val interactions = MutableSharedFlow<Interaction>(
 extraBufferCapacity = 16,
 onBufferOverflow = BufferOverflow.DROP_OLDEST
 )

 override fun tryEmit(interaction: Interaction): Boolean {
 return interactions.tryEmit(interaction)
 }

 override suspend fun emit2(interaction: Interaction) {
 interactions.emit(interaction)
 }
}
