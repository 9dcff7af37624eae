/*
 * Converts StreamingTokenValidation objects to and from JSON with Moshi. It uses the same scheme
 * as the streaming-token adapter, with a result field in place of token. fromJson collects six
 * values through shared per-type adapters. It tracks in mask0 whether batchNumber and turnId
 * arrived. It then builds the object either through the primary constructor or through a cached
 * reflective constructor that fills in defaults. toJson always emits every field.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken.StreamingTokenValidation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamingToken_StreamingTokenValidationJsonAdapter(moshi: Moshi) :
    JsonAdapter<StreamingTokenValidation>() {
    override fun toString(): String = "GeneratedJsonAdapter(" + "StreamingToken.StreamingTokenValidation" + ")"

    /**
     * selectName returns the index of the matched name here, so this order must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sequenceNumber",
        "timestamp",
        "targetMessageIdentifier",
        "batchNumber",
        "turnId",
        "result"
    )

    /**
     * Serves sequenceNumber and batchNumber alike, just as stringAdapter serves
     * targetMessageIdentifier and turnId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sequenceNumber")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "targetMessageIdentifier")

    private val streamingTokenValidationResultAdapter: JsonAdapter<StreamingTokenValidationResult> =
        moshi.adapter(StreamingTokenValidationResult::class.java, emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<StreamingTokenValidation>? = null

    override fun fromJson(reader: JsonReader): StreamingTokenValidation {
        var sequenceNumber: Int? = null
        var timestamp: Long? = null
        var targetMessageIdentifier: String? = null
        // Initialised to 0 instead of null; if the key never appears, the value is passed but bit
        // 3 stays set and the constructor default wins.
        var batchNumber: Int? = 0
        var turnId: String? = null
        var result: StreamingTokenValidationResult? = null
        // Every bit starts set, meaning "use default"; only bits 3 and 4 are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Later duplicates overwrite earlier values, and a JSON null for any known key fails
            // immediately with unexpectedNull rather than as a missing property.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skips the unknown key and its entire value so parsing resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sequenceNumber = this.intAdapter.fromJson(reader)
                    if (sequenceNumber == null) {
                        throw Util.unexpectedNull(
                            "sequenceNumber", "sequenceNumber",
                            reader
                        )
                    }
                }
                1 -> {
                    timestamp = this.longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull(
                            "timestamp", "timestamp",
                            reader
                        )
                    }
                }
                2 -> {
                    targetMessageIdentifier = this.stringAdapter.fromJson(reader)
                    if (targetMessageIdentifier == null) {
                        throw Util.unexpectedNull(
                            "targetMessageIdentifier",
                            "targetMessageIdentifier",
                            reader
                        )
                    }
                }
                3 -> {
                    batchNumber = this.intAdapter.fromJson(reader)
                    if (batchNumber == null) throw Util.unexpectedNull(
                        "batchNumber", "batchNumber",
                        reader
                    )
                    // Reached only after a non-null read, so -1 turns into -9 and a cleared bit
                    // always means a real value.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    turnId = this.stringAdapter.fromJson(reader)
                    if (turnId == null) {
                        throw Util.unexpectedNull("turnId", "turnId", reader)
                    }
                    // Clearing bit 4 takes -9 to -25, or -1 to -17 if batchNumber was absent.
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    result = this.streamingTokenValidationResultAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -25: both defaulted fields were read, so the primary constructor can be used
        if (mask0 == -25) {
            // Checks run in declaration order, so with several keys absent the error names
            // sequenceNumber first.
            if (sequenceNumber == null) {
                throw Util.missingProperty(
                    "sequenceNumber", "sequenceNumber",
                    reader
                )
            }

            if (timestamp == null) {
                throw Util.missingProperty("timestamp", "timestamp",
                    reader)
            }

            if (targetMessageIdentifier == null) {
                throw Util.missingProperty(
                    "targetMessageIdentifier",
                    "targetMessageIdentifier",
                    reader
                )
            }

            if (result == null) {
                throw Util.missingProperty("result", "result", reader)
            }

            // batchNumber!! and turnId!! are sound here because -25 is reached only when both were
            // read without null.
            return StreamingTokenValidation(
                sequenceNumber = sequenceNumber,
                timestamp = timestamp,
                targetMessageIdentifier = targetMessageIdentifier,
                batchNumber = batchNumber!!,
                turnId = turnId!!,
                result = result
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Parameter types must match the defaults-aware constructor: the six properties,
                // an int mask and the marker type.
                localConstructor = StreamingTokenValidation::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    StreamingTokenValidationResult::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }

            // Indices 0 to 5 hold properties, 6 the mask and 7 null for the marker.
            val args: Array<Any?> =
                arrayOfNulls<Any>(8)

            if (sequenceNumber == null) {
                throw Util.missingProperty(
                    "sequenceNumber", "sequenceNumber",
                    reader
                )
            } else {
                args[0] = sequenceNumber as Any
                if (timestamp == null) {
                    throw Util.missingProperty(
                        "timestamp", "timestamp",
                        reader
                    )
                } else {
                    args[1] = timestamp as Any
                    if (targetMessageIdentifier == null) {
                        throw Util.missingProperty(
                            "targetMessageIdentifier",
                            "targetMessageIdentifier",
                            reader
                        )
                    } else {
                        args[2] = targetMessageIdentifier
                        // Absent values (0 or null) are stored anyway; with mask -17, for example,
                        // the read turnId is used and batchNumber takes its default.
                        args[3] = batchNumber
                        args[4] = turnId
                        if (result == null) {
                            throw Util.missingProperty(
                                "result",
                                "result",
                                reader
                            )
                        } else {
                            args[5] = result
                            args[6] = mask0
                            args[7] = null
                            return localConstructor.newInstance(*args) as StreamingTokenValidation
                        }
                    }
                }
            }
        }
    }

    /**
     * Without nullSafe wrapping, a null value throws here instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StreamingTokenValidation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Writes every field, defaulted ones included, so a round trip always has both
            // defaulted keys and takes the primary-constructor path.
            writer.beginObject()
            writer.name("sequenceNumber")
            this.intAdapter.toJson(writer, value_.sequenceNumber)
            writer.name("timestamp")
            this.longAdapter.toJson(writer, value_.timestamp)
            writer.name("targetMessageIdentifier")
            this.stringAdapter.toJson(writer, value_.targetMessageIdentifier)
            writer.name("batchNumber")
            this.intAdapter.toJson(writer, value_.batchNumber)
            writer.name("turnId")
            this.stringAdapter.toJson(writer, value_.turnId)
            writer.name("result")
            this.streamingTokenValidationResultAdapter.toJson(writer, value_.result)
            writer.endObject()
        }
    }
}
