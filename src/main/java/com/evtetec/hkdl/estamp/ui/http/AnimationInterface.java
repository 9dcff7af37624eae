/*
 * Two string callbacks; SquareItemGridAdapter calls onSuccess("") when a stamp animation ends.
 */
package com.evtetec.hkdl.estamp.ui.http;

public interface AnimationInterface {
   void onSuccess(String value);

   void onFailure(String value);
}
