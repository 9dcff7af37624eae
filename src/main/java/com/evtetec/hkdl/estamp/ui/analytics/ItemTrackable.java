/*
 * Builds a fresh one-entry HashMap on each call, mapping category to section.
 */
package com.evtetec.hkdl.estamp.ui.analytics;

import java.util.HashMap;
import java.util.Map;

public class ItemTrackable {

   public Map<String, String> getMap(String category, String section) {
      Map<String, String> params = new HashMap<String, String>();
      params.put(category, section);
      return params;
   }
}
