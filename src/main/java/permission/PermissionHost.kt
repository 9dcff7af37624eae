package permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * A interface that represents something that can give us a context (e.g. Activity or Fragment)
 */
interface PermissionHost {
    /**
     * Activities are their own Context. A Fragment's requireContext() throws IllegalStateException
     * while it is not attached. Any other implementor throws.
     */
    @Throws(UnsupportedOperationException::class)
    fun getHostContext(): Context {
        return when (this) {
            is Activity -> this as Context
            is Fragment -> this.requireContext()
            else -> throw UnsupportedOperationException("this must be either an Activity or a Fragment")
        }
    }
}
