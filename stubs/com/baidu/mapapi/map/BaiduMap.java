// 替身：代替 com.baidu.mapapi.map.BaiduMap（地图控制器）。记下使用者给的覆盖物、信息窗口、
// 地图状态、“我的位置”数据，答它的查询，交给 TextureMapView 画出来；
// 点到标记点时调用标记点击监听，点到别处时调用地图点击监听。
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 21;
    static final double PIXELS_PER_DEGREE_AT_ZOOM_0 = 256.0 / 360.0;
    /** 还没设过状态时：北京天安门，12 级 */
    static final MapStatus DEFAULT_STATUS = new MapStatus(new LatLng(39.915, 116.404), 12);

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final TextureMapView mView;
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mStatus = DEFAULT_STATUS;
    private boolean mMyLocationEnabled;
    private MyLocationData mLocationData;
    private MyLocationConfiguration mLocationConfiguration;
    private InfoWindow mInfoWindow;
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapClickListener mMapClickListener;
    private OnMapLoadedCallback mLoadedCallback;

    BaiduMap(TextureMapView view) {
        mView = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        mView.refresh();
        return overlay;
    }

    /** 清掉所有覆盖物和信息窗口 */
    public void clear() {
        overlays.clear();
        hideInfoWindow();
        mView.refresh();
    }

    /** 范围内的标记点 */
    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).getPosition())) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mInfoWindow = infoWindow;
        mView.showInfoWindow(infoWindow);
    }

    public void hideInfoWindow() {
        mInfoWindow = null;
        mView.showInfoWindow(null);
    }

    public InfoWindow getInfoWindow() {
        return mInfoWindow;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mStatus = update.apply(mStatus, mView.getWidth(), mView.getHeight());
        mView.refresh();
    }

    /** 替身不做动画，直接到位 */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public Projection getProjection() {
        return new Projection(mStatus, mView.getWidth(), mView.getHeight());
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mView.refresh();
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
        mView.refresh();
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        mLocationConfiguration = configuration;
        mView.refresh();
    }

    MyLocationConfiguration getLocationConfiguration() {
        return mLocationConfiguration;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    /** 地图视图第一次有了大小即算加载完；已经加载完时马上回调 */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mLoadedCallback = callback;
        if (mView.isMapLoaded()) {
            mView.post(new Runnable() {
                @Override
                public void run() {
                    onMapLoaded();
                }
            });
        }
    }

    void onMapLoaded() {
        if (mLoadedCallback != null) {
            mLoadedCallback.onMapLoaded();
        }
    }

    void onTap(Marker marker, LatLng point) {
        if (marker != null) {
            if (mMarkerClickListener != null) {
                mMarkerClickListener.onMarkerClick(marker);
            }
        } else if (mMapClickListener != null) {
            mMapClickListener.onMapClick(point);
        }
    }
}
