// Part of the Google Maps SDK stand-in (see GoogleMap.java): the view SupportMapFragment shows. It draws a plain
// background with the markers as dots, holds the open info window as a child view above its marker, and turns
// touches into map gestures (drag = pan, tap = marker/map click).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

final class MapSurface extends FrameLayout {
    private final GoogleMap map;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private View infoWindow;
    private Marker infoWindowMarker;
    private float downX;
    private float downY;
    private CameraPosition downCamera;
    private boolean dragging;

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        markerPaint.setColor(Color.RED);
        setWillNotDraw(false);
        setClickable(true);
        setContentDescription("Google Map");
    }

    void onMapChanged() {
        setBackgroundColor(map.getMapType() == GoogleMap.MAP_TYPE_HYBRID ? Color.rgb(60, 80, 60) : Color.rgb(232, 229, 220));
        invalidate();
        requestLayout();
    }

    void setInfoWindow(Marker marker, View window) {
        if (infoWindow != null) removeView(infoWindow);
        infoWindowMarker = marker;
        infoWindow = window;
        if (window != null) {
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && infoWindowMarker != null) {
            Point p = map.getProjection().toScreenLocation(infoWindowMarker.getPosition());
            int w = infoWindow.getMeasuredWidth();
            int h = infoWindow.getMeasuredHeight();
            int x = p.x - w / 2;
            int y = p.y - h - Math.round(40 * getResources().getDisplayMetrics().density);
            infoWindow.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers()) {
            Point p = projection.toScreenLocation(marker.getPosition());
            canvas.drawCircle(p.x, p.y - radius, radius, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downCamera = map.getCameraPosition();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && map.scrollGesturesEnabled() && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    map.gestureStarted();
                }
                if (dragging) {
                    Point center = new Point(Math.round(getWidthOr(map.width()) / 2f - dx), Math.round(getHeightOr(map.height()) / 2f - dy));
                    CameraPosition next = CameraPosition.builder(downCamera)
                            .target(new Projection(downCamera, map.width(), map.height(), map.density()).fromScreenLocation(center))
                            .build();
                    map.gestureMoved(next);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.gestureEnded();
                } else {
                    performClick();
                    map.tapped(Math.round(event.getX()), Math.round(event.getY()));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.gestureEnded();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int getWidthOr(int fallback) {
        return getWidth() > 0 ? getWidth() : fallback;
    }

    private int getHeightOr(int fallback) {
        return getHeight() > 0 ? getHeight() : fallback;
    }

    /** The default info window around an adapter's contents view. */
    static View frame(Context context, View contents) {
        FrameLayout frame = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        frame.setBackground(background);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(contents);
        return frame;
    }

    /** The default info window: the marker's title. */
    static View titleWindow(Context context, String title) {
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.BLACK);
        return frame(context, text);
    }
}
