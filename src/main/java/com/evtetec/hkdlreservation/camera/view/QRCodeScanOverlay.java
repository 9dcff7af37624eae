/*
 * Draws a translucent slate layer over this layout's children with a rounded square cut into it,
 * through which the children show more clearly. The layer is a view-sized bitmap built on the
 * first draw after each layout and reused until onLayout discards it. The square's side is taken
 * from the width alone, so it stays square on any screen shape.
 */
package com.evtetec.hkdlreservation.camera.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * QRCode window Class that shadows the screen with a gray layer
 * and leaves a clear rounded square in the middle of it
 */
public class QRCodeScanOverlay extends LinearLayout {

    /**
     * Side of the cut-out as a share of width, used for its height too; e.g. 1000 px wide gives
     * left 152 and right edge 848, leaving equal side gaps.
     */
    public static double WIDTH_PERCENT = 0.696;
    public static double MARGIN_LEFT_PERCENT = 0.152;
    /**
     * On a 1680 px tall view the cut-out's top lands at 540 px.
     */
    public static double MARGIN_TOP_PERCENT = 0.32142857142857145;

    private Bitmap windowFrame;

    public QRCodeScanOverlay(Context context) {
        super(context);
    }

    public QRCodeScanOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRCodeScanOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi (21)
    public QRCodeScanOverlay(final Context context, final AttributeSet attrs, final int defStyleAttr,
            final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Needs a laid-out, non-zero size, since Bitmap.createBitmap rejects zero width or height.
     */
    protected void createWindowFrame() {
        windowFrame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas osCanvas = new Canvas(windowFrame);

        RectF outerRectangle = new RectF(0, 0, getWidth(), getHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(150, 44, 53, 61));
        osCanvas.drawRect(outerRectangle, paint);

        // With SRC_OUT the rounded square's pixels become the paint color scaled by one minus the
        // layer's alpha, so the square is far more see-through than its surroundings.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        int leftMargin = (int) (getWidth()*MARGIN_LEFT_PERCENT);
        int topMargin = (int)(getHeight() * MARGIN_TOP_PERCENT);
        int width =  (int) (getWidth()*WIDTH_PERCENT);


        RectF innerRectangle = new RectF(leftMargin, topMargin, leftMargin+width, topMargin+width);
        osCanvas.drawRoundRect(innerRectangle,  20, 20, paint);



        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStrokeWidth(5);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // clean the window resource for redraw when a change occurs
        windowFrame = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the layer sits on top of them.
        super.dispatchDraw(canvas);

        if (windowFrame == null) {
            createWindowFrame();
        }

        canvas.drawBitmap(windowFrame, 0, 0, null);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
