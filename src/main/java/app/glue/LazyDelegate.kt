package app.glue

/**
 * Delegate that stores a getter and the value of a non-null property.
 *
 * @param initializer The getter
 * @return The delegate
 */
fun <T> lazyValue(initializer: () -> T): LazyValueDelegate<T> = LazyValueDelegate(initializer)
