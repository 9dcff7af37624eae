/*
 * Pairs each auth state with a stored integer and rebuilds states from that integer via a sparse
 * array.
 */
package auth3

import android.util.SparseArray

enum class AuthState(val storageVal: Int) {
    SIGN_UP(0),
    UN_AUTH(1),
    AUTH(2);

    companion object {
        private val storageValMap =
            SparseArray<AuthState>(values().size).apply {
                for (status in values()) {
                    put(status.storageVal, status)
                }
            }

        /**
         * Returns null for any integer with no matching state.
         */
        fun fromStorageVal(storageVal: Int): AuthState? =
            storageValMap[storageVal]
    }
}
