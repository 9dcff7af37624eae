/*
 * Holds one title and value pair of Text, read from the JSON keys "title" and "value".
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class Section @JsonCreator constructor(
    @JsonProperty("title") val title: Text,
    @JsonProperty("value") val value: Text)
