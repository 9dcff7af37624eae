// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), which no registry serves: the map view. It shows a
// plain surface with the map's lines and markers drawn on it, the info window on top, and turns a
// tap into a marker click or a map click.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Only stores the flag, and no scale bar is drawn, unlike the SDK, which shows or hides one.
     */
    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only hides the info window; the SDK's view also frees the map.
     */
    public void onDestroy() {
        map.hideInfoWindow();
    }

    void showInfoWindow(InfoWindow window) {
        if (window.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.view.getParent()).removeView(window.view);
        }
        addView(window.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow(InfoWindow window) {
        removeView(window.view);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.getInfoWindow();
        if (window != null) {
            View view = window.view;
            PointF point = map.toScreen(window.position);
            int x = Math.round(point.x - view.getMeasuredWidth() / 2f);
            int y = Math.round(point.y - view.getMeasuredHeight() + window.yOffset);
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift is handled, as a tap; unlike the SDK, no drag or pinch pans or zooms.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            map.onTap(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
