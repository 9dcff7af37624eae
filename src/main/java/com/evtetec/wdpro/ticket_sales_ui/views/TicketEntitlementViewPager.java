/*
 * Shows a swipeable set of ticket entitlements, one page each. A page shows the guest name,
 * optional ticket name and caption, the barcode id, a PDF417 barcode image, and a header tinted
 * from a color list that cycles. setData builds the adapter and must be called before
 * notifyDataSetChanged, which checks for it. When the parent leaves the height unspecified,
 * onMeasure measures the pages the pager holds and sizes itself to the tallest. The adapter caches
 * generated barcode drawables by barcode id, so a page that is created again does not re-encode
 * its barcode.
 */
package com.evtetec.wdpro.ticket_sales_ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.TicketEntitlement;
import com.evtetec.wdpro.ticket_sales_lib.business.product.DisplayNameMap;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.google.common.base.Preconditions;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is an override for the {@link android.support.v4.view.ViewPager} that, when its height is unspecified,
 * measures the height of a page based on the tallest page in the set.
 */
public class TicketEntitlementViewPager extends ViewPager {

    /**
     * Null until setData is called.
     */
    private PagerAdapter adapter;

    public TicketEntitlementViewPager(Context context) {
        super(context);
        init();
    }

    public TicketEntitlementViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Lets pages draw into the pager's padding instead of being clipped at it.
        setClipToPadding(false);
    }

    /**
     * Each call replaces the adapter, so its barcode cache starts empty again. The color list must
     * be non-null and non-empty, or the adapter constructor throws IllegalArgumentException.
     */
    public void setData(List<TicketEntitlement> ticketEntitlements, List<Integer> headerBackgroundColors) {
        adapter = new TicketEntitlementViewPagerAdapter(ticketEntitlements, headerBackgroundColors);
        setAdapter(adapter);
    }

    public void notifyDataSetChanged() {
        Preconditions.checkNotNull(adapter, "adapter is null: call setData() before notifyDataSetChanged()");
        adapter.notifyDataSetChanged();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long startTime = System.currentTimeMillis();

        // This first pass sets the measured width and a starting height, which the loop below
        // reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only an unspecified height triggers the second pass. EXACTLY and AT_MOST specs keep the
        // first measurement.
        boolean measureChildren = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;

        if (measureChildren) {
            // Height is unspecified, so resize to match all children.  Find the child with the greatest
            // height, and constrain the ViewPager's height to the same.
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            // Each child is measured at the pager's exact width with an unspecified height, so it
            // reports its natural height.
            int widthMeasureSpecChildren = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

            // getChildCount covers only the pages the pager currently holds, so the tallest is
            // taken from those.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);

                // Expose the child to setup its height
                child.measure(widthMeasureSpecChildren, MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
                int measuredHeight = child.getMeasuredHeight();
                // The height starts from the first pass and only grows. With a first-pass height
                // of 0 and children of 300 and 420, it ends at 420.
                if (measuredHeight > height) {
                    height = measuredHeight;
                }
            }
            // A second measure with an exact height fixes the pager at the tallest page.
            super.onMeasure(widthMeasureSpecChildren, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }

        long stopTime = System.currentTimeMillis();
        long elapsedTime = stopTime - startTime;
        // Logged at debug level on every measure call, whether or not the second pass ran.
        DLog.d("View Pager onMeasure Time: %d ms", elapsedTime);
    }

    private static class TicketEntitlementViewPagerAdapter extends PagerAdapter {

        private List<TicketEntitlement> ticketEntitlements;
        private List<Integer> headerBackgroundColors;
        /**
         * Holds at most 20 barcode drawables keyed by barcode id. Entries that are evicted are
         * regenerated on demand.
         */
        private final Cache<String, BitmapDrawable> cache;
        private final Writer pdf417Writer;
        /**
         * A margin of 2 is passed to every encode call.
         */
        private final Map<EncodeHintType, Integer> hints;

        public TicketEntitlementViewPagerAdapter(List<TicketEntitlement> ticketEntitlements,
                                                 List<Integer> headerBackgroundColors) {

            Preconditions.checkArgument(headerBackgroundColors != null && !headerBackgroundColors.isEmpty(),
                                        "headerBackgroundColors == null or empty");

            this.ticketEntitlements = ticketEntitlements;
            this.headerBackgroundColors = headerBackgroundColors;

            // 20 is the cache's maximum entry count.
            this.cache = CacheBuilder.newBuilder().maximumSize(20L).<String, BitmapDrawable>build();

            pdf417Writer = new PDF417Writer();
            hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN, 2);
        }

        @Override public View instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) container.getContext()
                                                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            TicketEntitlement ticketEntitlement = ticketEntitlements.get(position);

            // Header colors cycle by position modulo the list size. With 3 colors, position 4 uses
            // index 1.
            View view = getTicketView(inflater, container, ticketEntitlement, headerBackgroundColors.get(position
                                                                                                                 % headerBackgroundColors.size()));
            // The same view is added to the container and returned as the page key, which
            // isViewFromObject and destroyItem rely on.
            container.addView(view);

            return view;
        }

        private View getTicketView(LayoutInflater inflater, ViewGroup container,
                                   TicketEntitlement ticketEntitlement, Integer headerBackgroundColor) {
            // Inflated without attaching; instantiateItem adds it to the container.
            ViewGroup view = (ViewGroup) inflater
                    .inflate(R.layout.dlr_ticket_sales_view_pager_ticket_barcode_item, container, false);

            TextView guestName = (TextView) view.findViewById(R.id.guest_name);
            TextView ticketName = (TextView) view.findViewById(R.id.ticket_name);
            TextView ticketCaption = (TextView) view.findViewById(R.id.ticket_caption);

            ImageView barcodeImage = (ImageView) view.findViewById(R.id.barcode_image);
            TextView barcodeId = (TextView) view
                    .findViewById(R.id.barcode_id);
            LinearLayout ticketHeader = (LinearLayout) view
                    .findViewById(R.id.ticket_header);

            guestName.setText(ticketEntitlement.getGuestName());

            // A missing ticket name or caption hides its view instead of leaving it blank.
            if (ticketEntitlement.getTicketName().isPresent()) {
                ticketName.setText(ticketEntitlement.getTicketName().get().getPlainText());
            } else {
                ticketName.setVisibility(View.GONE);
            }

            if (ticketEntitlement.getTicketCaption().isPresent()) {
                ticketCaption.setText(ticketEntitlement.getTicketCaption().get().getPlainText());
            } else {
                ticketCaption.setVisibility(View.GONE);
            }

            barcodeId.setText(ticketEntitlement.getBarcodeId());
            setBarcodeImage(ticketEntitlement.getBarcodeId(), barcodeImage);

            // Setting the resource again and calling mutate gives this header its own drawable
            // state, so setColor tints this page only. The cast requires the header resource to be
            // a GradientDrawable.
            ticketHeader.setBackgroundResource(R.drawable.ts_ticket_header_rounded_top);
            GradientDrawable headerBackground = (GradientDrawable) ticketHeader.getBackground().mutate();
            headerBackground.setColor(headerBackgroundColor);

            return view;
        }

        /**
         * Shows the barcode image, using the cached drawable when one exists.
         */
        private void setBarcodeImage(String barcodeId, ImageView imageView) {
            // A null barcode id leaves the image as inflated. A failed encode caches nothing and
            // leaves the image unchanged, so the next page creation tries again.
            if (barcodeId != null) {
                BitmapDrawable cachedImage = cache.getIfPresent(barcodeId);

                if (cachedImage != null) {
                    imageView.setImageDrawable(cachedImage);
                } else {
                    Bitmap bitmap = generateBarcodeImage(barcodeId);

                    if (bitmap != null) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(imageView.getResources(), bitmap);

                        cache.put(barcodeId, bitmapDrawable);

                        imageView.setImageDrawable(bitmapDrawable);
                    }
                }
            }
        }

        @Override public int getCount() {
            return ticketEntitlements.size();
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == (View) object;
        }

        @Override public int getItemPosition(Object object) {
            // Every page is treated as changed, so notifyDataSetChanged rebuilds all held pages.
            // Their barcodes come from the cache when present.
            return POSITION_NONE;
        }

        /**
         * Generate a bitmap barcode in PDF417 format.
         */
        private Bitmap generateBarcodeImage(String barcode) {
            // Stays null when encoding throws, and callers then skip the image.
            Bitmap bitmap = null;

            try {
                // The 240-by-48 size requested here matches the bitmap size and both loop bounds
                // below. Changing one means changing all three.
                BitMatrix result = pdf417Writer.encode(barcode, BarcodeFormat.PDF_417, 240,
                                                       48, hints);
                bitmap = Bitmap.createBitmap(240, 48, Bitmap.Config.ARGB_8888);

                for (int i = 0; i < 240; i++) {
                    for (int j = 0; j < 48; j++) {
                        // Set modules become black pixels and unset modules white, one pixel at a
                        // time.
                        bitmap.setPixel(i, j, result.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }
            } catch (WriterException e) {
                // The exception is logged and not rethrown, so a bad barcode id yields a null
                // bitmap.
                DLog.e(e, "generateBarcodeImage() encountered an error");
            }

            return bitmap;
        }
    }
}
