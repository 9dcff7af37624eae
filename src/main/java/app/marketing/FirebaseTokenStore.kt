package app.marketing

import android.content.Context
import app.glue.PrefsStore
import com.google.firebase.iid.FirebaseInstanceId
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Firebase token store is used to store and fetch the push token for FCM.
 *
 */
@Singleton
class FirebaseTokenStore @Inject
 constructor(private val context: Context) {

  /**
   * Fetch the token.
   * @param onComplete the token receiver.
   */
  fun fetchToken(onComplete: (String?) -> Unit) {
   // A stored token skips the Firebase request, and onComplete then runs synchronously.
   val token = storedToken

   if (token != null) {
    onComplete(token)
    return
   }

   // On failure or exception onComplete is never called, so callers must not block waiting for it.
   FirebaseInstanceId.getInstance().instanceId
       .addOnCompleteListener { task ->
        try {
         if (task.getResult() != null && task.isSuccessful()) {
          val instanceIdResult = task.getResult()
          val newToken = instanceIdResult!!.getToken()
          // Stored before notifying, so the next fetchToken call returns from storage.
          storeToken(newToken)
          onComplete(newToken)
         } else {
          task.getException()
         }
        } catch (exception: Exception) {
         // Exception - ignored
        }
       }
       .addOnFailureListener { exception ->
        // Exception - ignored
       }
  }

  val storedToken: String?
   get() = PrefsStore.getString(context, "firebaseToken", null)

  fun storeToken(token: String) {
   PrefsStore.putEncodedString(context, "firebaseToken", token)
  }
 }
