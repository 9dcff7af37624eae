/*
 * Holds the List of string triples type for Gson parsing.
 */
package com.evtetec.hkdlfulfillment.textIconList

import com.google.common.reflect.TypeToken

class TextIconListTypeToken: TypeToken<List<Triple<String, String, String>>>()
