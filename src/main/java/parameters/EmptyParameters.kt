package parameters

/**
 * The parameters of a request that takes none (the MA services' V1 availability call).
 */
object EmptyParameters
