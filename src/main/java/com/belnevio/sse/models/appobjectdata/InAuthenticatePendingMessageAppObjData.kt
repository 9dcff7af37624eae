/*
 * Models an application object whose type defaults to "customer_messages_get" and whose optional
 * data carries a unique ID, with Gson mapping the type field to the "type" key.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject

/**
 * In Authenticate Pending Message
 *
 */
data class InAuthenticatePendingMessageAppObjData(
    @SerializedName("type") override var type: String = "customer_messages_get",
    var data: InAuthenticateUniqueID? = null
) : IApplicationObject {
   /**
    * Shared integer state and constant helpers
    */
   companion object {
      /**
       * Companion fields are shared by every instance and mutable, starting at 0, 1, 25 and 2.
       */
      var checkValue = getZero()
      var addend = getOne()
      var stateCounter = 25
      var divisor = 2
      fun getTwo(): Int{
          return 2
      }
      fun getZero(): Int{
          return 0
      }
      fun getOne(): Int{
          return 1
      }
      fun getTwentyFour(): Int{
          return 24
      }
   }

}
