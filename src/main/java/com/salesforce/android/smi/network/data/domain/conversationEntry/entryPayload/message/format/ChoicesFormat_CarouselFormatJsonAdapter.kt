/*
 * Converts ChoicesFormat.CarouselFormat to and from a JSON object holding two lists: "items" of
 * TitleItemWithInteractions and "images" of CarouselImage. Elements are parsed by list adapters
 * that Moshi builds from parameterized List types, so the rules for each element come from the
 * element types' own adapters. fromJson takes the keys in any order, skips unknown ones and throws
 * if either list is null or absent, while an empty array is accepted. toJson writes items and then
 * images.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ChoicesFormat_CarouselFormatJsonAdapter(moshi: Moshi) : JsonAdapter<ChoicesFormat.CarouselFormat>() {
  /**
   * Position 0 selects "items" and position 1 selects "images" in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "images")

  /**
   * newParameterizedType keeps the element type, so Moshi resolves an adapter for
   * List<TitleItemWithInteractions> and not for a raw List.
   */
  private val listOfTitleItemWithInteractionsAdapter: JsonAdapter<List<TitleItem.TitleItemWithInteractions>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TitleItem.TitleItemWithInteractions::class.java),
      setOf(), "items")

  private val listOfCarouselImageAdapter: JsonAdapter<List<FileAsset.ImageAsset.CarouselImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileAsset.ImageAsset.CarouselImage::class.java), setOf(), "images")

  /**
   * The capacity of 50 equals the label length: 21 + 28 + 1 characters.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(")
      append("ChoicesFormat.CarouselFormat")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ChoicesFormat.CarouselFormat {
    var items: List<TitleItem.TitleItemWithInteractions>? = null
    var images: List<FileAsset.ImageAsset.CarouselImage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, naming the field and the reader path.
        0 -> items = listOfTitleItemWithInteractionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)

        1 -> images = listOfCarouselImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops a nested value of any depth so the loop resumes on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are positional, so they must follow the constructor's order of items, then
    // images.
    return ChoicesFormat.CarouselFormat(items ?: throw Util.missingProperty("items", "items", reader), images ?:
        throw Util.missingProperty("images", "images", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ChoicesFormat.CarouselFormat?) {
    // This adapter cannot write null; callers that need null output must wrap it with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("items")
    listOfTitleItemWithInteractionsAdapter.toJson(writer, value_.items)
    writer.name("images")
    listOfCarouselImageAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
