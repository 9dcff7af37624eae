package app.calendar;

import android.text.SpannableString;

import java.util.Objects;

/**
 * Calendar category information.
 */
public final class CalendarCategoryItem {

  private String categoryName;
  private String priceValue;

  private SpannableString legendFormattedPrice;
  private String accessibilityFormattedPrice;
  private String accessibilitySuffix;

  private int boxBackground;

  /**
   * Default constructor.
   */
  private CalendarCategoryItem() {
  }

  /**
   * Constructor
   *
   * @param builder
   *            to obtain the properties
   */
  private CalendarCategoryItem(Builder builder) {
    // Copied once from the builder. Fields the builder never set stay null, or 0 for the
    // background.
    this.categoryName = Builder.getCategoryName(builder);
    this.priceValue = Builder.getPriceValue(builder);
    this.legendFormattedPrice = Builder.getLegendFormattedPrice(builder);
    this.accessibilityFormattedPrice = Builder.getAccessibilityFormattedPrice(builder);
    this.accessibilitySuffix = Builder.getAccessibilitySuffix(builder);
    this.boxBackground = Builder.getBoxBackground(builder);
  }

  /**
   * Gets the accessibility text for this category.
   *
   * @return the accessibility text for this category, or null
   */
  public String getAccessibilityText() {
    // Precedence: explicit accessibility text first, then the legend price, which itself falls
    // back to the plain price, else null. Example: with only a price of "$10" set, this returns
    // "$10".
    if (accessibilityFormattedPrice != null) {
      return accessibilityFormattedPrice;
    }

    SpannableString legendFormattedPrice = getLegendFormattedPrice();
    if (legendFormattedPrice != null) {
      return legendFormattedPrice.toString();
    }

    return null;
  }

  /**
   * Returns the suffix for the accessibility text.
   *
   * @return accessibility suffix text
   */
  public String getAccessibilitySuffix() {
    return accessibilitySuffix;
  }

  /**
   * Gets the name used for your category
   *
   * @return the category name
   */
  public String getCategoryName() {
    return categoryName;
  }

  /**
   * Gets the formatted price of the category for the legend
   *
   * @return the spannable string
   */
  public SpannableString getLegendFormattedPrice() {
    // The fallback wraps the plain price in a new SpannableString on every call. Spans added to
    // that returned object are not kept on this item.
    if (legendFormattedPrice != null) {
      return legendFormattedPrice;
    }

    if (priceValue != null) {
      return new SpannableString(priceValue);
    }

    return null;
  }

  /**
   * Gets the price value
   *
   * @return the price value
   */
  public String getPriceValue() {
    return priceValue;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (!(obj instanceof CalendarCategoryItem)) {
      return false;
    }

    CalendarCategoryItem other = (CalendarCategoryItem) obj;

    // Only the category name and the price take part in equality. Legend text, accessibility text,
    // suffix and background are ignored.
    if (!Objects.equals(this.categoryName, other.categoryName)) {
      return false;
    }

    if (!Objects.equals(this.priceValue, other.priceValue)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Objects.hash(this.categoryName, this.priceValue);
  }

  /**
   * Builder for the CalendarCategoryItem
   *
   */
  public static class Builder {

    private String categoryName;
    private String priceValue;

    private SpannableString legendFormattedPrice;
    private String accessibilityFormattedPrice;
    private String accessibilitySuffix;

    private int boxBackground;

    static String getAccessibilityFormattedPrice(Builder builder) {
      return builder.accessibilityFormattedPrice;
    }

    static String getAccessibilitySuffix(Builder builder) {
      return builder.accessibilitySuffix;
    }

    static int getBoxBackground(Builder builder) {
      return builder.boxBackground;
    }

    static String getCategoryName(Builder builder) {
      return builder.categoryName;
    }

    static SpannableString getLegendFormattedPrice(Builder builder) {
      return builder.legendFormattedPrice;
    }

    static String getPriceValue(Builder builder) {
      return builder.priceValue;
    }

    /**
     * Builds the object
     *
     * @return CalendarCategoryItem
     */
    public CalendarCategoryItem build() {
      return new CalendarCategoryItem(this);
    }

    /**
     * Sets the category name
     *
     * @param categoryName
     * @return CalendarCategoryItem Builder
     */
    public Builder setCategoryName(String categoryName) {
      this.categoryName = categoryName;
      return this;
    }

  }
}
