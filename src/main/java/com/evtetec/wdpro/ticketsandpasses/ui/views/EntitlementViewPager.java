/*
 * Shows entitlements as swipeable cards, one page per list item. Annual passes get an avatar,
 * owner and card name, a barcode and a validity date, and every other type gets a ticket card.
 * setData builds a Picasso instance once, with a handler that turns "barcode-pdf417" URIs into
 * PDF417 bitmaps, then installs an adapter over the caller's list. The adapter inflates card views
 * or reuses ones kept from destroyItem, and colors ticket headers in a cycle. onMeasure sizes the
 * pager to its tallest child, and setData must run before notifyDataSetChanged.
 */
package com.evtetec.wdpro.ticketsandpasses.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.support.widget.CropCircleTransformation;
import com.evtetec.wdpro.ticketsandpasses.data.Entitlement;
import com.evtetec.wdpro.ticketsandpasses.di.TicketsAndPassesComponentProvider;
import com.evtetec.wdpro.ticketsandpasses.ui.R;
import com.google.common.base.Preconditions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class EntitlementViewPager extends ViewPager {

    private PagerAdapter adapter;
    private Picasso picasso;
    private Time time;
    /**
     * Static, so every pager shares it and each new instance's init overwrites it; entries are
     * color strings passed to Color.parseColor.
     */
    private static String[] headerColorsArray;

    /**
     * Kept as the pass view's default tag so a reused pass view skips the findViewById lookups.
     */
    private static class PassViewHolder {
        ImageView avatarView;
        TextView ownerName;
        TextView cardName;
        ImageView barcodeImage;
        TextView barcodeNum;
        TextView barcodeValidDate;
    }

    /**
     * Kept as the ticket view's default tag; a view whose tag is a PassViewHolder cannot be reused
     * as a ticket card.
     */
    private static class TicketViewHolder {
        LinearLayout layoutTicketHeader;
        TextView ownerName;
        TextView cardName;
        ImageView barcodeImage;
        TextView barcodeNum;
    }

    public EntitlementViewPager(final Context context) {
        this(context, null);
    }

    public EntitlementViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The application context must implement TicketsAndPassesComponentProvider, otherwise this
        // cast throws ClassCastException during construction.
        time = ((TicketsAndPassesComponentProvider) getContext().getApplicationContext()).
                getTicketsAndPassesComponent().getTime();
        // With clipping off, children are also drawn over the pager's padding area.
        setClipToPadding(false);
        headerColorsArray = getResources().getStringArray(R.array.ticket_colors);
    }

    /**
     * The first call builds a Picasso instance that later calls reuse. Each call builds a new
     * adapter, and the adapter drops all recycled views. The adapter keeps the list reference, so later changes to that list followed
     * by notifyDataSetChanged() are shown.
     */
    public void setData(final List<Entitlement> entitlements) {
        if (picasso == null) {
            RequestHandler pdf417RequestHandler = new BarcodeRequestHandler(new PDF417Writer());
            picasso = new Picasso.Builder(getContext()).addRequestHandler(pdf417RequestHandler).build();
        }
        adapter = new EntitlementViewPagerAdapter(entitlements, time, picasso);
        setAdapter(adapter);
    }

    public void notifyDataSetChanged() {
        // Fails fast with a NullPointerException and this message if no adapter has been set yet.
        Preconditions.checkNotNull(adapter, "adapter is null: call setData() before notifyDataSetChanged()");
        adapter.notifyDataSetChanged();
    }

    /**
     * Measures every child with an unbounded height and sizes the pager
     * to the tallest one.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // When no pages exist yet but the adapter has items, the superclass measures once first so
        // it can create the initial pages that the loop below measures.
        int childCount = getChildCount();
        int itemsCount = adapter.getCount();
        // Transitioning from Items=0 to Items>0 (initial)
        if (childCount == 0 && itemsCount != 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // We compare item height on every iteration
        int height = 0;

        // Iterate through all children.
        for (int i = 0; i < getChildCount(); i++) {
            final View childView = getChildAt(i);

            // Each child gets the pager's width spec and an unbounded height, so it reports its
            // natural height; for children of 300 and 420 px the pager becomes exactly 420 px
            // tall, and with no children it becomes 0.
            childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = childView.getMeasuredHeight();

            if (h > height) {
                height = h;
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Picasso handler that claims only URIs with scheme "barcode-pdf417" and renders their path as
     * a PDF417 image without any I/O.
     */
    private static class BarcodeRequestHandler extends RequestHandler {

        private final Writer pdf417Writer;
        private final Map<EncodeHintType, Integer> hints;

        public BarcodeRequestHandler(Writer barcodeWriter) {
            pdf417Writer = barcodeWriter;
            hints = new HashMap<EncodeHintType, Integer>();
            // Asks the writer for a margin of 2 around the symbol.
            hints.put(EncodeHintType.MARGIN, 2);
        }

        @Override
        public boolean canHandleRequest(Request data) {
            String scheme = data.uri.getScheme();
            return "barcode-pdf417".equals(scheme);
        }

        @Override
        public Result load(Request data) throws IOException {
            // toUri stores the barcode as the path, so one leading slash, if present, is dropped
            // to get the text back before encoding.
            String barcode = data.uri.getPath();
            if (barcode != null && barcode.charAt(0) == '/') {
                barcode = barcode.substring(1);
            }

            Bitmap bitmap = generateBarcodeImage(barcode);
            // No Result is returned when encoding failed; a success is marked MEMORY because the
            // bitmap is generated, not fetched.
            return bitmap != null ? new Result(bitmap, Picasso.LoadedFrom.MEMORY) : null;
        }

        public static Uri toUri(String barcode) {
            return new Uri.Builder().path(barcode).scheme("barcode-pdf417").build();
        }

        private Bitmap generateBarcodeImage(String data) {
            Bitmap bitmap = null;
            try {
                // With a requested size of 1 by 1, the bitmap takes whatever size the returned
                // matrix has, and the fit() in the loading calls scales it into the ImageView.
                BitMatrix bitMatrix = pdf417Writer.encode(data, BarcodeFormat.PDF_417, 1, 1, hints);
                int height = bitMatrix.getHeight();
                int width = bitMatrix.getWidth();
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                // Copies the matrix module by module: set bits become black pixels, clear bits
                // white.
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < height; j++) {
                        bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }
            } catch (WriterException e) {
                // An encoding failure is only logged here, so the method returns null.
                e.printStackTrace();
            }

            return bitmap;
        }
    }

    /**
     * Creates one card view per list position, reusing views that destroyItem stacked, and colors
     * ticket headers by their distance from the first ticket in the list.
     */
    private static class EntitlementViewPagerAdapter extends PagerAdapter {

        /**
         * -1 means not computed yet; updateFirstTicketIndex leaves it unchanged when the list
         * holds no ticket.
         */
        private int firstTicketIndex;
        private List<Entitlement> entitlements;
        private Time time;
        /**
         * Pass and ticket views share this stack, so a popped view of the other kind is dropped
         * and a fresh one inflated instead.
         */
        private final Stack<View> recycledViewsStack;
        private final Picasso picasso;

        public EntitlementViewPagerAdapter(List<Entitlement> entitlements, Time time, Picasso picasso) {
            this.entitlements = entitlements;
            this.time = time;
            this.picasso = picasso;
            this.firstTicketIndex = -1;
            recycledViewsStack = new Stack<View>();
        }

        @Override
        public View instantiateItem(final ViewGroup container, final int position) {
            // ANNUAL_PASS uses the pass layout; any other type falls to the ticket layout.
            Entitlement entitlement = entitlements.get(position);
            View row;
            if (entitlement.getType() == Entitlement.Type.ANNUAL_PASS) {
                row = getAnnualPassView(container, entitlement);
            } else {
                row = getTicketView(container, entitlement, position);
            }
            container.addView(row);
            // The entitlement is stored under its own key so getItemPosition can find where it now
            // sits in the list; the default tag stays the view holder.
            row.setTag(R.id.view_tag, entitlement);
            return row;
        }

        private View getRecycledView() {

            // Last in, first out: the most recently destroyed page is the first one reused.
            return recycledViewsStack.empty() ? null : recycledViewsStack.pop();
        }

        private View getAnnualPassView(ViewGroup container, Entitlement entitlement) {

            View rowView = getRecycledView();
            Object viewHolderObj = (rowView == null) ? null : rowView.getTag();
            PassViewHolder viewHolder;
            // Fails both when nothing was recycled and when the popped view was a ticket card;
            // either way a new pass view is inflated.
            if (viewHolderObj instanceof PassViewHolder) {
                viewHolder = (PassViewHolder) viewHolderObj;
            } else {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                rowView = inflater.inflate(R.layout.single_item_card_box_adapter_pass_view, container, false);
                viewHolder = new PassViewHolder();
                viewHolder.avatarView = (ImageView) rowView.findViewById(R.id.avatar);
                viewHolder.ownerName = (TextView) rowView.findViewById(R.id.owner_name);
                viewHolder.cardName = (TextView) rowView.findViewById(R.id.card_name);
                viewHolder.barcodeImage = (ImageView) rowView.findViewById(R.id.barcode_image);
                viewHolder.barcodeNum = (TextView) rowView.findViewById(R.id.barcode_number);
                viewHolder.barcodeValidDate = (TextView) rowView.findViewById(R.id.barcode_validity_date);
            }

            String imageUrl = entitlement.getAvatarImageUrl();
            // Picasso rejects an empty path string, while a null path just shows the placeholder,
            // so an empty URL is turned into null.
            if (imageUrl != null && imageUrl.isEmpty()) {
                imageUrl = null;
            }

            picasso.load(imageUrl).placeholder(R.drawable.mickeydefault)
                    .fit().transform(new CropCircleTransformation()).into(viewHolder.avatarView);

            String ownerName = entitlement.getOwnerFullName();
            // Stays blank when the entitlement has no end date.
            String formattedValidityDate = "";
            if (entitlement.getValidityEndDate() != null) {
                // Re-formats the end date from the service format into the ticket display format.
                formattedValidityDate = Time.formatDate(entitlement.getValidityEndDate(),
                        time.getServiceDateFormatter(), time.getTicketTargetFormatter());
            }

            viewHolder.ownerName.setText(ownerName);
            viewHolder.cardName.setText(entitlement.getEntitlementName());
            viewHolder.barcodeNum.setText(entitlement.getBarcode());
            viewHolder.barcodeValidDate.setText(formattedValidityDate);

            setBarcodeImage(entitlement.getBarcode(), viewHolder.barcodeImage);
            rowView.setTag(viewHolder);

            return rowView;
        }

        private View getTicketView(ViewGroup container, Entitlement entitlement, int position) {
            View rowView = getRecycledView();
            Object viewHolderObj = (rowView == null) ? null : rowView.getTag();
            TicketViewHolder viewHolder;
            if (viewHolderObj instanceof TicketViewHolder) {
                viewHolder = (TicketViewHolder) viewHolderObj;
            } else {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                rowView = inflater.inflate(R.layout.single_item_card_box_adapter_ticket_view, container, false);
                viewHolder = new TicketViewHolder();
                viewHolder.layoutTicketHeader = (LinearLayout) rowView.findViewById(R.id.layout_ticket_header);
                viewHolder.ownerName = (TextView) rowView.findViewById(R.id.owner_name);
                viewHolder.cardName = (TextView) rowView.findViewById(R.id.card_name);
                viewHolder.barcodeImage = (ImageView) rowView.findViewById(R.id.barcode_image);
                viewHolder.barcodeNum = (TextView) rowView.findViewById(R.id.barcode_number);
            }

            String ownerName = entitlement.getOwnerFullName();
            viewHolder.ownerName.setText(ownerName);
            viewHolder.cardName.setText(entitlement.getEntitlementName());
            viewHolder.barcodeNum.setText(entitlement.getBarcode());

            setBarcodeImage(entitlement.getBarcode(), viewHolder.barcodeImage);
            // Only applies a color when the type is TICKET.
            assignHeaderColor(viewHolder.layoutTicketHeader, entitlement, position);
            rowView.setTag(viewHolder);

            return rowView;
        }

        private void setBarcodeImage(String barcodeNumber, ImageView imageView) {
            // A null barcode gives a null URI, so Picasso shows the default barcode drawable;
            // otherwise BarcodeRequestHandler generates the image.
            Uri uri = (barcodeNumber != null) ? BarcodeRequestHandler.toUri(barcodeNumber) : null;
            picasso.load(uri).placeholder(R.drawable.barcode_default).fit().into(imageView);
        }

        private void assignHeaderColor(LinearLayout layoutTicketHeader, Entitlement entitlement, int position) {

            if (entitlement.getType() == Entitlement.Type.TICKET) {
                if (firstTicketIndex == -1) {
                    updateFirstTicketIndex();
                }

                // Colors cycle from the first ticket's list position: with the first ticket at 2
                // and three colors, position 6 gives (6 - 2) % 3 = 1, the second color, and passes
                // in between still advance the cycle.
                int ticketColorIndex = (position - firstTicketIndex) % headerColorsArray.length;
                layoutTicketHeader
                        .setBackgroundColor(Color.parseColor(headerColorsArray[ticketColorIndex]));
            }

        }

        /**
         * Scans from the start and stores the list position of the first TICKET, counting every
         * entitlement before it.
         */
        private void updateFirstTicketIndex() {

            int tempFirstTicketIndex = 0;
            for (Entitlement entitlement : entitlements) {
                if (entitlement.getType() == Entitlement.Type.TICKET) {
                    this.firstTicketIndex = tempFirstTicketIndex;
                    break;
                }
                tempFirstTicketIndex++;
            }
        }

        @Override
        public void notifyDataSetChanged() {
            // Recomputed before the superclass notifies the pager, so pages re-created after the
            // list changed use the new offset.
            updateFirstTicketIndex();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return entitlements.size();
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            View rowView = (View) object;
            container.removeView(rowView);
            // Kept for the next instantiateItem instead of being discarded.
            recycledViewsStack.push(rowView);
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == (View) object;
        }

        /**
         * Looks the displayed entitlement up with indexOf, so equality decides a match; a page
         * whose entitlement left the list gets POSITION_NONE and is destroyed, others move to
         * their new index.
         */
        @Override
        public int getItemPosition(final Object object) {
            View row = (View) object;
            Entitlement displayedEntitlement = (Entitlement) row.getTag(R.id.view_tag);
            int index = entitlements.indexOf(displayedEntitlement);
            return (index == -1) ? POSITION_NONE : index;
        }
    }
}
