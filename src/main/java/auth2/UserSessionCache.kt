/*
 * Caches two per-session values from AuthenticationManager. The authentication flag is read once
 * on first access and then kept as a shared AtomicBoolean. The SWID is cached only after the
 * manager first returns a non-null value.
 */
package auth2

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Caches data related to the user session
 *
 */
@Singleton
class UserSessionCache @Inject constructor(
  private val authenticationManager: AuthenticationManager,
) {
  /**
   * Once created, the same AtomicBoolean is returned on every access, so later changes must go
   * through it; the manager is not asked again.
   */
  private var _isUserAuthenticated: AtomicBoolean? = null
  val isUserAuthenticated: AtomicBoolean get()  {
    return _isUserAuthenticated ?: run {
      val userAuthenticated = authenticationManager.isUserAuthenticated
      _isUserAuthenticated = AtomicBoolean(userAuthenticated)
      _isUserAuthenticated!!
    }
  }

  /**
   * While the manager still reports null, each read of userSwid asks it again, and the first
   * non-null value is then kept for good.
   */
  private var _userSwid: String? = null
  val userSwid: String? get() {
    _userSwid?.let {
      return it
    }
    authenticationManager.userSwid?.let {
      _userSwid = it
      return it
    }
    return null
  }
}
