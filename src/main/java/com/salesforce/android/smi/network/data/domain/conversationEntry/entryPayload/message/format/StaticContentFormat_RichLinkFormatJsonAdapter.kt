/*
 * Converts StaticContentFormat.RichLinkFormat to and from a JSON object with an optional "image",
 * a required "linkItem" and an optional "text". fromJson records in a bit mask whether "image"
 * appeared. It then calls either the primary constructor directly or, through reflection, the
 * Kotlin default-arguments constructor, so that the class's own default for image applies when the
 * key is absent. toJson writes all three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

import com.squareup.moshi.internal.Util

class StaticContentFormat_RichLinkFormatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StaticContentFormat.RichLinkFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "linkItem", "text")
    private val nullableRichLinkImageAdapter: JsonAdapter<FileAsset.ImageAsset.RichLinkImage?> =
        moshi.adapter(
            FileAsset.ImageAsset.RichLinkImage::class.java,
            emptySet(),
            "image",
        )
    private val linkItemAdapter: JsonAdapter<LinkItem> =
        moshi.adapter(LinkItem::class.java, emptySet(), "linkItem")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * Holds the reflectively found default-arguments constructor, which is looked up only on the
     * first fromJson call that needs it.
     */
    @Volatile
    private var constructorRef: Constructor<StaticContentFormat.RichLinkFormat>? = null

    override fun fromJson(reader: JsonReader): StaticContentFormat.RichLinkFormat {
        reader.beginObject()
        var image: FileAsset.ImageAsset.RichLinkImage? = null
        var linkItem: LinkItem? = null
        var text: String? = null
        // A set bit means "use the default" for that parameter; bit 0 stands for image, and it is
        // the only bit this method clears.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = nullableRichLinkImageAdapter.fromJson(reader)
                    // -1 and -2 gives -2, which marks image as supplied even when its JSON value
                    // is null.
                    mask0 = mask0 and -2
                }
                1 -> linkItem = linkItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("linkItem", "linkItem", reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means image was present, so the plain constructor is enough and no
        // reflection is needed.
        if (mask0 == -2) {
            return StaticContentFormat.RichLinkFormat(
                image = image,
                linkItem = linkItem ?: throw Util.missingProperty("linkItem", "linkItem", reader),
                text = text,
            )
        }
        // The parameter types match the synthetic constructor: the three properties, an int mask,
        // and Moshi's marker type for the final slot.
        val constructor = constructorRef ?: StaticContentFormat.RichLinkFormat::class.java.getDeclaredConstructor(
            FileAsset.ImageAsset.RichLinkImage::class.java,
            LinkItem::class.java,
            String::class.java,
            Int.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // For example, {"linkItem":{...}} leaves mask0 at -1, so bit 0 stays set and the
        // constructor substitutes image's default; the trailing null fills the marker argument.
        return constructor.newInstance(
            image,
            linkItem ?: throw Util.missingProperty("linkItem", "linkItem", reader),
            text,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: StaticContentFormat.RichLinkFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        nullableRichLinkImageAdapter.toJson(writer, value_.image)
        writer.name("linkItem")
        linkItemAdapter.toJson(writer, value_.linkItem)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StaticContentFormat.RichLinkFormat)"
}
