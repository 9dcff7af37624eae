package linkinghub

/**
 * Links the confirmation numbers of one kind (a [ValidatorType] of the hub's validator map): the
 * patterns a number of its kind matches (none: any number), and who links it.
 */
interface Validator {
    fun regexes(): List<String>?

    fun listener(): ReservationTabListener?
}
