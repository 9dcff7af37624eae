package contract

/**
 * What a profile screen tells its host beyond the base fragment.
 */
interface ProfileFragmentContract {

    /**
     * The id under which the screen takes sticky events, or null when it takes none.
     */
    fun getStickyListenerId(): String? = null
}
