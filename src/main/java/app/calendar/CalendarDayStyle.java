package app.calendar;

import com.google.common.base.Preconditions;

/**
 * Calendar day style.
 */
public final class CalendarDayStyle {

  /**
   * Values are copied from the builder only once, at construction. With no setters here, a built
   * style does not change afterwards.
   */
  private CalendarCategoryItem calendarCategoryInformation;
  private int boxBackground;
  private int fontStyle;
  private int selectedFontStyle;
  private boolean selectable;
  private int selectionColor;
  private boolean selectionFilled;

  private CalendarDayStyle() {
  }

  /**
   * Constructor
   *
   * @param builder
   *            to obtain the properties
   */
  private CalendarDayStyle(Builder builder) {
    Preconditions.checkNotNull(Builder.getCalendarCategoryInformation(builder));
    this.calendarCategoryInformation = Builder.getCalendarCategoryInformation(builder);
    this.boxBackground = Builder.getBoxBackground(builder);
    this.fontStyle = Builder.getFontStyle(builder);
    // -1 means no selected style was given, so the normal font style is used instead. Example:
    // setFontStyle(5) and setSelectedFontStyle(-1) give a selected style of 5. If the font style
    // was also left at -1, both end up as -1.
    if (Builder.getSelectedFontStyle(builder) == -1) {
      this.selectedFontStyle = Builder.getFontStyle(builder);
    } else {
      this.selectedFontStyle = Builder.getSelectedFontStyle(builder);
    }
    this.selectable = Builder.isSelectable(builder);
    this.selectionColor = Builder.getSelectionColor(builder);
    this.selectionFilled = Builder.isSelectionFilled(builder);
  }

  /**
   * Gets the box background
   *
   * @return resource identifier of the background
   */
  public int getBoxBackground() {
    return boxBackground;
  }

  /**
   * Gets the category information within the day
   *
   * @return the information for the category Item
   */
  public CalendarCategoryItem getCalendarCategoryInformation() {
    return calendarCategoryInformation;
  }

  /**
   * Gets the font style
   *
   * @return resource identifier of the style
   */
  public int getFontStyle() {
    return fontStyle;
  }

  /**
   * Gets the selected font style
   *
   * @return resource identifier of the style
   */
  public int getSelectedFontStyle() {
    return selectedFontStyle;
  }

  /**
   * Gets the selection color
   *
   * @return resource identifier of the color
   */
  public int getSelectionColor() {
    return selectionColor;
  }

  /**
   * 
   * @return true if element is selectable
   */
  public boolean isSelectable() {
    return selectable;
  }

  /**
   * @return true if element is selection is filled
   */
  public boolean isSelectionFilled() {
    return selectionFilled;
  }
  
  public static final class Builder {

    private CalendarCategoryItem calendarCategoryInformation;
    private int boxBackground;
    private int fontStyle;
    private int selectedFontStyle;
    private boolean selectable;
    private int selectionColor;
    private boolean selectionFilled;

    /**
     * Constructor with default styles
     */
    public Builder() {
      // -1 marks the background and the font style as not set, and build passes them through
      // unchanged.
      this.boxBackground = -1;
      this.fontStyle = -1;
      // The default selected style is a real style id. The fallback to the font style therefore
      // happens only when a caller passes -1 explicitly.
      this.selectedFontStyle = app.di2.StyleIds.CalendarMonthSelectedDate;
      this.selectable = true;
      this.selectionColor = app.di2.ColorIds.calendar_selection_background;
      this.selectionFilled = false;
    }

    /**
     * Gives access to properties set
     *
     * @return box background style
     */
    static int getBoxBackground(Builder builder) {
      return builder.boxBackground;
    }

    /**
     * Gives access to properties set
     *
     * @return category information
     */
    static CalendarCategoryItem getCalendarCategoryInformation(Builder builder) {
      return builder.calendarCategoryInformation;
    }

    /**
     * Gives access to properties set
     *
     * @return calendar font style
     */
    static int getFontStyle(Builder builder) {
      return builder.fontStyle;
    }

    /**
     * Gives access to properties set
     *
     * @return selectable
     */
    static boolean isSelectable(Builder builder) {
      return builder.selectable;
    }

    /**
     * Gives access to selected font style
     *
     * @return selected font style
     */
    static int getSelectedFontStyle(Builder builder) {
      return builder.selectedFontStyle;
    }

    /**
     * Gives access to selection color
     *
     * @return that represents the selection color
     */
    static int getSelectionColor(Builder builder) {
      return builder.selectionColor;
    }

    /**
     * @return true if the selection is filled
     */
    static boolean isSelectionFilled(Builder builder) {
      return builder.selectionFilled;
    }
  
    /**
     * Sets the box background
     *
     * @param boxBackground
     * @return CalendarDayStyle builder
     */
    public app.calendar.CalendarDayStyle.Builder setBoxBackground(int boxBackground) {
      this.boxBackground = boxBackground;
      return this;
    }

    /**
     * Build method
     *
     * @return CalendarDayStyle the object
     */
    public CalendarDayStyle build() {
      // Each build copies the builder's current values, so later setter calls do not affect styles
      // already built. The selected-style fallback is applied here, so the order of the font style
      // setters does not matter.
      return new CalendarDayStyle(this);
    }

    /**
     * Sets the category information
     *
     * @param calendarCategoryInformation
     * @return CalendarDayStyle builder
     */
    public Builder setCalendarCategoryInformation(CalendarCategoryItem calendarCategoryInformation) {
      this.calendarCategoryInformation = calendarCategoryInformation;
      return this;
    }

    /**
     * Set the font style
     *
     * @param fontStyle
     * @return CalendarDayStyle builder
     */
    public Builder setFontStyle(int fontStyle) {
      this.fontStyle = fontStyle;
      return this;
    }

    /**
     * Set if the date is selectable
     *
     * @param selectable
     * @return CalendarDayStyle builder
     */
    public Builder setSelectable(boolean selectable) {
      this.selectable = selectable;
      return this;
    }

    /**
     * Set the selected font style
     *
     * @param selectedFontStyle
     * @return CalendarDayStyle builder
     */
    public Builder setSelectedFontStyle(int selectedFontStyle) {
      this.selectedFontStyle = selectedFontStyle;
      return this;
    }

    /**
     * Set the selection color
     *
     * @param selectionColor that represents the selection color
     * @return CalendarDayStyle Builder
     */
    public Builder setSelectionColor(int selectionColor) {
      this.selectionColor = selectionColor;
      return this;
    }

    /**
     * Set if the selection is filled
     *
     * @param selectionFilled
     * @return CalendarDayStyle builder
     */
    public Builder setSelectionFilled(boolean selectionFilled) {
      this.selectionFilled = selectionFilled;
      return this;
    }
  }
}
