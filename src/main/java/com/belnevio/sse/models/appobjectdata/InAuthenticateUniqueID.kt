package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName

/**
 * In Authenticate Unique ID
 *
 */
data class InAuthenticateUniqueID(@SerializedName("unique_id") var uniqueID: String) {
   /**
    * Shared integer state and constant helpers
    */
   companion object {
      var checkValue = 0
      /**
       * getOne() can be called before its declaration because functions depend on no companion
       * state being initialized.
       */
      var addend = getOne()
      var stateValue = 40
      var divisor = 2
      fun getOne(): Int{
          return 1
      }
      fun getThirtyOne(): Int{
          return 31
      }
   }

}
