package app.glue

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that stores a getter and the value of a non-null property.
 */
class LazyValueDelegate<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    /**
     * Null marks the value as not yet computed, so an initializer returning null runs again on
     * every read.
     */
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = initializer()
        }

        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Assigning null makes the next read call the initializer again.
        this.value = value
    }
}
