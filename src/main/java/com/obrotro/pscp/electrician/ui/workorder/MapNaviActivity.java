/*
 * Shows one work order's location on a Baidu map and lets the user locate themselves or start
 * navigation to it. onCreate binds views, then initTitle reads the MapNaviBean from the intent
 * extra "map". After that, initMap builds the map, marker and info window, and it needs that bean
 * already set. The map view's lifecycle is forwarded from onResume, onPause and onDestroy. The
 * coordinates saved in CConfigure are shared state: initMap reads them for the first my-location
 * dot, the startLocation callback overwrites them, and gotoNavi uses them as the route start.
 */
package com.obrotro.pscp.electrician.ui.workorder;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.LocationBean;
import com.obrotro.pscp.electrician.bean.MapNaviBean;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.LocationUtils;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

public class MapNaviActivity extends BaseActivity {
    //地图
    private BaiduMap mBaiduMap;
    /**
     * Created in initMap, so the lifecycle callbacks check it for null.
     */
    private TextureMapView mMapView;
    /**
     * Replaced on every location callback and then saved through CConfigure.
     */
    private LocationBean locationBean;
    private LocationUtils mLocationUtils;
    /**
     * Icon for the my-location dot set in initMap; the startLocation callback builds its own local
     * descriptor instead of reusing this one.
     */
    private BitmapDescriptor mLocation;
    public View locationView;
    public LayoutInflater inflate;
    /**
     * Latitude and longitude are strings that go through Double.parseDouble, so a non-numeric
     * value throws NumberFormatException when the map is built or the marker is tapped.
     */
    private MapNaviBean mMapNaviBean;
    @Bind(R.id.mapContainer)
    LinearLayout mapContainer;
    @Bind(R.id.leftBarIcon)
    ImageView mLeftBarIcon;
    @Bind(R.id.barTitle)
    TextView mBarTitle;
    @Bind(R.id.toolBar)
    Toolbar mToolBar;



    /**
     * Null until the first marker tap; after that its non-null value is the signal that a window
     * may need hiding.
     */
    private InfoWindow infoWindow;
    /**
     * Inflated anew on every marker tap.
     */
    private View popView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_navi);
        // Binding has to come before initTitle, which uses the injected toolbar and title views.
        ButterKnife.bind(this);
        initTitle();
        // Must follow initTitle because initMap reads mMapNaviBean, which initTitle sets.
        initContent();
    }

    @OnClick(R.id.leftBarL)
    void leftBarIconClick(){
        ActivityUtils.getInstance().closeSelf(this);
    }

    @OnClick(R.id.locationBtn)
    void startLocatio(){
        startLocation();
    }

    @OnClick(R.id.viewStationL)
    void Navi(){
        gotoNavi();
    }

    @Override
    public void initTitle() {
        // An empty toolbar title and a null navigation icon leave only the custom back icon and
        // mBarTitle showing.
        mToolBar.setTitle("");
        mBarTitle.setText("工单地点");
        CommonUtils.loadBackground(mLeftBarIcon, resources.getDrawable(R.drawable.bar_back));
        mToolBar.setNavigationIcon(null);
        mMapNaviBean = getIntent().getParcelableExtra("map");
    }

    @Override
    public void initContent() {
        initMap();
    }
    @Override
    public void onResume(){
        super.onResume();
        if(mMapView != null){
            mMapView.onResume();
        }
    }
    @Override
    public void onPause(){
        super.onPause();
        if(mMapView != null){
            mMapView.onPause();
        }
    }
    private void initMap(){
        // Compass, zoom buttons, rotation and overlook tilt are all switched off.
        BaiduMapOptions mapOptions = new BaiduMapOptions();
        mapOptions.compassEnabled(false);
        mapOptions.zoomControlsEnabled(false);
        mapOptions.rotateGesturesEnabled(false);
        mapOptions.overlookingGesturesEnabled(false);
        mapOptions.logoPosition(LogoPosition.logoPostionRightBottom);
        mapOptions.scaleControlPosition(new Point(0, 0));
        mapOptions.mapType(BaiduMap.MAP_TYPE_NORMAL);
        // The map view is built in code with these options and added to the bound container.
        mMapView = new TextureMapView(this,mapOptions);
        mBaiduMap = mMapView.getMap();
        mapContainer.addView(mMapView);
        mBaiduMap.setMyLocationEnabled(true);

        // Each coordinate falls back on its own. Saved strings are used when non-empty and fixed
        // values otherwise, so an empty saved latitude with a saved longitude mixes a fallback
        // latitude with the stored longitude.
        MyLocationData data = new MyLocationData.Builder()
                .direction(0)//设定图标方向
                .accuracy(0)
                .latitude(TextUtils.isEmpty(CConfigure.obtainLatitude(this))?30.213614:Double.parseDouble(CConfigure.obtainLatitude(this)))
                .longitude(TextUtils
                        .isEmpty(CConfigure.obtainLongitude(this))?120.219408:Double.parseDouble(CConfigure.obtainLongitude(this))).build();
        mBaiduMap.setMyLocationData(data);

        mLocation = BitmapDescriptorFactory.fromResource(R.drawable.bd_location_icon);
        // NORMAL mode draws the custom icon at the location without moving the camera there.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, mLocation);
        mBaiduMap.setMyLocationConfigeration(config);

        // The camera centres on the work order at zoom 14, not on the user's dot set above.
        LatLng latlng = new LatLng(Double.parseDouble(mMapNaviBean.getLatitude()),Double.parseDouble(mMapNaviBean.getLongitude()));
        //构造MapStatus
        MapStatus mMapStatus = new MapStatus.Builder().target(latlng).zoom(14).build();
        //构造MapStatusUpdate
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.marker);
        OverlayOptions option = new MarkerOptions().position(latlng).icon(bitmap);
        mBaiduMap.addOverlay(option);
        // Only one marker is added, so any marker tap means the work order. The tap re-centres on
        // it with animation and shows a fresh info window.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Hides the previous window before the new one replaces it.
                if(infoWindow != null){
                    mBaiduMap.hideInfoWindow();
                }
                // The Builder starts from the current status, so only the target changes and the
                // user's zoom is kept.
                LatLng latlng = new LatLng(Double.parseDouble(mMapNaviBean.getLatitude()),Double.parseDouble(mMapNaviBean.getLongitude()));
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder(mBaiduMap.getMapStatus())
                                .target(latlng).build());
                mBaiduMap.animateMapStatus(msu);
                //覆盖物
                popView = LayoutInflater.from(MapNaviActivity.this).inflate(R.layout.workorder_info_view, null);
                TextView workOrderName = (TextView)popView.findViewById(R.id.workOrderName);
                TextView workOrderCost = (TextView)popView.findViewById(R.id.workOrderCost);
                TextView workOrderPublish = (TextView)popView.findViewById(R.id.workOrderPublish);

                RelativeLayout toWorkOrderL = (RelativeLayout)popView.findViewById(R.id.toWorkOrderL);
                workOrderName.setText(mMapNaviBean.getTitle());
                workOrderCost.setText(mMapNaviBean.getFee());
                workOrderPublish.setText(mMapNaviBean.getPubTime());
                LatLng latLng = new LatLng(Double.parseDouble(mMapNaviBean.getLatitude()),Double.parseDouble(mMapNaviBean.getLongitude()));
                // The link in the window calls closeSelf on this activity.
                toWorkOrderL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.getInstance().closeSelf(MapNaviActivity.this);
                    }
                });

                //创建InfoWindow
                infoWindow = new InfoWindow(popView,latLng,-100);

                //显示InfoWindow
                mBaiduMap.showInfoWindow(infoWindow);
                // This listener is installed again on every marker tap; tapping blank map hides
                // the open window.
                mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        if(infoWindow != null){
                            mBaiduMap.hideInfoWindow();
                        }
                    }
                    @Override
                    public boolean onMapPoiClick(MapPoi mapPoi) {
                        return false;
                    }
                });
                // Returning true reports the marker tap as handled.
                return true;
            }
        });

    }

    private void startLocation(){
        // Shown at once because the location result arrives later through the listener.
        ToastUtils.showShortToast(this, "正在定位中...");
        // A new LocationUtils is made on each button press, so repeated taps each start their own
        // request.
        mLocationUtils = new LocationUtils();
        mLocationUtils.setListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                locationBean = new LocationBean();
                // A null result or one without an address falls back to fixed coordinates and a
                // city-only address, so the callback always has a location to save.
                if(bdLocation != null && bdLocation.hasAddr()){
                    locationBean.latitude = bdLocation.getLatitude();
                    locationBean.longitude = bdLocation.getLongitude();
                    locationBean.address = bdLocation.getAddress();
                } else {
                    Address address = new Address.Builder().city("杭州").build();
                    locationBean.latitude = 30.213614;
                    locationBean.longitude = 120.219408;
                    locationBean.address = address;
                }
                // Saved before the map moves, so gotoNavi and the next initMap start from this
                // position.
                CConfigure.saveLocation(MapNaviActivity.this, locationBean);
                mBaiduMap.setMyLocationEnabled(true);
                MyLocationData data = new MyLocationData.Builder()
                        .direction(0)//设定图标方向
                        .accuracy(0)
                        .latitude(locationBean.latitude)
                        .longitude(locationBean.longitude)
                        .build();

                mBaiduMap.setMyLocationData(data);
                BitmapDescriptor mLocation = BitmapDescriptorFactory.fromResource(R.drawable.bd_location_icon);
                MyLocationConfiguration config = new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.NORMAL, true, mLocation);
                mBaiduMap.setMyLocationConfigeration(config);
                // Unlike initMap, this moves the camera to the user's position at zoom 14, away
                // from the work order.
                LatLng latlng = new LatLng(locationBean.latitude, locationBean.longitude);
                //构造MapStatus
                MapStatus mMapStatus = new MapStatus.Builder().target(latlng).zoom(14).build();
                //构造MapStatusUpdate
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                //改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            }
        });
        mLocationUtils.start(this);
    }

    /**
     * The start comes from the saved location strings as stored, without initMap's fallback. The
     * end point and destination name come from the work-order bean.
     */
    private void gotoNavi(){
        String startLat = CConfigure.obtainLatitude(this);
        String startLng = CConfigure.obtainLongitude(this);
        String endLat= mMapNaviBean.getLatitude();
        String endLng = mMapNaviBean.getLongitude();
        String name = mMapNaviBean.getAddress();
        LocationUtils.goToNavi(this, this, startLat, startLng, endLat,  endLng,name,mToolBar);
    }
    @Override
    protected void onDestroy(){
        // The map view is destroyed before super.onDestroy; unbind then clears the injected view
        // fields.
        if(mMapView != null){
            mMapView.onDestroy();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
