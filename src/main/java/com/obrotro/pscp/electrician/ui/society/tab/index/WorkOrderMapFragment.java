/*
 * Shows work orders fetched from ElectricianService as markers on a Baidu map, and lets the user
 * jump to an order, recenter on their own location, or switch to a list. onActivityCreated reads
 * the saved coordinates from CConfigure and then takes one of two paths: if datas already holds
 * orders it builds the map at once, otherwise it requests them and the callback stores the result
 * in datas and builds the map. Once the map reports it has loaded, a runnable posted on the host's
 * handler adds one marker per order and fits the view around them and the user's point. The host
 * must be a SocityHomeActivity, whose mHandler, retrofit, resources and progressDialog the
 * fragment uses throughout.
 */
package com.obrotro.pscp.electrician.ui.society.tab.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.LocationBean;
import com.obrotro.pscp.electrician.bean.TakeAndDetailOrderBean;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.bean.WorkOrderOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.SocityWorkerOrderListRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.ElectricianService;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.WorkOrderTakeActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.LocationUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class WorkOrderMapFragment extends Fragment {

    @Bind(R.id.workOrderMapL)
    LinearLayout workOrderMapL;//工单地图容器布局

    @Bind(R.id.locaionBtnL)
    RelativeLayout locaionBtnL;//定位布局

    private SocityWorkerOrderListRequestBody socityWorkerOrderListRequestBody;
    /**
     * Kept in a field so WorkerOrderListRetrofitCallback can return the same call from getCall.
     */
    private Call<WorkOrderOutputBean> mWorkOrderOutputBeanCall;

    private ElectricianService mElectricianService;
    private SocityHomeActivity rootAty;
    private View rootView;
    private View locationView;//定位图标
    private InfoWindow infoWindow;
    private BaiduMap mBaiduMap;
    private TextureMapView mMapView;
    private BitmapDescriptor mMarker;
    private BitmapDescriptor mLocation;
    private View popView;//自定义信息窗口覆盖图层
    /**
     * Starts as an empty list and is replaced only by the server list in onSuccessRequest; the
     * same list feeds the markers and the SWITCH_LIST event.
     */
    private List<WorkOrderBean> datas = new ArrayList<>();
    /**
     * A new instance is built on every location result, then stored through CConfigure.
     */
    private LocationBean locationBean;//用户当前的位置信息
    private EventBus eventBus;
    private LocationUtils locationUtil;//定位工具类

    /**
     * Stored strings read in getLatLng and used only for the list request; the map code rereads
     * CConfigure itself and substitutes fixed defaults when a value is empty.
     */
    private String latitude;
    private String longitude;

    /**
     * If this is never called, runnableToList finds eventBus null and the list button does
     * nothing.
     */
    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @OnClick(R.id.toListnL)
    void toListnL() {
        // Posting to the activity's handler runs the switch on a later pass of the main looper
        // rather than inside the click callback.
        rootAty.mHandler.post(runnableToList);
    }

    //定位当前位置
    @OnClick(R.id.locaionBtnL)
    void locaionSelf() {
        // Disabled until the location listener's finally block re-enables it, so a second tap does
        // not start another request while one is pending.
        locaionBtnL.setEnabled(false);
        rootAty.mHandler.post(runnableLocation);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        rootAty = (SocityHomeActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_workorder_map, container, false);
        // Fills workOrderMapL and locaionBtnL and hooks both click methods; it must run before any
        // code touches those fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        // datas is non-empty here only if an earlier request on this fragment instance already
        // filled it; the map is then rebuilt from it without a new request.
        if (datas != null && datas.size() > 0) {
            initMap();
        } else {
            loadData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // mMapView exists only once initMap has run, so this is skipped while the order list is
        // still loading.
        if (mMapView != null && mBaiduMap != null) {
            mMapView.onResume();
        }
    }

    //初始化数据
    private void initData() {
        getLatLng();
    }

    private void getLatLng() {
        latitude = CConfigure.obtainLatitude(rootAty);
        longitude = CConfigure.obtainLongitude(rootAty);
    }

    //加载地图标记
    private void loadData() {
        //装入数据
        socityWorkerOrderListRequestBody = new SocityWorkerOrderListRequestBody(rootAty, latitude, longitude, "", 0, "map");
        mElectricianService = rootAty.retrofit.create(ElectricianService.class);
        mWorkOrderOutputBeanCall = mElectricianService.doObtainWorkOrdersSociety(socityWorkerOrderListRequestBody);
        //回调 且 load data
        WorkerOrderListRetrofitCallback callback = new WorkerOrderListRetrofitCallback();
        // build is called on the callback before enqueue; the response arrives asynchronously and
        // onSuccessRequest then builds the map.
        callback.build();
        mWorkOrderOutputBeanCall.enqueue(callback);
    }

    private void initMap() {
        //默认坐标（杭州）
        double defaultLng = 120.219408;
        // The same default pair is repeated inline below, in runnableLocation and in addOverLay,
        // so changing the default means editing each place.
        double defaultLat = 30.213614;

        BaiduMapOptions mapOptions = new BaiduMapOptions();//设置地图基本属性
        mapOptions.compassEnabled(false);//指南针，默认开启，对应XML中配置为 BaiduMapOptions.compassEnabled
        mapOptions.zoomControlsEnabled(false);//默认开启，控制缩放控件对应XML中的 MapViewOptions.zoomControlsEnabled
        mapOptions.rotateGesturesEnabled(false);//旋转手势，默认开启，对应XML中的 BaiduMapOptions.rotateGesturesEnabled
        mapOptions.overlookingGesturesEnabled(false);//俯视手势，默认开启，对应XML中的 BaiduMapOptions.overlookingGesturesEnabled
        mapOptions.logoPosition(LogoPosition.logoPostionRightBottom);//百度地图Logo显示在右下角
        mapOptions.scaleControlPosition(new Point(0, 0));//比例尺控件的位置
        mapOptions.mapType(BaiduMap.MAP_TYPE_NORMAL);//地图类型普通地图

        //初始化地图视图
        mMapView = new TextureMapView(rootAty, mapOptions);
        mBaiduMap = mMapView.getMap();
        if (mBaiduMap != null && mMapView != null) {
            // The map view is created in code and added to this container rather than declared in
            // the layout.
            workOrderMapL.addView(mMapView);//add the view to the center container

            mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    // Markers are added only after the map reports loaded, by posting
                    // runnableLoadData to the handler.
                    rootAty.mHandler.post(runnableLoadData);
                }
            });

            //enable my location layer
            mBaiduMap.setMyLocationEnabled(true);
            //make center location is current position
            // 构造定位数据
            MyLocationData data = new MyLocationData.Builder()
                    .direction(0)//设定图标方向
                    .accuracy(0)//getRadius 获取定位精度，默认值0.0f
                    .latitude(TextUtils.isEmpty(CConfigure.obtainLatitude(rootAty)) ? 30.213614 : Double.parseDouble(CConfigure.obtainLatitude(rootAty)))
                    .longitude(TextUtils.isEmpty(CConfigure.obtainLongitude(rootAty)) ? 120.219408 : Double.parseDouble(CConfigure.obtainLongitude(rootAty)))
                    .build();
            // Each coordinate falls back separately: an empty stored latitude with a stored
            // longitude of 120.1 puts the dot at (30.213614, 120.1).
            mBaiduMap.setMyLocationData(data);
            // 设置定位图标
            mLocation = BitmapDescriptorFactory
                    .fromResource(R.drawable.bd_location_icon);
            // NORMAL mode with direction shown, using mLocation as the icon; mLocation is recycled
            // in onDestroy.
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, mLocation);
            mBaiduMap.setMyLocationConfigeration(config);
            //地图中心点
            LatLng centerPt = new LatLng(TextUtils.isEmpty(CConfigure.obtainLatitude(rootAty)) ? defaultLat : Double.parseDouble(CConfigure.obtainLatitude(rootAty)), TextUtils.isEmpty(CConfigure.obtainLongitude(rootAty)) ? defaultLng : Double.parseDouble(CConfigure.obtainLongitude(rootAty)));
            //初始化地图缩放大小
            MapStatus mMapStatus = new MapStatus.Builder().target(centerPt).zoom(14).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            // Zoom 14 is only the starting view; addOverLay later animates to bounds around all
            // markers.
            mBaiduMap.setMapStatus(mMapStatusUpdate);

            //Marker click event
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    //如果之前有Info那么即销毁
                    if (infoWindow != null) {
                        // Keeps a single info window on screen by hiding the previous one before
                        // building the next.
                        mBaiduMap.hideInfoWindow();
                    }
                    //获取marker中的bundle
                    Bundle bundle = marker.getExtraInfo();
                    // Markers carry their WorkOrderBean under "workOrder", set in addOverLay; a
                    // marker lacking it shows nothing, but the click is still consumed.
                    if (bundle != null) {
                        final WorkOrderBean workOrder = (WorkOrderBean) bundle.getSerializable("workOrder");
                        if (workOrder != null) {
                            // Double.parseDouble throws NumberFormatException if the bean's
                            // latitude or longitude is not a numeric string.
                            LatLng latlng = new LatLng(Double.parseDouble(workOrder.latitude), Double.parseDouble(workOrder.longitude));
                            // Starts from the current map status, so zoom is kept and only the
                            // center moves to the marker.
                            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(mBaiduMap.getMapStatus()).target(latlng).build());
                            mBaiduMap.animateMapStatus(msu);
                            // A fresh popView is inflated on every marker click and overwrites the
                            // field.
                            popView = LayoutInflater.from(rootAty).inflate(
                                    R.layout.workorder_info_view, null);
                            TextView workOrderName = (TextView) popView.findViewById(R.id.workOrderName);
                            TextView workOrderCost = (TextView) popView.findViewById(R.id.workOrderCost);
                            TextView workOrderPublish = (TextView) popView.findViewById(R.id.workOrderPublish);
                            RelativeLayout toWorkOrderL = (RelativeLayout) popView.findViewById(R.id.toWorkOrderL);
                            //view中的数据赋值
                            workOrderName.setText(workOrder.getTitle());
                            workOrderCost.setText(workOrder.getFee());
                            workOrderPublish.setText(workOrder.getPubTime());
                            //点击信息窗口，跳到工单抢单页面
                            toWorkOrderL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Packs the order id, FROM_INDEX, an empty string and the
                                    // order status, and passes them to WorkOrderTakeActivity under
                                    // the key "order".
                                    TakeAndDetailOrderBean orderBean = new TakeAndDetailOrderBean(workOrder.getOrderId(), WorkOrderTakeActivity.FROM_INDEX, "", workOrder.getStatus());
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("order", orderBean);
                                    ActivityUtils.getInstance().showActivity(rootAty, WorkOrderTakeActivity.class, bundle);
                                }
                            });
                            //将经纬度变成点
                            LatLng latLng = new LatLng(Double.parseDouble(workOrder.getLatitude()), Double.parseDouble(workOrder.getLongitude()));
                            //创建infoWindow, 传入自定义View,位置（地理坐标）,y轴偏移
                            infoWindow = new InfoWindow(popView, latLng, -100);
                            // The window is anchored at the order's position with a y offset of
                            // -100.
                            mBaiduMap.showInfoWindow(infoWindow);
                            //点击infoWindow以外的区域，将popView隐藏
                            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                                @Override
                                public void onMapClick(LatLng latLng) {
                                    if (infoWindow != null) {
                                        mBaiduMap.hideInfoWindow();
                                    }
                                }

                                @Override
                                public boolean onMapPoiClick(MapPoi mapPoi) {
                                    // Returning false leaves POI taps unhandled by this listener.
                                    return false;
                                }
                            });
                        }
                    }
                    // Returning true reports the marker click as handled.
                    return true;
                }
            });
        }
    }

    /**
     * Both paths that build the map set datas before initMap registers the load callback, so this
     * runnable sees the loaded list; an empty list only shows a toast.
     */
    Runnable runnableLoadData = new Runnable() {
        @Override
        public void run() {
            if (datas != null && datas.size() > 0) {
                addOverLay(datas);
            } else {
                ToastUtils.showShortToast(rootAty, CommonUtils.obtainString(rootAty.resources, R.string.workorder_map_nodata));
            }

        }
    };

    Runnable runnableLocation = new Runnable() {
        @Override
        public void run() {
            // Does nothing until initMap has created mBaiduMap.
            if (mBaiduMap != null) {
                locationUtil = new LocationUtils();
                locationUtil.setListener(new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        try {
                            locationBean = new LocationBean();
                            //receive location detail and check null or empty
                            if (bdLocation != null && bdLocation.hasAddr()) {
                                locationBean.latitude = bdLocation.getLatitude();
                                locationBean.longitude = bdLocation.getLongitude();
                                locationBean.address = bdLocation.getAddress();
                            } else {
                                Address address = new Address.Builder().city("杭州").build();
                                //dafault data: Hangzhou
                                locationBean.latitude = 30.213614;
                                locationBean.longitude = 120.219408;
                                locationBean.address = address;
                            }
                            // 构造定位数据
                            MyLocationData data = new MyLocationData.Builder()
                                    .direction(0)//设定图标方向
                                    .accuracy(0)//getRadius 获取定位精度，默认值0.0f
                                    .latitude(locationBean.latitude)
                                    .longitude(locationBean.longitude)
                                    .build();
                            // 设置定位数据
                            mBaiduMap.setMyLocationData(data);
                            //save location info
                            CConfigure.saveLocation(rootAty, locationBean);
                            //移动地图中心到当前位置
                            LatLng latlng = new LatLng(locationBean.latitude, locationBean.longitude);
                            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(mBaiduMap.getMapStatus()).target(latlng).build());
                            // Animates from the current status, so the zoom level is kept while
                            // the center moves.
                            mBaiduMap.animateMapStatus(msu);
                        } finally {
                            // Stopping after the first result makes each tap a single fix; the
                            // finally also re-enables the button if building or saving the
                            // location throws.
                            if (locationUtil != null) {
                                locationUtil.stop();
                            }
                            locaionBtnL.setEnabled(true);
                        }
                    }
                });
                locationUtil.start(rootAty);
            }
        }
    };

    Runnable runnableToList = new Runnable() {
        @Override
        public void run() {
            // Nothing is posted if setEventBus was never called.
            if (eventBus != null) {
                Bundle bundle = new Bundle();
                // The cast assumes the list is Serializable; the starting ArrayList is, and the
                // server list is passed as received.
                bundle.putSerializable("datas", (Serializable) datas);
                eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.SWITCH_LIST, bundle));
            }

        }
    };

    /**
     * loadingWorkOrders
     *
     * @param workorders
     */
    private void addOverLay(List<WorkOrderBean> workorders) {
        if (mBaiduMap != null) {
            // clear removes every overlay, including earlier markers, so each call redraws from
            // scratch instead of stacking markers.
            mBaiduMap.clear();
            if (workorders != null && workorders.size() != 0) {
                // The bounds grow to include each order and the user's point: orders at (30.20,
                // 120.20) and (30.25, 120.25) with the user at (30.21, 120.30) give a box from
                // (30.20, 120.20) to (30.25, 120.30).
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                //获取data中的工单和经纬度，将标记覆盖到图上
                for (int i = 0; i < workorders.size(); i++) {
                    WorkOrderBean workOrder = workorders.get(i);
                    //将经纬度变成点
                    LatLng latLng = new LatLng(Double.parseDouble(workOrder.getLatitude()), Double.parseDouble(workOrder.getLongitude()));
                    // 构建Marker图标
                    mMarker = BitmapDescriptorFactory
                            .fromResource(R.drawable.marker);
                    // 构建MarkerOption，用于在地图上添加Marker
                    MarkerOptions option = new MarkerOptions()
                            .position(latLng)
                            .icon(mMarker)
                            .zIndex(i);
                    //在地图上添加Marker, 并显示
                    Marker marker = (Marker) mBaiduMap.addOverlay(option);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("workOrder", workOrder);
                    // This bundle is what the marker click listener reads back under the same
                    // "workOrder" key.
                    marker.setExtraInfo(bundle);
                    //expand area to contain all overlays
                    builder.include(latLng);
                }

                //add myself location
                double myLocLatitude = TextUtils.isEmpty(CConfigure.obtainLatitude(rootAty)) ? 30.213614 : Double.parseDouble(CConfigure.obtainLatitude(rootAty));
                double myLocLngitude = TextUtils.isEmpty(CConfigure.obtainLongitude(rootAty)) ? 120.219408 : Double.parseDouble(CConfigure.obtainLongitude(rootAty));
                LatLng myLoc = new LatLng(myLocLatitude, myLocLngitude);
                builder.include(myLoc);//add myself point
                LatLngBounds bounds = builder.build();
                // Fits the camera to the box, so the zoom is chosen from how far apart the orders
                // and the user are.
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(bounds);
                mBaiduMap.animateMapStatus(msu);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending location request and removes all three runnables, so none runs after
        // the fragment is destroyed.
        if (locationUtil != null) {
            locationUtil.stop();
        }
        if (rootAty.mHandler != null) {
            rootAty.mHandler.removeCallbacks(runnableLoadData);
            rootAty.mHandler.removeCallbacks(runnableLocation);
            rootAty.mHandler.removeCallbacks(runnableToList);
        }
        if (locationView != null) {
            locationView = null;
        }
        // The two bitmap descriptors are recycled here.
        if (mMarker != null) {
            mMarker.recycle();//free bitmap
        }
        if (mLocation != null) {
            mLocation.recycle();
        }
        if (popView != null) {
            popView = null;
        }
        if (infoWindow != null) {
            infoWindow = null;
        }
        // The map is destroyed and cleared, and the container emptied, before ButterKnife.unbind
        // nulls the bound fields.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.clear();//clear map
        }
        if (workOrderMapL != null) {
            workOrderMapL.removeAllViews();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after destroying, so onResume skips the map until initMap creates a new one.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference taken in onAttach.
        rootAty = null;
    }

    /**
     * callback for loading the work orders shown on the map
     */
    private class WorkerOrderListRetrofitCallback extends RetrofitCallback<WorkOrderOutputBean> {

        @Override
        public void onSuccessRequest(Response<WorkOrderOutputBean> response) {
            // Replaces datas with the server list and builds the map; markers follow once the map
            // reports loaded.
            datas = response.body().workOrders;
            initMap();
        }

        @Override
        public void onFailRequest(String message) {
            // Concatenating with "" turns a null message into the text "null".
            ToastUtils.showShortToast(rootAty, "" + message);
        }

        @Override
        public View getViewParent() {
            // These getters give RetrofitCallback the host's header view, the pending call, the
            // activity and its progress dialog.
            return rootAty.mHeadCustomeView;
        }

        @Override
        public Call<WorkOrderOutputBean> getCall() {
            return mWorkOrderOutputBeanCall;
        }

        @Override
        public Activity getActivity() {
            return rootAty;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return rootAty.progressDialog;
        }
    }
}
