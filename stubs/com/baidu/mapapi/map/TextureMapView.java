// 替身：代替 com.baidu.mapapi.map.TextureMapView（百度地图视图）。不是真地图：第 0 个子视图是一块
// 画着网格的底板，按地图状态把标记点、“我的位置”画在对应像素上，点一下就按位置找标记点并回调；
// 显示中的信息窗口作为第 1 个子视图摆在它的位置上。
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TextureMapView extends FrameLayout {

    private final BaiduMap mMap;
    private final MapSurface mSurface;
    private View mInfoView;
    private boolean mLoaded;

    public TextureMapView(Context context, BaiduMapOptions options) {
        super(context);
        mMap = new BaiduMap(this);
        mSurface = new MapSurface(context);
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
        refresh();
    }

    /** 替身没有渲染线程，暂停时无事可做 */
    public void onPause() {
    }

    public void onDestroy() {
        mMap.overlays.clear();
        showInfoWindow(null);
    }

    boolean isMapLoaded() {
        return mLoaded;
    }

    void refresh() {
        mSurface.invalidate();
        requestLayout();
    }

    void showInfoWindow(InfoWindow infoWindow) {
        if (mInfoView != null) {
            removeView(mInfoView);
            mInfoView = null;
        }
        if (infoWindow != null) {
            mInfoView = infoWindow.view;
            if (mInfoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mInfoView.getParent()).removeView(mInfoView);
            }
            addView(mInfoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        refresh();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow infoWindow = mMap.getInfoWindow();
        if (mInfoView != null && infoWindow != null) {
            Point p = mMap.getProjection().toScreenLocation(infoWindow.position);
            int w = mInfoView.getMeasuredWidth();
            int h = mInfoView.getMeasuredHeight();
            int x = p.x - w / 2;
            int y = p.y + infoWindow.yOffset - h;
            mInfoView.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mLoaded && w > 0 && h > 0) {
            mLoaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    mMap.onMapLoaded();
                }
            });
        }
    }

    /** 地图底板：画网格、标记点和“我的位置”，并把点按换成标记点击或地图点击 */
    private class MapSurface extends View {

        private final Paint mGridPaint = new Paint();
        private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mTouchSlop;
        private final int mDefaultIconSize;
        private float mDownX;
        private float mDownY;

        MapSurface(Context context) {
            super(context);
            setBackgroundColor(0xFFE9EEF2);
            mGridPaint.setColor(0xFFD5DDE3);
            mDotPaint.setColor(0xFF2F80ED);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            mDefaultIconSize = (int) (32 * getResources().getDisplayMetrics().density);
            setClickable(true);
        }

        /** 按 zIndex 从低到高排好的标记点，后画的在上面 */
        private List<Marker> sortedMarkers() {
            List<Marker> markers = new ArrayList<>();
            for (Overlay overlay : mMap.overlays) {
                if (overlay instanceof Marker) {
                    markers.add((Marker) overlay);
                }
            }
            Collections.sort(markers, new Comparator<Marker>() {
                @Override
                public int compare(Marker a, Marker b) {
                    return a.zIndex - b.zIndex;
                }
            });
            return markers;
        }

        /** 标记点图标的位置：底边中点对准标记的经纬度 */
        private Rect iconBounds(Marker marker, Projection projection) {
            Point p = projection.toScreenLocation(marker.getPosition());
            Drawable icon = marker.getIcon() == null ? null : marker.getIcon().getDrawable(getContext());
            int w = icon == null || icon.getIntrinsicWidth() <= 0 ? mDefaultIconSize : icon.getIntrinsicWidth();
            int h = icon == null || icon.getIntrinsicHeight() <= 0 ? mDefaultIconSize : icon.getIntrinsicHeight();
            return new Rect(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int step = mDefaultIconSize * 2;
            for (int x = 0; x < getWidth(); x += step) {
                canvas.drawLine(x, 0, x, getHeight(), mGridPaint);
            }
            for (int y = 0; y < getHeight(); y += step) {
                canvas.drawLine(0, y, getWidth(), y, mGridPaint);
            }
            Projection projection = mMap.getProjection();
            for (Marker marker : sortedMarkers()) {
                Rect bounds = iconBounds(marker, projection);
                Drawable icon = marker.getIcon() == null ? null : marker.getIcon().getDrawable(getContext());
                if (icon != null) {
                    icon.setBounds(bounds);
                    icon.draw(canvas);
                } else {
                    canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2f, mDotPaint);
                }
            }
            MyLocationData data = mMap.getLocationData();
            if (mMap.isMyLocationEnabled() && data != null) {
                Point p = projection.toScreenLocation(new LatLng(data.latitude, data.longitude));
                MyLocationConfiguration config = mMap.getLocationConfiguration();
                Drawable icon = config == null || config.customMarker == null ? null
                        : config.customMarker.getDrawable(getContext());
                int half = mDefaultIconSize / 2;
                if (icon != null) {
                    icon.setBounds(p.x - half, p.y - half, p.x + half, p.y + half);
                    icon.draw(canvas);
                } else {
                    canvas.drawCircle(p.x, p.y, half / 2f, mDotPaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                        onTap((int) event.getX(), (int) event.getY());
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        private void onTap(int x, int y) {
            Projection projection = mMap.getProjection();
            List<Marker> markers = sortedMarkers();
            // 从最上面的标记点找起
            for (int i = markers.size() - 1; i >= 0; i--) {
                if (iconBounds(markers.get(i), projection).contains(x, y)) {
                    mMap.onTap(markers.get(i), null);
                    return;
                }
            }
            mMap.onTap(null, projection.fromScreenLocation(new Point(x, y)));
        }
    }
}
