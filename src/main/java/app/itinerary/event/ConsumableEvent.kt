package app.itinerary.event

open class ConsumableEvent<out T>(private val content: T) {

    /**
     * Only ever goes from false to true; there is no reset, so content is delivered once.
     */
    private var hasBeenHandled = false

    // Hands out the content only once; later calls get null.
    fun consume(): T? =
            if(hasBeenHandled) null
            else {
                hasBeenHandled = true
                content
            }

    // Returns the content whether or not it was already handled.
    fun peekContent(): T = content
}
