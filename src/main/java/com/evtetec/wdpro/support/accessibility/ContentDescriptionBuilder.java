package com.evtetec.wdpro.support.accessibility;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.evtetec.wdpro.support.R;
import com.google.common.base.Joiner;

/**
 * Utility builder to assist with the creation of formatted accessibility content description labels.
 */
public class ContentDescriptionBuilder {

	/**
	 * toCharSequence returns this same instance, so appends made later show up in sequences
	 * already handed out.
	 */
	private SpannableStringBuilder builder;

	private final Context context;

	public ContentDescriptionBuilder(Context context) {
		this.context = context;
		this.builder = new SpannableStringBuilder();
	}

	/**
	 * Appends a value to the internal builder, if and only if the value has content. If the builder has already
	 * appended content, a separation string will trail the previous values.
	 * 
	 * @param value
	 *            being appended
	 * @param separatorString
	 *            which will trail existing values in the builder
	 * @return this builder for chaining
	 */
	public ContentDescriptionBuilder append(CharSequence value, String separatorString) {
		// Null or empty values are skipped entirely, so separators only ever sit between two
		// non-empty values. For example, "A", "" and "B" give "A", separator, "B" with no doubled
		// separator.
		if (value != null && value.length() != 0) {
			if (builder.length() > 0) {
				builder.append(separatorString);
			}
			builder.append(value);
		}
		return this;
	}

	/**
	 * Appends a value to the internal builder, if and only if the value has content. If the builder has already
	 * appended content, a separation string (using the resource id) will trail the previous values.
	 * 
	 * @param value
	 *            being appended
	 * @param separationResourceId
	 *            which will trail existing values in the builder
	 * @return this builder for chaining
	 */
	public ContentDescriptionBuilder append(CharSequence value, int separationResourceId) {
		// The separator resource is resolved even when the value turns out to be empty.
		return append(value, context.getString(separationResourceId));
	}

	/**
	 * Appends a value to the internal builder, if the resourceId resolves to a value with content. If the builder has
	 * already appended content, a separation string will trail the previous values.
	 * 
	 * @param valueResourceId
	 *            to resolve, being appended
	 * @param separationResourceId
	 *            which will trail existing values in the builder
	 * @return this builder for chaining
	 */
	public ContentDescriptionBuilder append(int valueResourceId, int separationResourceId) {
		// The int here is a resource id; an unknown id makes getString throw
		// Resources.NotFoundException.
		return append(context.getString(valueResourceId), separationResourceId);
	}

	/**
	 * Appends a value to the internal builder, if and only if the value has content. If the builder has already
	 * appended content, a space will separate the values.
	 * 
	 * @param value
	 *            being appended
	 * @return this builder for chaining
	 */
	public ContentDescriptionBuilder append(String value) {
		return append(value, R.string.word_plus_white_space);
	}

	/**
	 * Appends a value to the internal builder, if the resourceId resolves to a value with content. If the builder has
	 * already appended content, a space will separate the values.
	 * 
	 * @param valueResourceId
	 *            to resolve, being appended
	 * @return this builder for chaining
	 */
	public ContentDescriptionBuilder append(int valueResourceId) {
		return append(valueResourceId, R.string.word_plus_white_space);
	}

	/**
	 * Appends a value to the internal builder, if and only if the value has content. If the builder has already
	 * appended content, a separation string will trail the previous values.
	 * 
	 * @param value
	 *            being appended
	 * @return this builder for chaining
	 */
	public ContentDescriptionBuilder appendWithSeparator(String value) {
		return append(value, R.string.accessibility_label_separator);
	}

	/**
	 * Appends a value to the internal builder, if and only if the value has content. If the builder has already
	 * appended content, a separation string will trail the previous values.
	 * 
	 * @param value
	 *            being appended
	 * @return this builder for chaining
	 */
	public ContentDescriptionBuilder appendWithSeparator(Spannable value) {
		return append(value, R.string.accessibility_label_separator);
	}

	/**
	 * Appends a value to the internal builder, if the resourceId resolves to a value with content. If the builder has
	 * already appended content, a separation string will trail the previous values.
	 * 
	 * @param valueResourceId
	 *            to resolve, being appended
	 * @return this builder for chaining
	 */
	public ContentDescriptionBuilder appendWithSeparator(int valueResourceId) {
		return append(valueResourceId, R.string.accessibility_label_separator);
	}

	/**
	 * Appends a "2 of 4" style position indicator.
	 * 
	 * @param position
	 *            of the item
	 * @param total
	 *            of the items
	 * @return this builder for chaining
	 */
	public ContentDescriptionBuilder appendPosition(int position, int total) {
		// Numbers go through String.valueOf because append(int) would treat them as resource ids.
		// Position 2 and total 4 give "2", the of-suffix string and "4", joined by
		// word_plus_white_space.
		return append(String.valueOf(position))
				.append(R.string.accessibility_of_suffix)
				.append(String.valueOf(total));
	}

	/**
	 * Given a value, split that value based on the letter_split string, join the parts based on a normal
	 * word_plus_white_space join, then append.
	 * 
	 * @param value
	 *            being split and appended
	 * @return this builder for chaining
	 */
	public ContentDescriptionBuilder splitAndAppend(String value) {
		// The value must not be null. The letter_split string is used as a regular expression. An
		// empty value splits to a single empty part, joins to "" and is then skipped by append.
		return append(Joiner.on(context.getString(R.string.word_plus_white_space))
				.join(value.split(context.getString(R.string.letter_split))));
	}

	/**
	 * Appends a value, space separated, if it has content.
	 */
	public ContentDescriptionBuilder appendText(CharSequence value) {
		return append(value, R.string.word_plus_white_space);
	}

	public ContentDescriptionBuilder appendDescription(CharSequence value) {
		return appendText(value);
	}

	public ContentDescriptionBuilder appendState(CharSequence value) {
		return appendText(value);
	}

	public ContentDescriptionBuilder appendValue(CharSequence value) {
		return appendText(value);
	}

	public ContentDescriptionBuilder add(CharSequence value) {
		return appendText(value);
	}

	public ContentDescriptionBuilder addText(CharSequence value) {
		return appendText(value);
	}

	public ContentDescriptionBuilder appendSuffix(CharSequence value) {
		return appendText(value);
	}

	/**
	 * Appends a value, followed by the separation string from the resource id, if it has content.
	 */
	public ContentDescriptionBuilder appendTextWithSeparator(CharSequence value, int separationResourceId) {
		return append(value, separationResourceId);
	}

	/**
	 * Appends a value, separated by the accessibility label separator, if it has content.
	 */
	public ContentDescriptionBuilder appendPhrase(CharSequence value) {
		return append(value, R.string.accessibility_label_separator);
	}

	public ContentDescriptionBuilder appendSpannable(Spannable value) {
		return appendWithSeparator(value);
	}

	/**
	 * Appends the string of the resource id, space separated, if it has content.
	 */
	public ContentDescriptionBuilder appendResource(int valueResourceId) {
		return append(valueResourceId);
	}

	public ContentDescriptionBuilder addResource(int valueResourceId) {
		return append(valueResourceId);
	}

	public ContentDescriptionBuilder addStringRes(int valueResourceId) {
		return append(valueResourceId);
	}

	public ContentDescriptionBuilder appendRes(int valueResourceId) {
		return append(valueResourceId);
	}

	public ContentDescriptionBuilder appendStringRes(int valueResourceId) {
		return append(valueResourceId);
	}

	public ContentDescriptionBuilder appendStringResource(int valueResourceId) {
		return append(valueResourceId);
	}

	public ContentDescriptionBuilder appendDescription(int valueResourceId) {
		return append(valueResourceId);
	}

	public ContentDescriptionBuilder appendPrefix(int valueResourceId) {
		return append(valueResourceId);
	}

	public ContentDescriptionBuilder appendSuffix(int valueResourceId) {
		return append(valueResourceId);
	}

	public ContentDescriptionBuilder appendResWithSeparator(int valueResourceId, int separationResourceId) {
		return append(valueResourceId, separationResourceId);
	}

	/**
	 * Appends the string of the resource id, separated by the accessibility label separator.
	 */
	public ContentDescriptionBuilder appendPhraseRes(int valueResourceId) {
		return appendWithSeparator(valueResourceId);
	}

	/**
	 * Appends a "2 of 4" style position indicator.
	 */
	public ContentDescriptionBuilder setPosition(int position, int total) {
		return appendPosition(position, total);
	}

	public ContentDescriptionBuilder setPrimaryText(CharSequence value) {
		return appendText(value);
	}

	public ContentDescriptionBuilder setSuffixResId(int valueResourceId) {
		return append(valueResourceId);
	}

	public ContentDescriptionBuilder setCount(int position, int total) {
		return appendPosition(position, total);
	}

	/**
	 * @return String the built content description
	 * @deprecated use {@link #toCharSequence()}
	 */
	@Deprecated
	public String build() {
		// Returns a plain String copy, so any spans are dropped.
		return builder.toString();
	}

	/**
	 * @return the built content description
	 * @see android.view.View#setContentDescription(CharSequence)
	 */
	public CharSequence toCharSequence() {
		// Returns the live builder with its spans, not a copy.
		return builder;
	}

	@Override
	public String toString() {
		return builder.toString();
	}
}
