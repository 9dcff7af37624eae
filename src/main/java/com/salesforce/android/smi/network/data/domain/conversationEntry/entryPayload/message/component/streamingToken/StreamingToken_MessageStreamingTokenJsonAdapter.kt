/*
 * Converts MessageStreamingToken objects to and from JSON objects with Moshi. fromJson matches
 * each key against the options table and hands each value to a per-type adapter. It also records
 * in a bit mask which of the two defaulted fields, batchNumber and turnId, were present. After the
 * object closes, it calls the primary constructor when both were read. Otherwise it calls a
 * reflectively found constructor that takes the mask and is cached in constructorRef. toJson
 * writes all six fields back in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken.MessageStreamingToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamingToken_MessageStreamingTokenJsonAdapter(moshi: Moshi) :
    JsonAdapter<StreamingToken.MessageStreamingToken>() {
    override fun toString(): String =
        "GeneratedJsonAdapter(" + "StreamingToken.MessageStreamingToken" + ")"

    /**
     * The position of each name is the index selectName returns, so this list must stay in step
     * with branches 0 to 5 in fromJson; reordering it would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sequenceNumber",
        "timestamp",
        "targetMessageIdentifier",
        "batchNumber",
        "turnId",
        "token"
    )

    /**
     * Shared by sequenceNumber and batchNumber; stringAdapter below likewise serves both
     * targetMessageIdentifier and turnId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sequenceNumber")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "targetMessageIdentifier")

    private val streamingTokenMessageFormatAdapter: JsonAdapter<StreamingTokenMessageFormat> =
        moshi.adapter(StreamingTokenMessageFormat::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<MessageStreamingToken>? = null

    override fun fromJson(reader: JsonReader): MessageStreamingToken {
        var sequenceNumber: Int? = null
        var timestamp: Long? = null
        var targetMessageIdentifier: String? = null
        // Starts at 0 rather than null; when the key is absent this value is still passed but
        // ignored, because bit 3 of mask0 stays set and the constructor applies its own default.
        var batchNumber: Int? = 0
        var turnId: String? = null
        var token: StreamingTokenMessageFormat? = null
        // All bits set; bit 3 or bit 4 still set after the loop marks batchNumber or turnId as
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value; an explicit JSON null
            // for a known key throws here, before any missing-property check.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The whole value is consumed, nested or not, so the reader sits on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sequenceNumber = this.intAdapter.fromJson(reader)
                    if (sequenceNumber == null) {
                        throw Util.unexpectedNull(
                            "sequenceNumber",
                            "sequenceNumber",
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
                    // Cleared only after the null check passes, so a cleared bit means a real
                    // value was read; -1 becomes -9.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    turnId = this.stringAdapter.fromJson(reader)
                    if (turnId == null) {
                        throw Util.unexpectedNull("turnId", "turnId", reader)
                    }
                    // With batchNumber also read, -9 becomes -25, the value tested after the loop.
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    token = this.streamingTokenMessageFormatAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -25: both defaulted fields were read, so the primary constructor can be used
        if (mask0 == -25) {
            // Required fields are checked in declaration order, so when several are absent only
            // sequenceNumber, the first, is reported.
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

            if (token == null) {
                throw Util.missingProperty("token", "token", reader)
            }

            // The !! calls cannot fail, since mask0 reaches -25 only after both defaulted keys
            // were read and passed their null checks.
            return MessageStreamingToken(
                sequenceNumber = sequenceNumber,
                timestamp = timestamp,
                targetMessageIdentifier = targetMessageIdentifier,
                batchNumber = batchNumber!!,
                turnId = turnId!!,
                token = token
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Looks up the defaults-aware constructor: the six property types, then the int
                // mask and the marker parameter.
                localConstructor = MessageStreamingToken::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    StreamingTokenMessageFormat::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }

            // Six property slots, the mask at index 6 and null for the marker at index 7.
            val args: Array<Any?> = arrayOfNulls(8)

            if (sequenceNumber == null) {
                throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader)
            } else {
                args[0] = sequenceNumber as Any
                if (timestamp == null) {
                    throw Util.missingProperty(
                        "timestamp",
                        "timestamp",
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
                        // Both are stored even when absent (0 or null); with mask -9, the read
                        // batchNumber is kept and turnId falls back to its default.
                        args[3] = batchNumber
                        args[4] = turnId
                        if (token == null) {
                            throw Util.missingProperty(
                                "token",
                                "token",
                                reader
                            )
                        } else {
                            args[5] = token
                            args[6] = mask0
                            args[7] = null
                            return localConstructor.newInstance(*args) as MessageStreamingToken
                        }
                    }
                }
            }
        }
    }

    /**
     * A null reaches this method only when the adapter is not wrapped with nullSafe, so it is
     * rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: MessageStreamingToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Defaulted fields are written too, so the output always carries all six keys and
            // reads back through the primary-constructor path.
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
            writer.name("token")
            this.streamingTokenMessageFormatAdapter.toJson(writer, value_.token)
            writer.endObject()
        }
    }
}
