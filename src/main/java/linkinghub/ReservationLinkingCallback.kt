package linkinghub

/**
 * Hears the end of a linking that a [ReservationTabListener] ran. The hub's view model reports
 * the lookup itself and passes a callback that waits for nothing.
 */
interface ReservationLinkingCallback
