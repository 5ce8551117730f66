/*
 * Displays one work order with its ordering company and a small location map, plus one action
 * whose kind depends on how the screen was opened. initTitle reads the TakeAndDetailOrderBean that
 * onCreate takes from the intent extra "order". If its from value equals FROM_INDEX, it requests
 * the society detail and wires the button to take the order. Otherwise it requests the plain
 * detail and chooses the button by order status. Each detail handler fills the views, keeps its
 * body in result or orderDetailBean, and posts runnableLoadMap. A successful take or cancel closes
 * the screen and posts a list refresh event.
 */
package com.obrotro.pscp.electrician.ui.society;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.CompanyBean;
import com.obrotro.pscp.electrician.bean.LocationBean;
import com.obrotro.pscp.electrician.bean.MapNaviBean;
import com.obrotro.pscp.electrician.bean.WorkOrderDetail;
import com.obrotro.pscp.electrician.bean.TakeAndDetailOrderBean;
import com.obrotro.pscp.electrician.bean.WorkOrderDetail;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.WorkOrderOpIDRequestBody;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.RetrofitUtil;
import com.obrotro.pscp.electrician.retrofit.service.ElectricianService;
import com.obrotro.pscp.electrician.ui.workorder.MapNaviActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.LocationUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uses retrofit, resources, mHandler, progressDialog and eventBus inherited from BaseActivity.
 * retrofit is created in onCreate only when the base class has left it null, and
 * mElectricianService is built from it.
 */
public class WorkOrderTakeActivity extends BaseActivity {

    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.workOrderName)
    TextView workOrderName;
    @Bind(R.id.textWorkAddress)
    TextView textWorkAddress;
    @Bind(R.id.workOrderPublishTime)
    TextView workOrderPublishTime;
    @Bind(R.id.workOrderNo)
    TextView workOrderNo;
    @Bind(R.id.workOrderCost)
    TextView workOrderCost;
    @Bind(R.id.workOrderWorkTime)
    TextView workOrderWorkTime;
    @Bind(R.id.workOrderTitle)
    TextView workOrderTitle;
    @Bind(R.id.overhaulDescArrow)
    ImageView overhaulDescArrow;
    @Bind(R.id.harmfulFactorsArrow)
    ImageView harmfulFactorsArrow;
    @Bind(R.id.safetyMeasuresArrow)
    ImageView safetyMeasuresArrow;
    @Bind(R.id.carryEquipmentArrow)
    ImageView carryEquipmentArrow;
    @Bind(R.id.orderCompanyArrow)
    ImageView orderCompanyArrow;
    @Bind(R.id.orderCompanyName)
    TextView orderCompanyName;
    @Bind(R.id.orderCompanyLeader)
    TextView orderCompanyLeader;
    @Bind(R.id.orderCompanyPhone)
    TextView orderCompanyPhone;
    @Bind(R.id.ownerCompanyArrow)
    ImageView ownerCompanyArrow;
    @Bind(R.id.ownerCompanyName)
    TextView ownerCompanyName;
    @Bind(R.id.ownerCompanyLeader)
    TextView ownerCompanyLeader;
    @Bind(R.id.ownerCompanyPhone)
    TextView ownerCompanyPhone;
    @Bind(R.id.ownerCompanyAddress)
    TextView ownerCompanyAddress;
    @Bind(R.id.workOrderDetailArrow)
    ImageView workOrderDetailArrow;
    @Bind(R.id.workOrderDetailT)
    TextView workOrderDetailT;
    /**
     * Outer scroller. The map's touch listener stops it from intercepting while a finger is down
     * on the map and lets it intercept again on release.
     */
    @Bind(R.id.workOrderScrollL)
    NestedScrollView workOrderScrollL;
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.rightBarText01)
    TextView rightBarText01;
    @Bind(R.id.rightBarText02)
    TextView rightBarText02;
    @Bind(R.id.rightBar01L)
    RelativeLayout rightBar01L;
    @Bind(R.id.rightBarTextL)
    LinearLayout rightBarTextL;
    @Bind(R.id.rightBar02L)
    RelativeLayout rightBar02L;
    @Bind(R.id.rightBar03L)
    RelativeLayout rightBar03L;
    @Bind(R.id.workOrderType)
    TextView workOrderType;
    /**
     * Empty container that runnableLoadMap fills with a TextureMapView once detail data has
     * arrived.
     */
    @Bind(R.id.workOrderMap)
    LinearLayout workOrderMap;
    @Bind(R.id.evaluationContentL)
    LinearLayout evaluationContentL;
    @Bind(R.id.overhaulDescContentL)
    RelativeLayout overhaulDescContentL;
    @Bind(R.id.harmfulFactorsContentL)
    RelativeLayout harmfulFactorsContentL;
    @Bind(R.id.safetyMeasuresContentL)
    RelativeLayout safetyMeasuresContentL;
    @Bind(R.id.carryEquipmentContentL)
    RelativeLayout carryEquipmentContentL;
    @Bind(R.id.orderCompanyContentL)
    RelativeLayout orderCompanyContentL;
    @Bind(R.id.ownerCompanyContentL)
    RelativeLayout ownerCompanyContentL;
    @Bind(R.id.workOrderDetailContentL)
    RelativeLayout workOrderDetailContentL;
    @Bind(R.id.overhaulDescL)
    LinearLayout overhaulDescL;
    @Bind(R.id.harmfulFactorsL)
    LinearLayout harmfulFactorsL;
    @Bind(R.id.safetyMeasuresL)
    LinearLayout safetyMeasuresL;
    @Bind(R.id.carryEquipmentL)
    LinearLayout carryEquipmentL;
    @Bind(R.id.orderCompanyL)
    LinearLayout orderCompanyL;
    @Bind(R.id.ownerCompanyL)
    LinearLayout ownerCompanyL;
    @Bind(R.id.workOrderDetailL)
    LinearLayout workOrderDetailL;
    /**
     * Label of the single action button; initTitle sets it to the take wording or the cancel
     * wording.
     */
    @Bind(R.id.commonBtn)
    TextView mCommonBtn;
    @Bind(R.id.btnL)
    RelativeLayout mBtnL;
    /**
     * Hidden in FROM_INDEX mode; in the other mode it shows the bean's message text.
     */
    @Bind(R.id.tontactPhone)
    TextView tontactPhone;
    /**
     * mBaiduMap and mMapView are null until runnableLoadMap runs and again after onDestroy, so
     * every lifecycle forward checks mMapView first.
     */
    private BaiduMap mBaiduMap;
    private TextureMapView mMapView;
    /**
     * Body of the plain detail request, stored by WorkDetailCallback; runnableLoadMap and the
     * marker click read it when not in FROM_INDEX mode.
     */
    private WorkOrderDetailBean orderDetailBean;
    /**
     * Body of the society detail request, stored by setData; read instead of orderDetailBean in
     * FROM_INDEX mode.
     */
    private WorkOrderDetailOutputBean result;
    private LocationBean locationBean;
    private LocationUtils locationUtil;
    /**
     * Starts as the id from the intent bean and is replaced by the id in the loaded detail. The
     * take and cancel requests send whatever value it holds at click time.
     */
    private String orderId;
    // 路线规划
    private RoutePlanSearch routePlan;
    private ElectricianService mElectricianService;

    //进入该页面的资源名
    public static final String FROM_INDEX = "from_index";
    /**
     * initTitle compares the from value only with FROM_INDEX. Any other value, including this one,
     * null or empty, takes the status-driven branch.
     */
    public static final String FROM_ORDER = "from_order";
    /**
     * Each request's Call is kept in a field because the matching callback hands it back through
     * getCall. A new request of the same kind replaces it.
     */
    private Call<BaseBean> mBaseBeanCall;
    private Call<WorkOrderDetailBean> mWorkOrderDetailBeanCall;
    private Call<BaseBean> mTakeOrderCall;
    private Call<WorkOrderDetailOutputBean> mWorkOrderDetailOutputBeanCall;
    /**
     * May be null when the extra is absent, in which case initTitle starts no request.
     * runnableLoadMap and the marker click read it without a null check and are only reached after
     * such a request.
     */
    private TakeAndDetailOrderBean mTakeAndDetailOrderBean;

    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        // Bound by the generated binder to leftBarL; closing goes through ActivityUtils, the same
        // path the back key takes in onKeyDown.
        ActivityUtils.getInstance().closeSelf(WorkOrderTakeActivity.this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. setContentView must come before ButterKnife.bind so the ids exist,
        // the bean must be read before initTitle because it selects the mode, and retrofit must
        // exist before initTitle calls retrofit.create.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_workorder_take);
        ButterKnife.bind(this);
        mTakeAndDetailOrderBean = (TakeAndDetailOrderBean) getIntent().getSerializableExtra("order");
        if (retrofit == null) {
            retrofit = RetrofitUtil.obtainRetrofit();
        }
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        // The toolbar's own title is blanked because barTitle shows the title text, and the
        // navigation icon is removed because leftBarL handles going back.
        toolBar.setTitle("");
        barTitle.setText(resources.getString(R.string.workorder_detail_tag));
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.bar_back));
        toolBar.setNavigationIcon(null);
        // Hides rightBar01L and rightBarTextL; of the section bodies, only the ordering company
        // and work-order detail start visible.
        rightBar01L.setVisibility(View.GONE);
        rightBarTextL.setVisibility(View.GONE);
        orderCompanyContentL.setVisibility(View.VISIBLE);
        workOrderDetailContentL.setVisibility(View.VISIBLE);
        // Created before the branch because both request paths and the later take and cancel calls
        // use mElectricianService.
        mElectricianService = retrofit.create(ElectricianService.class);

        if (mTakeAndDetailOrderBean != null) {
            orderId = mTakeAndDetailOrderBean.getOrderId();
            // TextUtils.isEmpty guards the equals call, so a null from value never throws here and
            // simply selects the else branch.
            if (!TextUtils.isEmpty(mTakeAndDetailOrderBean.getFrom()) && mTakeAndDetailOrderBean.getFrom().equals(FROM_INDEX)) {

                tontactPhone.setVisibility(View.GONE);
                mBtnL.setVisibility(View.VISIBLE);
                // Button label for taking the order; its click goes to startTakeOrder.
                mCommonBtn.setText("接单");
                mBtnL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startTakeOrder();
                    }
                });
                // With an empty id, only a no-data toast is shown: no request is made and the map
                // is never loaded.
                if (!TextUtils.isEmpty(orderId)) {
                    getWorkOrderTakeDetail(orderId);
                } else {
                    ToastUtils.showShortToast(this, CommonUtils.obtainString(resources, R.string.nodata));
                }
            } else {
                tontactPhone.setVisibility(View.VISIBLE);
                // Appending "" means a null message is shown as the text null instead of throwing.
                tontactPhone.setText(mTakeAndDetailOrderBean.getMessage() + "");
                // The status chooses the button: ORDER_CANCEL and ORDER_NOT hide it,
                // ORDER_WAIT_CONFIRM shows the cancel button, and any other status leaves mBtnL as
                // the layout defines it.
                Integer statue = mTakeAndDetailOrderBean.getStatue();
                // The detail request is started before the status branch and, unlike the
                // FROM_INDEX branch, without checking orderId for emptiness.
                getWorkOrderDetail(orderId);
                if (statue == Const.ORDER_STATUE.ORDER_CANCEL) {
                    mBtnL.setVisibility(View.GONE);
                } else if (statue == Const.ORDER_STATUE.ORDER_WAIT_CONFIRM) {
                    mBtnL.setVisibility(View.VISIBLE);
                    // Button label for cancelling; the click opens a confirmation before any
                    // request is sent.
                    mCommonBtn.setText("取消订单");
                    mBtnL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrder();
                        }
                    });
                } else if (statue == Const.ORDER_STATUE.ORDER_NOT) {
                    mBtnL.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mMapView exists only after runnableLoadMap has run, so early resumes and pauses skip it.
        // When it exists, the map view receives these calls so it follows the activity's
        // lifecycle.
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    /**
     * 获得订单详情
     */
    private void getWorkOrderDetail(String orderId) {
        // Builds the request from this activity and the id, recreates mElectricianService from
        // retrofit, and enqueues. WorkDetailCallback then fills the views and posts
        // runnableLoadMap.
        WorkOrderOpIDRequestBody detailRequestBody = new WorkOrderOpIDRequestBody(this, orderId);
        mElectricianService = retrofit.create(ElectricianService.class);
        mWorkOrderDetailBeanCall = mElectricianService.doObtainWorkOrderDetail(detailRequestBody);
        WorkDetailCallback callback = new WorkDetailCallback();
        // As in every request path here, build() is called on the callback before enqueue.
        callback.build();
        mWorkOrderDetailBeanCall.enqueue(callback);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // The request is sent only from the callback attached to the confirm label. The other
        // button is given a null listener, so it sends nothing.
        XMessage.confirm(this, "是否取消订单？", "取消", null, "确认", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                WorkOrderOpIDRequestBody cancelRequest = new WorkOrderOpIDRequestBody(WorkOrderTakeActivity.this, orderId);
                // mBaseBeanCall is assigned before enqueue because WorkOrderCancelRetrofitCallback
                // returns it from getCall.
                mBaseBeanCall = mElectricianService.doElectricianCancle(cancelRequest);
                WorkOrderCancelRetrofitCallback callback = new WorkOrderCancelRetrofitCallback();
                callback.build();
                mBaseBeanCall.enqueue(callback);
            }
        });

    }

    /**
     * Requests the society variant of the detail for FROM_INDEX mode; its
     * WorkOrderDetailOutputBean reply reaches setData through WorkDetailRetrofitCallback.
     */
    private void getWorkOrderTakeDetail(String orderId) {
        WorkOrderOpIDRequestBody detailRequestBody = new WorkOrderOpIDRequestBody(this, orderId);
        mWorkOrderDetailOutputBeanCall = mElectricianService.doObtainWorkOrderDetailSociety(detailRequestBody);
        WorkDetailRetrofitCallback callback = new WorkDetailRetrofitCallback();
        callback.build();
        mWorkOrderDetailOutputBeanCall.enqueue(callback);
    }

    /**
     * 初始化填充订单详情数据
     */
    private void setData(WorkOrderDetailOutputBean resultBean) {

        // A null body is ignored. result is kept even when the detail or company info is missing,
        // but then no view is filled and the map is not loaded.
        if (resultBean != null) {
            result = resultBean;
            // This local orderDetailBean is a different variable from the field of that name, so
            // the field set by WorkDetailCallback is left as it was.
            WorkOrderDetail orderDetailBean = result.orderDetail;
            CompanyBean companyBean = result.companyInfo;
            if (orderDetailBean != null && companyBean != null) {
                textWorkAddress.setText("" + orderDetailBean.getAddress());
                workOrderTitle.setText("" + orderDetailBean.getTitle());
                workOrderName.setText("" + orderDetailBean.getName());
                workOrderNo.setText("" + orderDetailBean.getOrderId());
                workOrderType.setText("" + orderDetailBean.getTypeName());
                workOrderCost.setText("" + orderDetailBean.getFee());
                workOrderWorkTime.setText("" + orderDetailBean.getWorkTime());
                workOrderPublishTime.setText("" + orderDetailBean.getPubTime());

                orderCompanyName.setText("" + companyBean.getName());
                orderCompanyLeader.setText("" + companyBean.getLeader());
                orderCompanyPhone.setText("" + companyBean.getContactTel());

                workOrderDetailT.setText("" + orderDetailBean.getContent());
                // orderId takes the server's id, so a later take request sends it.
                orderId = orderDetailBean.getOrderId();
                // The map is built through mHandler, which queues runnableLoadMap to run after
                // this callback returns; onDestroy removes it if it is still pending.
                mHandler.post(runnableLoadMap);
            }

        }

    }

    /**
     * 在地图显示坐标
     */
    Runnable runnableLoadMap = new Runnable() {
        @Override
        public void run() {
            // Compass, zoom controls and all gestures are disabled, so the map is a static preview
            // whose only interaction is tapping the marker.
            BaiduMapOptions mapOptions = new BaiduMapOptions();
            mapOptions.compassEnabled(false);
            mapOptions.zoomControlsEnabled(false);
            mapOptions.rotateGesturesEnabled(false);
            mapOptions.overlookingGesturesEnabled(false);
            mapOptions.scrollGesturesEnabled(false);
            mapOptions.zoomGesturesEnabled(false);
            mapOptions.logoPosition(LogoPosition.logoPostionRightBottom);
            mapOptions.scaleControlPosition(new Point(0, 0));
            mapOptions.mapType(BaiduMap.MAP_TYPE_NORMAL);
            // A new map view is created and added to workOrderMap each time this runs, before the
            // data checks below, so an early return still leaves an empty map in place.
            mMapView = new TextureMapView(WorkOrderTakeActivity.this, mapOptions);
            mBaiduMap = mMapView.getMap();
            workOrderMap.addView(mMapView);
            LatLng markerPoint;
            // Same mode test as initTitle, selecting which stored response supplies the
            // coordinates.
            if (!TextUtils.isEmpty(mTakeAndDetailOrderBean.getFrom()) && mTakeAndDetailOrderBean.getFrom().equals(FROM_INDEX)) {
                if (result == null || result.orderDetail == null) {
                    return;
                }
                // Coordinates arrive as strings; parseDouble throws on a null or non-numeric
                // value.
                markerPoint = new LatLng(Double.parseDouble(result.orderDetail.getLatitude()), Double.parseDouble(result.orderDetail.getLongitude()));
            } else {
                if (orderDetailBean == null || orderDetailBean.orderDetail == null) {
                    return;
                }
                markerPoint = new LatLng(Double.parseDouble(orderDetailBean.orderDetail.getLatitude()), Double.parseDouble(orderDetailBean.orderDetail.getLongitude()));
            }
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.marker);
            OverlayOptions option = new MarkerOptions().position(markerPoint).icon(bitmap);
            mBaiduMap.addOverlay(option);

            MapStatus mMapStatus = new MapStatus.Builder().target(markerPoint).zoom(14).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);

            // The listener goes on the map view's first child. Any touch other than ACTION_UP asks
            // workOrderScrollL not to intercept, and ACTION_UP releases it; returning false lets
            // the map still handle the event.
            View v = mMapView.getChildAt(0);
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        workOrderScrollL.requestDisallowInterceptTouchEvent(false);
                    } else {
                        workOrderScrollL.requestDisallowInterceptTouchEvent(true);
                    }
                    return false;

                }

            });
            // Tapping the marker copies address, coordinates, fee, title, name and publish time
            // into a MapNaviBean, taken from the same response that placed the marker. Returning
            // true marks the tap as handled.
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    MapNaviBean mapNaviBean = new MapNaviBean();
                    if (!TextUtils.isEmpty(mTakeAndDetailOrderBean.getFrom()) && mTakeAndDetailOrderBean.getFrom().equals(FROM_INDEX)) {
                        mapNaviBean.setAddress(result.orderDetail.getAddress());
                        mapNaviBean.setLatitude(result.orderDetail.getLatitude());
                        mapNaviBean.setLongitude(result.orderDetail.getLongitude());
                        mapNaviBean.setFee(result.orderDetail.getFee());
                        mapNaviBean.setTitle(result.orderDetail.getTitle());
                        mapNaviBean.setName(result.orderDetail.getName());
                        mapNaviBean.setPubTime(result.orderDetail.getPubTime());
                    } else {

                        mapNaviBean.setAddress(orderDetailBean.orderDetail.getAddress());
                        mapNaviBean.setLatitude(orderDetailBean.orderDetail.getLatitude());
                        mapNaviBean.setLongitude(orderDetailBean.orderDetail.getLongitude());
                        mapNaviBean.setFee(orderDetailBean.orderDetail.getFee());
                        mapNaviBean.setName(orderDetailBean.orderDetail.getName());
                        mapNaviBean.setTitle(orderDetailBean.orderDetail.getTitle());
                        mapNaviBean.setPubTime(orderDetailBean.orderDetail.getPubTime());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("map", mapNaviBean);
                    // The bean travels as a Parcelable under the key map, and the zoomin and
                    // zoomout resources animate the transition.
                    ActivityUtils.getInstance().showActivityAnima(WorkOrderTakeActivity.this, MapNaviActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
                    return true;
                }
            });
        }
    };

    /**
     * Sends whatever orderId holds at click time, normally the id setData took from the society
     * detail.
     */
    private void startTakeOrder() {
        WorkOrderOpIDRequestBody requestBody = new WorkOrderOpIDRequestBody(this, orderId);
        mTakeOrderCall = mElectricianService.doWorkOrderTakeSociety(requestBody);
        TakeOrderRetrofitCallback callback = new TakeOrderRetrofitCallback();
        callback.build();
        mTakeOrderCall.enqueue(callback);
    }

    @Override
    public void initContent() {
        // Seeds each section arrow's tag with an integer state: 0 for the first five and 1 for
        // owner company and work-order detail. Nothing else in this class reads or changes the
        // tags.
        overhaulDescArrow.setTag(0);
        harmfulFactorsArrow.setTag(0);
        safetyMeasuresArrow.setTag(0);
        carryEquipmentArrow.setTag(0);
        orderCompanyArrow.setTag(0);
        ownerCompanyArrow.setTag(1);
        workOrderDetailArrow.setTag(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down closes through ActivityUtils, like the toolbar's back area; the event
        // is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityUtils.getInstance().closeSelf(WorkOrderTakeActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs in this order. A pending runnableLoadMap is removed so it cannot add a map
        // after teardown, then the map view is destroyed and dropped, then locationUtil is stopped
        // if set. Views are unbound last.
        super.onDestroy();
        if (mHandler != null)
            mHandler.removeCallbacks(runnableLoadMap);
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
            mBaiduMap = null;
        }
        if (locationUtil != null) {
            locationUtil.stop();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Handles the plain detail reply. It stores the body in orderDetailBean, fills the views only
     * when both the detail and compayInfo are present, then posts runnableLoadMap.
     */
    private class WorkDetailCallback extends RetrofitCallback<WorkOrderDetailBean> {

        @Override
        public void onSuccessRequest(Response<WorkOrderDetailBean> response) {
            // Assigned before the null check, so a null body clears any earlier value and nothing
            // is shown.
            orderDetailBean = response.body();
            if (orderDetailBean == null) {
                return;
            }
            WorkOrderDetail detail = orderDetailBean.orderDetail;
            CompanyBean companyBean = orderDetailBean.compayInfo;
            if (detail != null && companyBean != null) {
                workOrderName.setText("" + detail.getName());
                workOrderType.setText("" + detail.getTypeName());
                textWorkAddress.setText("" + detail.getAddress());
                workOrderTitle.setText("" + detail.getTitle());
                workOrderNo.setText("" + detail.getOrderId());
                workOrderCost.setText("" + detail.getFee());
                workOrderWorkTime.setText("" + detail.getWorkTime());
                workOrderPublishTime.setText("" + detail.getPubTime());
                workOrderType.setText("" + detail.getTypeName());

                orderCompanyName.setText("" + companyBean.getName());
                orderCompanyLeader.setText("" + companyBean.getLeader());
                orderCompanyPhone.setText("" + companyBean.getContactTel());

                workOrderDetailT.setText("" + detail.getContent());
                // As in setData, orderId takes the server's id, which a later cancel request
                // sends.
                orderId = detail.getOrderId();
                mHandler.post(runnableLoadMap);

            }

        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(WorkOrderTakeActivity.this, message + "");

        }

        /**
         * These four accessors give RetrofitCallback the anchor view, the call just enqueued, the
         * activity and the shared progressDialog.
         */
        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public Call<WorkOrderDetailBean> getCall() {
            return mWorkOrderDetailBeanCall;
        }

        @Override
        public Activity getActivity() {
            return WorkOrderTakeActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }


    /**
     * Handles the cancel reply. On success it shows a toast, closes the screen through
     * ActivityUtils, then posts REFRESH_ORDER_LIST so an order list can reload; on failure it only
     * shows the message in a toast.
     */
    private class WorkOrderCancelRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast(WorkOrderTakeActivity.this, "订单已取消");
            ActivityUtils.getInstance().closeSelf(WorkOrderTakeActivity.this);
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_ORDER_LIST));
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(WorkOrderTakeActivity.this, message + "");
        }

        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public Call<BaseBean> getCall() {
            return mBaseBeanCall;
        }

        @Override
        public Activity getActivity() {
            return WorkOrderTakeActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    /**
     * Handles the society detail reply. The body, possibly null, goes straight to setData, which
     * does the checks.
     */
    private class WorkDetailRetrofitCallback extends RetrofitCallback<WorkOrderDetailOutputBean> {

        @Override
        public void onSuccessRequest(Response<WorkOrderDetailOutputBean> response) {
            setData(response.body());
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(WorkOrderTakeActivity.this, message + "");
        }

        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public Call<WorkOrderDetailOutputBean> getCall() {
            return mWorkOrderDetailOutputBeanCall;
        }

        @Override
        public Activity getActivity() {
            return WorkOrderTakeActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    /**
     * Handles the take reply in the same pattern as the cancel callback. On success it shows a
     * toast, closes the screen, then posts REFRESH_ORDER_LIST; on failure it shows the message in
     * a toast.
     */
    private class TakeOrderRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast(WorkOrderTakeActivity.this, "接单成功");
            ActivityUtils.getInstance().closeSelf(WorkOrderTakeActivity.this);
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_ORDER_LIST));
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(WorkOrderTakeActivity.this, message + "");
        }

        @Override
        public View getViewParent() {
            return toolBar;
        }

        @Override
        public Call<BaseBean> getCall() {
            return mTakeOrderCall;
        }

        @Override
        public Activity getActivity() {
            return WorkOrderTakeActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }
}
