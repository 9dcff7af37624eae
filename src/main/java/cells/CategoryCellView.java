package cells;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.calendar.CalendarCategoryItem;
import app.calendar.CalendarDayStyle;
import app.di2.DimenIds;
import app.di2.LayoutIds;
import app.di2.ViewIds;
import app.media.ViewUtils;
import calendar.CalendarUtils;

/**
 * One category of the calendar legend: the category's box, drawn as the month cells of that
 * category are, and its name beside it in the category's font style. Selecting the cell selects
 * the box.
 */
public class CategoryCellView extends LinearLayout {

    private final CalendarCategoryItem calendarCategoryInformation;
    private final View box;

    public CategoryCellView(Context context, CalendarDayStyle categoryStyle, int numColumns) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutIds.legend_category_layout, this, true);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
        calendarCategoryInformation = categoryStyle.getCalendarCategoryInformation();
        box = findViewById(ViewIds.box);
        setupBoxBackground(categoryStyle.getBoxBackground());
        TextView name = findViewById(ViewIds.side_text);
        if (calendarCategoryInformation != null) {
            name.setText(calendarCategoryInformation.getCategoryName());
        }
        if (categoryStyle.getFontStyle() != 0) {
            ViewUtils.applyTextAppearance(name, categoryStyle.getFontStyle());
        }
    }

    public CalendarCategoryItem getCalendarCategoryInformation() {
        return calendarCategoryInformation;
    }

    public void setCategorySelected(boolean selected) {
        box.setSelected(selected);
    }

    /** A colour gets a filled box, outlined while selected; any other id is the box's drawable. */
    private void setupBoxBackground(int boxBackground) {
        if (boxBackground == 0) {
            return;
        }
        if (CalendarUtils.isColorValue(getContext(), boxBackground)) {
            Drawable outlined = ViewUtils.createStrokedDrawable(getContext(), boxBackground, boxBackground,
                    DimenIds.calendar_month_selected_date_stroke_width);
            Drawable filled = new ColorDrawable(ContextCompat.getColor(getContext(), boxBackground));
            box.setBackground(ViewUtils.createSelectorDrawable(outlined, filled));
        } else {
            box.setBackgroundResource(boxBackground);
        }
    }
}
