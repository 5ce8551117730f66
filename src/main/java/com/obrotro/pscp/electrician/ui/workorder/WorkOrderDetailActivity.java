/*
 * Shows a single work order for an electrician, loads it by ID, and offers the actions that fit
 * its status and the user's role. onCreate reads the order ID and the view type from the intent.
 * initTitle picks the role, and initContent posts runnableLoadData, which sends the detail
 * request. On success, WorkDetailRetrofitCallback hands the body to setData, which fills the
 * views, rebuilds the toolbar and bottom buttons through setActionBarStatue and setBottomMenu,
 * then posts runnableLoadMap to draw the site marker. Each action sends its request through the
 * shared mBaseBeanCall; a successful action closes the screen and posts a REFRESH_ORDER_LIST
 * event.
 */
package com.obrotro.pscp.electrician.ui.workorder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.CheckOption;
import com.obrotro.pscp.electrician.bean.CommentBean;
import com.obrotro.pscp.electrician.bean.CompanyBean;
import com.obrotro.pscp.electrician.bean.CustmerBean;
import com.obrotro.pscp.electrician.bean.DefectRecordList;
import com.obrotro.pscp.electrician.bean.EvaluateInfoBean;
import com.obrotro.pscp.electrician.bean.MapNaviBean;
import com.obrotro.pscp.electrician.bean.MutiLineWorkOrderdetailBean;
import com.obrotro.pscp.electrician.bean.SettlementInfo;
import com.obrotro.pscp.electrician.bean.WorkOrderDetail;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;
import com.obrotro.pscp.electrician.bean.requestbody.ElectricianSettlementRequest;
import com.obrotro.pscp.electrician.bean.requestbody.EndWorkOrderRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.StartWorkOrderRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.WorkOrderOpIDRequestBody;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.net.JSONUtil;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.ElectricianService;
import com.obrotro.pscp.electrician.ui.record.kancha.KanchaListActivity;
import com.obrotro.pscp.electrician.ui.record.quexian.QuexianListActivity;
import com.obrotro.pscp.electrician.ui.record.quexian.QuexianRepairDetailActivity;
import com.obrotro.pscp.electrician.ui.record.quexian.model.QuexianListAdapter;
import com.obrotro.pscp.electrician.ui.record.xiushi.XiushiListActivity;
import com.obrotro.pscp.electrician.ui.record.xunshi.XunshiListActivity;
import com.obrotro.pscp.electrician.ui.society.WorkOrderCommentFragment;
import com.obrotro.pscp.electrician.ui.worker.WorkOrderPeopleActivity;
import com.obrotro.pscp.electrician.ui.worklog.WorkLogActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.RecycleViewDividerForList;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The class uses retrofit, resources, mHandler, progressDialog and eventBus without declaring
 * them, so they come from the BaseActivity hierarchy. The four int constants below are compared
 * against the FROM extra to choose labels and which rows are hidden.
 */
public class WorkOrderDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the view type read in onCreate. The same key carries the order ID in
     * the bundle sent to QuexianRepairDetailActivity.
     */
    public static final String FROM = "from";
    /**
     * Bundle key for outgoing data: the order ID for the record list screens, or the defect record
     * id for QuexianRepairDetailActivity.
     */
    public static final String DATA = "data";
    //电工身份
    private final static int ROLE_SOCITY = 1;  //散户
    /**
     * role holds one of these two values. initTitle maps electricianInfo type 1 to ROLE_SOCITY and
     * type 2 to ROLE_COMPANY; setBottomMenu uses role to decide which actions appear.
     */
    private final static int ROLE_COMPANY = 2; //公司
    /**
     * 订单详情.
     */
    public static final int TYPE_SOCIAL = 0;
    /**
     * 总订单详情.
     */
    public static final int TYPE_HISTROY = -1;
    /**
     * 普通详情.
     */
    public static final int TYPE_WORKER = 1;
    /**
     * 公司详情.
     */
    public static final int TYPE_LEADER = 2;

    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.rightBarText01)
    TextView rightBarText01;
    @Bind(R.id.rightBarText02)
    TextView rightBarText02;
    @Bind(R.id.rightBar01L)
    RelativeLayout rightBar01L;
    @Bind(R.id.rightBar02L)
    RelativeLayout rightBar02L;
    @Bind(R.id.rightBar03L)
    RelativeLayout rightBar03L;
    @Bind(R.id.rightBarTextL)
    LinearLayout rightBarTextL;
    @Bind(R.id.textWorkAddress)
    TextView textWorkAddress;
    @Bind(R.id.orderCompanyName)
    TextView orderCompanyName;
    @Bind(R.id.orderCompanyLeader)
    TextView orderCompanyLeader;
    @Bind(R.id.orderCompanyPhone)
    TextView orderCompanyPhone;
    @Bind(R.id.ownerCompanyName)
    TextView ownerCompanyName;
    @Bind(R.id.ownerCompanyLeader)
    TextView ownerCompanyLeader;
    @Bind(R.id.ownerCompanyPhone)
    TextView ownerCompanyPhone;
    @Bind(R.id.ownerCompanyAddress)
    TextView ownerCompanyAddress;
    @Bind(R.id.workOrderNo)
    TextView workOrderNo;
    @Bind(R.id.workOrderTitle)
    TextView workOrderTitle;
    @Bind(R.id.workOrderType)
    TextView workOrderType;
    @Bind(R.id.workOrderWorkTime)
    TextView workOrderWorkTime;
    @Bind(R.id.jianxiuxiangmuPeople)
    TextView jianxiuxiangmuPeople;
    @Bind(R.id.workOrderPublishTime)
    TextView workOrderPublishTime;
    /**
     * Empty container. runnableLoadMap adds a TextureMapView here at runtime, after the order
     * detail has arrived.
     */
    @Bind(R.id.workOrderMap)
    LinearLayout workOrderMap;
    @Bind(R.id.orderStatue)
    TextView orderStatue;
    @Bind(R.id.operationLeftBtn)
    Button operationLeftBtn;
    @Bind(R.id.operationRightBtn)
    Button operationRightBtn;
    @Bind(R.id.operationL)
    LinearLayout operationL;
    /**
     * These three chooser layouts are filled by setData, either with parsed names or with a single
     * placeholder entry.
     */
    @Bind(R.id.hazardFactor)
    MultiLineChooseLayout hazardFactor;
    @Bind(R.id.safetyMeasures)
    MultiLineChooseLayout safetyMeasures;
    @Bind(R.id.carryingTools)
    MultiLineChooseLayout carryingTools;
    @Bind(R.id.evaluationContentL)
    LinearLayout evaluationContentL;
    @Bind(R.id.workOrderCost)
    TextView workOrderCost;
    @Bind(R.id.workOrderName)
    TextView workOrderName;
    /**
     * Each foldable section is a triple: a header layout that takes the click, an arrow whose tag
     * holds 0 (folded) or 1 (open), and a content layout that is shown or hidden with it.
     */
    @Bind(R.id.carryEquipmentArrow)
    ImageView carryEquipmentArrow;
    @Bind(R.id.carryEquipmentContentL)
    RelativeLayout carryEquipmentContentL;
    @Bind(R.id.carryEquipmentL)
    LinearLayout carryEquipmentL;
    @Bind(R.id.harmfulFactorsArrow)
    ImageView harmfulFactorsArrow;
    @Bind(R.id.harmfulFactorsContentL)
    RelativeLayout harmfulFactorsContentL;
    @Bind(R.id.harmfulFactorsL)
    LinearLayout harmfulFactorsL;
    @Bind(R.id.orderCompanyArrow)
    ImageView orderCompanyArrow;
    @Bind(R.id.orderCompanyContentL)
    RelativeLayout orderCompanyContentL;
    @Bind(R.id.orderCompanyL)
    LinearLayout orderCompanyL;
    @Bind(R.id.overhaulDescArrow)
    ImageView overhaulDescArrow;
    @Bind(R.id.overhaulDescContentL)
    RelativeLayout overhaulDescContentL;
    @Bind(R.id.overhaulDescL)
    LinearLayout overhaulDescL;
    @Bind(R.id.safetyMeasuresArrow)
    ImageView safetyMeasuresArrow;
    @Bind(R.id.safetyMeasuresContentL)
    RelativeLayout safetyMeasuresContentL;
    @Bind(R.id.safetyMeasuresL)
    LinearLayout safetyMeasuresL;
    @Bind(R.id.workOrderContentArrow)
    ImageView mWorkOrderContentArrow;
    @Bind(R.id.workOrderContentContentL)
    RelativeLayout mWorkOrderContentContentL;
    @Bind(R.id.workOrderDetailArrow)
    ImageView workOrderDetailArrow;
    @Bind(R.id.workOrderDetailContentL)
    RelativeLayout workOrderDetailContentL;
    @Bind(R.id.workOrderDetailL)
    LinearLayout workOrderDetailL;
    @Bind(R.id.workOrderDetailT)
    TextView workOrderDetailT;
    /**
     * The map's touch listener asks this scroll view to stop intercepting while a finger is down,
     * so a touch on the map is not taken by the scroll view.
     */
    @Bind(R.id.workOrderScrollL)
    NestedScrollView workOrderScrollL;
    @Bind(R.id.workOrderWorkLeader)
    TextView workOrderWorkLeader;
    @Bind(R.id.orderFee)
    TextView orderFee;
    /**
     * Label for the order number row. Its text changes with type in both initTitle and setData.
     */
    @Bind(R.id.workOrderNoShow)
    TextView mWorkOrderNoShow;
    @Bind(R.id.orderFeeDays)
    TextView orderFeeDays;
    /**
     * Settlement block. Only the fee-confirmation status makes it visible, and only for
     * ROLE_SOCITY.
     */
    @Bind(R.id.orderFeeConfirm)
    LinearLayout orderFeeConfirm;
    @Bind(R.id.workOrderCostShow)
    TextView mWorkOrderCostShow;
    @Bind(R.id.workOrderNameShow)
    TextView mWorkOrderNameShow;
    @Bind(R.id.workOrderWorkTimeShow)
    TextView mWorkOrderWorkTimeShow;
    @Bind(R.id.workOrderWorkLeaderShow)
    TextView mWorkOrderWorkLeaderShow;
    @Bind(R.id.workOrderPaidanLeader)
    TextView mWorkOrderPaidanLeader;
    @Bind(R.id.workOrderPaidanLeaderShow)
    TextView mWorkOrderPaidanLeaderShow;
    @Bind(R.id.workOrderContentT)
    TextView mWorkOrderContentT;
    @Bind(R.id.ll_workOrderCost)
    LinearLayout mLlWorkOrderCost;
    @Bind(R.id.ll_workOrderName)
    LinearLayout mLlWorkOrderName;
    @Bind(R.id.ll_workOrderWorkTime)
    LinearLayout mLlWorkOrderWorkTime;
    @Bind(R.id.ll_workOrderWorkLeader)
    LinearLayout mLlWorkOrderWorkLeader;
    @Bind(R.id.ll_workOrderNo)
    LinearLayout mLlWorkOrderNo;
    @Bind(R.id.ll_workOrderPaidanLeader)
    LinearLayout mLlWorkOrderPaidanLeader;
    /**
     * Both record buttons start hidden. setBottomMenu shows them only for a company leader viewing
     * with TYPE_LEADER while the order is started or finished.
     */
    @Bind(R.id.record1Btn)
    Button mRecord1Btn;
    @Bind(R.id.record2Btn)
    Button mRecord2Btn;
    @Bind(R.id.quexianjiluArrow)
    ImageView mQuexianjiluArrow;
    @Bind(R.id.quexianjiluContentL)
    RelativeLayout mQuexianjiluContentL;
    /**
     * Defect record list. setQuexianRv gives it an adapter only when the response has a non-empty
     * defect list.
     */
    @Bind(R.id.quexianjiluRv)
    RecyclerView mQuexianjiluRv;
    @Bind(R.id.quexianjiluTagL)
    RelativeLayout mQuexianjiluTagL;
    @Bind(R.id.workOrderContent)
    LinearLayout mWorkOrderContent;
    @Bind(R.id.workOrderContentTagL)
    RelativeLayout mWorkOrderContentTagL;

    /**
     * Order ID from the "orderId" intent extra. It is used for the detail request and for every
     * action unless eOrderId is chosen instead.
     */
    private String orderId;
    /**
     * Support fragment manager set in onCreate. setComment uses it to place the evaluation
     * fragment and checks it for null first.
     */
    private FragmentManager fragmentManager;
    private WorkOrderCommentFragment workOrderCommentFragment;
    /**
     * Null until runnableLoadMap runs after the first successful load, which is why onResume
     * checks it before forwarding.
     */
    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Last response stored by setData. runnableLoadMap and the marker click handler read the
     * order's coordinates and fields from it.
     */
    private WorkOrderDetailBean orderDetailBeanValue;

    /**
     * Created in initTitle and created again in getWorkOrderDetail. The action methods use
     * whichever instance was created last.
     */
    private ElectricianService mElectricianService;
    /**
     * Shared by confirm, cancel, start, end and settlement. Each of those callbacks returns this
     * field from getCall, so starting a new action replaces the reference the previous callback
     * reports.
     */
    private Call<BaseBean> mBaseBeanCall;
    /**
     * Detail request. It is assigned before WorkDetailRetrofitCallback is enqueued, because that
     * callback's getCall returns this field.
     */
    private Call<WorkOrderDetailBean> mWorkOrderDetailBeanCall;

    /**
     * Starts as ROLE_SOCITY and stays so unless initTitle finds electricianInfo with type 2, or
     * type 1.
     */
    private int role = ROLE_SOCITY;//该订单角色
    /**
     * View type from the FROM extra. getInt returns 0 (TYPE_SOCIAL) when the extra is absent.
     */
    private int type = TYPE_SOCIAL;
    /**
     * Set in setBottomMenu from the "eOrderId" key of extendInfo. Cancel, start and end use it in
     * place of orderId when the user counts as a leader; it stays null if the key never appears.
     */
    private String eOrderId;//团队下单小组长小组工单编号

    /**
     * Defect records shown in the list. setQuexianRv replaces the list with the response's list
     * rather than adding to it.
     */
    private List<DefectRecordList> mResult = new ArrayList<>();
    private QuexianListAdapter mQuexianListAdapter;

    /**
     * Expects an intent with an extras bundle that holds "orderId". getExtras() returns null for
     * an intent with no extras, and the chained getString would then throw.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_workorder_detail);
        // Binding must follow setContentView so that the layout's views exist to be found.
        ButterKnife.bind(this);
        orderId = getIntent().getExtras().getString("orderId");
        type = getIntent().getExtras().getInt(FROM);
        fragmentManager = getSupportFragmentManager();
        // initTitle runs before initContent. The detail load is only posted, so role and the
        // type-specific labels are set before setData and setBottomMenu read them.
        initTitle();
        initContent();
    }

    /**
     * Replaces the toolbar's own title and navigation icon with the custom bar views, decides the
     * role, and applies the first label and visibility choices for the view type.
     */
    @Override
    public void initTitle() {
        toolBar.setTitle("");
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.bar_back));
        toolBar.setNavigationIcon(null);

        // Both the member info and its electricianInfo must be present. Any type other than 1 or 2
        // leaves role at its default ROLE_SOCITY.
        if (CConfigure.getMemberOutputBeanInfo() != null && CConfigure.getMemberOutputBeanInfo().electricianInfo != null) {
            if (CConfigure.getMemberOutputBeanInfo().electricianInfo.getType() == 1) {
                role = ROLE_SOCITY;
            } else if (CConfigure.getMemberOutputBeanInfo().electricianInfo.getType() == 2) {
                role = ROLE_COMPANY;
            }
        }
        // Example: type TYPE_LEADER hides the right text bar, the log entry, the cost row and the
        // name row, and shows the dispatcher row. setData applies similar choices again once data
        // arrives.
        if (type == TYPE_SOCIAL) {
            mWorkOrderNoShow.setText("工单编号:");
            barTitle.setText("订单详情");
        } else if (type == TYPE_WORKER) {
            mWorkOrderNoShow.setText("电工工单编号:");
            mLlWorkOrderCost.setVisibility(View.GONE);
            barTitle.setText("工单详情");
        } else if (type == TYPE_LEADER) {
            rightBarTextL.setVisibility(View.GONE);
            rightBar03L.setVisibility(View.GONE);
            barTitle.setText("工单详情");
            mWorkOrderNoShow.setText("总工单编号:");
            mLlWorkOrderCost.setVisibility(View.GONE);
            mLlWorkOrderName.setVisibility(View.GONE);
            mLlWorkOrderPaidanLeader.setVisibility(View.VISIBLE);
        }
        // The service is built from the inherited retrofit instance; every request method below is
        // called on it.
        mElectricianService = retrofit.create(ElectricianService.class);
    }

    /**
     * The map view needs the activity's resume forwarded to it. It may not exist yet, because it
     * is created only after data loads.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * Sets every fold arrow's tag to 0, the folded state, before any click can read it. It then
     * posts the loaders to mHandler so they run after onCreate returns.
     */
    @Override
    public void initContent() {
        // The toggles compare String.valueOf(tag) with "0" and "1". The Integer 0 set here gives
        // "0"; a missing tag gives "null", which matches neither branch, so the section would
        // never toggle.
        overhaulDescArrow.setTag(0);
        harmfulFactorsArrow.setTag(0);
        safetyMeasuresArrow.setTag(0);
        carryEquipmentArrow.setTag(0);
        orderCompanyArrow.setTag(0);
        mWorkOrderContentArrow.setTag(0);
        workOrderDetailArrow.setTag(0);
        mQuexianjiluArrow.setTag(0);
        mHandler.post(runnableLoadData);
        mHandler.post(runnableLoaOperation);
    }

    /**
     * Toggles the defect record section. Tag 0 opens it and shows the up arrow; tag 1 folds it and
     * shows the down arrow. Any other tag does nothing.
     */
    @OnClick(R.id.quexianjiluTagL)
    void openQuexianDesc() {
        if ("0".equals(String.valueOf(mQuexianjiluArrow.getTag()))) {
            mQuexianjiluArrow.setTag(1);
            CommonUtils.loadBackground(mQuexianjiluArrow, resources.getDrawable(R.drawable.arrow_up));
            mQuexianjiluContentL.setVisibility(View.VISIBLE);
        } else if ("1".equals(String.valueOf(mQuexianjiluArrow.getTag()))) {
            mQuexianjiluArrow.setTag(0);
            CommonUtils.loadBackground(mQuexianjiluArrow, resources.getDrawable(R.drawable.arrow_down));
            mQuexianjiluContentL.setVisibility(View.GONE);
        }
    }


    /**
     * Same fold toggle for the overhaul description section, keyed on overhaulDescArrow's tag.
     */
    @OnClick(R.id.overhaulDescL)
    void openOverhaulDesc() {
        if ("0".equals(String.valueOf(overhaulDescArrow.getTag()))) {
            overhaulDescArrow.setTag(1);
            CommonUtils.loadBackground(overhaulDescArrow, resources.getDrawable(R.drawable.arrow_up));
            overhaulDescContentL.setVisibility(View.VISIBLE);
        } else if ("1".equals(String.valueOf(overhaulDescArrow.getTag()))) {
            overhaulDescArrow.setTag(0);
            CommonUtils.loadBackground(overhaulDescArrow, resources.getDrawable(R.drawable.arrow_down));
            overhaulDescContentL.setVisibility(View.GONE);
        }
    }

    /**
     * Same fold toggle for the harmful factors section.
     */
    @OnClick(R.id.harmfulFactorsL)
    void openHarmfulFactors() {
        if ("0".equals(String.valueOf(harmfulFactorsArrow.getTag()))) {
            harmfulFactorsArrow.setTag(1);
            CommonUtils.loadBackground(harmfulFactorsArrow, resources.getDrawable(R.drawable.arrow_up));
            harmfulFactorsContentL.setVisibility(View.VISIBLE);
        } else if ("1".equals(String.valueOf(harmfulFactorsArrow.getTag()))) {
            harmfulFactorsArrow.setTag(0);
            CommonUtils.loadBackground(harmfulFactorsArrow, resources.getDrawable(R.drawable.arrow_down));
            harmfulFactorsContentL.setVisibility(View.GONE);
        }
    }

    /**
     * Same fold toggle for the safety measures section.
     */
    @OnClick(R.id.safetyMeasuresL)
    void openSafetyMeasures() {
        if ("0".equals(String.valueOf(safetyMeasuresArrow.getTag()))) {
            safetyMeasuresArrow.setTag(1);
            CommonUtils.loadBackground(safetyMeasuresArrow, resources.getDrawable(R.drawable.arrow_up));
            safetyMeasuresContentL.setVisibility(View.VISIBLE);
        } else if ("1".equals(String.valueOf(safetyMeasuresArrow.getTag()))) {
            safetyMeasuresArrow.setTag(0);
            CommonUtils.loadBackground(safetyMeasuresArrow, resources.getDrawable(R.drawable.arrow_down));
            safetyMeasuresContentL.setVisibility(View.GONE);
        }
    }

    /**
     * Same fold toggle for the work order content section. The click target is the tag layout, not
     * the content's outer layout.
     */
    @OnClick(R.id.workOrderContentTagL)
    void openContent() {
        if ("0".equals(String.valueOf(mWorkOrderContentArrow.getTag()))) {
            mWorkOrderContentArrow.setTag(1);
            CommonUtils.loadBackground(mWorkOrderContentArrow, resources.getDrawable(R.drawable.arrow_up));
            mWorkOrderContentContentL.setVisibility(View.VISIBLE);
        } else if ("1".equals(String.valueOf(mWorkOrderContentArrow.getTag()))) {
            mWorkOrderContentArrow.setTag(0);
            CommonUtils.loadBackground(mWorkOrderContentArrow, resources.getDrawable(R.drawable.arrow_down));
            mWorkOrderContentContentL.setVisibility(View.GONE);
        }
    }

    /**
     * Same fold toggle for the carried equipment section.
     */
    @OnClick(R.id.carryEquipmentL)
    void openCarryEquipment() {
        if ("0".equals(String.valueOf(carryEquipmentArrow.getTag()))) {
            carryEquipmentArrow.setTag(1);
            CommonUtils.loadBackground(carryEquipmentArrow, resources.getDrawable(R.drawable.arrow_up));
            carryEquipmentContentL.setVisibility(View.VISIBLE);
        } else if ("1".equals(String.valueOf(carryEquipmentArrow.getTag()))) {
            carryEquipmentArrow.setTag(0);
            CommonUtils.loadBackground(carryEquipmentArrow, resources.getDrawable(R.drawable.arrow_down));
            carryEquipmentContentL.setVisibility(View.GONE);
        }
    }


    /**
     * Same fold toggle for the ordering company section, which shows the company and owner details
     * filled by setData.
     */
    @OnClick(R.id.orderCompanyL)
    void openOrderCompany() {
        if ("0".equals(String.valueOf(orderCompanyArrow.getTag()))) {
            orderCompanyArrow.setTag(1);
            CommonUtils.loadBackground(orderCompanyArrow, resources.getDrawable(R.drawable.arrow_up));
            orderCompanyContentL.setVisibility(View.VISIBLE);
        } else if ("1".equals(String.valueOf(orderCompanyArrow.getTag()))) {
            orderCompanyArrow.setTag(0);
            CommonUtils.loadBackground(orderCompanyArrow, resources.getDrawable(R.drawable.arrow_down));
            orderCompanyContentL.setVisibility(View.GONE);
        }
    }

    /**
     * Same fold toggle for the work order detail section. setData shows this section only for
     * TYPE_SOCIAL.
     */
    @OnClick(R.id.workOrderDetailL)
    void openWorkOrderDetail() {
        if ("0".equals(String.valueOf(workOrderDetailArrow.getTag()))) {
            workOrderDetailArrow.setTag(1);
            CommonUtils.loadBackground(workOrderDetailArrow, resources.getDrawable(R.drawable.arrow_up));
            workOrderDetailContentL.setVisibility(View.VISIBLE);
        } else if ("1".equals(String.valueOf(workOrderDetailArrow.getTag()))) {
            workOrderDetailArrow.setTag(0);
            CommonUtils.loadBackground(workOrderDetailArrow, resources.getDrawable(R.drawable.arrow_down));
            workOrderDetailContentL.setVisibility(View.GONE);
        }
    }

    /**
     * The custom back icon closes the screen through ActivityUtils, the same path onKeyDown uses
     * for the back key.
     */
    @OnClick(R.id.leftBarIcon)
    void leftBarIconClick() {
        ActivityUtils.getInstance().closeSelf(this);
    }

    /**
     * Posted once from initContent and removed in onDestroy if still pending. It starts the detail
     * request for orderId.
     */
    Runnable runnableLoadData = new Runnable() {
        @Override
        public void run() {

            getWorkOrderData();
        }

    };

    /**
     * Wrapper that always fetches the order held in the orderId field.
     */
    private void getWorkOrderData() {
        getWorkOrderDetail(orderId);
    }


    /**
     * Builds a static map: compass, zoom controls and every gesture are turned off, and the logo
     * sits at the bottom right. A new view is added to workOrderMap each time this runs, and
     * setData posts it after each successful load.
     */
    Runnable runnableLoadMap = new Runnable() {
        @Override
        public void run() {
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
            // The map view is created with the activity as context and added as a child of the
            // container bound from the layout.
            mMapView = new TextureMapView(WorkOrderDetailActivity.this, mapOptions);
            mBaiduMap = mMapView.getMap();
            workOrderMap.addView(mMapView);
            // With no loaded data the map shows without a marker. With data, latitude and
            // longitude must be numeric strings, since Double.parseDouble throws for null or
            // non-numeric text.
            if (orderDetailBeanValue != null) {
                LatLng markerPoint = new LatLng(Double.parseDouble(orderDetailBeanValue.orderDetail.getLatitude()), Double.parseDouble(orderDetailBeanValue.orderDetail.getLongitude()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.marker);
                OverlayOptions option = new MarkerOptions().position(markerPoint).icon(bitmap);
                mBaiduMap.addOverlay(option);
                // Centres the map on the order's site at zoom level 14 so the marker is in view.
                MapStatus mMapStatus = new MapStatus.Builder().target(markerPoint).zoom(14).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                // Listens on the map view's first child. Any action other than ACTION_UP tells the
                // scroll view not to intercept; ACTION_UP releases it. Returning false lets the
                // map still handle each event.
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
                // Tapping the marker copies name, address, coordinates, fee, title and publish
                // time into a MapNaviBean. It opens MapNaviActivity with that bean under the "map"
                // key, and returning true marks the click as handled.
                mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        MapNaviBean mapNaviBean = new MapNaviBean();
                        mapNaviBean.setName(orderDetailBeanValue.orderDetail.getName());
                        mapNaviBean.setAddress(orderDetailBeanValue.orderDetail.getAddress());
                        mapNaviBean.setLatitude(orderDetailBeanValue.orderDetail.getLatitude());
                        mapNaviBean.setLongitude(orderDetailBeanValue.orderDetail.getLongitude());
                        mapNaviBean.setFee(orderDetailBeanValue.orderDetail.getFee());
                        mapNaviBean.setTitle(orderDetailBeanValue.orderDetail.getTitle());
                        mapNaviBean.setPubTime(orderDetailBeanValue.orderDetail.getPubTime());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("map", mapNaviBean);
                        ActivityUtils.getInstance().showActivityAnima(WorkOrderDetailActivity.this,
                                MapNaviActivity.class, bundle, com.obrotro.pscp.electrician.R.anim.zoomin,
                                com.obrotro.pscp.electrician.R.anim.zoomout);
                        return true;
                    }
                });
            }
        }
    };

    Runnable runnableLoaOperation = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Wraps the order ID in a request body and sends the detail request asynchronously. The call
     * field must be assigned before enqueue, because the callback reads it back through getCall.
     */
    private void getWorkOrderDetail(String orderId) {
        WorkOrderOpIDRequestBody body = new WorkOrderOpIDRequestBody(this,
                orderId);
        mElectricianService = retrofit.create(ElectricianService.class);
        mWorkOrderDetailBeanCall = mElectricianService.doObtainWorkOrderDetail(body);
        WorkDetailRetrofitCallback workDetailRetrofitCallback = new WorkDetailRetrofitCallback();
        // build() is called on every callback before it is enqueued, here and in each action
        // method below.
        workDetailRetrofitCallback.build();
        mWorkOrderDetailBeanCall.enqueue(workDetailRetrofitCallback);
    }


    /**
     * Adapts the detail request to RetrofitCallback: the hooks supply the toolbar as parent view,
     * the current call, this activity and the inherited progress dialog. A success passes the body
     * to setData, where a null body is ignored.
     */
    private class WorkDetailRetrofitCallback extends RetrofitCallback<WorkOrderDetailBean> {

        @Override
        public void onSuccessRequest(Response<WorkOrderDetailBean> response) {
            setData(response.body());
        }

        @Override
        public void onFailRequest(String msg) {
            // Prefixing with an empty string turns a null message into the text "null" instead of
            // passing null to the toast.
            ToastUtils.showShortToast(WorkOrderDetailActivity.this, "" + msg);
        }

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
            return WorkOrderDetailActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    /**
     * Fills the screen from a detail response. A null response leaves everything unchanged.
     * orderDetail decides the per-type rows, the shared fields and the defect list; company and
     * customer info fill the contact rows. Hazard factors, safety measures and tools are parsed
     * from JSON strings, and setBottomMenu and the map run last.
     */
    private void setData(WorkOrderDetailBean response) {
        if (response != null) {
            orderDetailBeanValue = response;
            WorkOrderDetail orderDetail = response.orderDetail;
            if (orderDetail != null) {
                // Per-type fields. Only TYPE_SOCIAL shows the cost and the demand detail section.
                // TYPE_LEADER shows the order's name in the title row and fills the dispatcher
                // row.
                if (type == TYPE_SOCIAL) {
                    mWorkOrderNoShow.setText("工单编号:");
                    mLlWorkOrderCost.setVisibility(View.VISIBLE);
                    workOrderCost.setText("" + orderDetail.getFee());
                    workOrderName.setText("" + orderDetail.getName());
                    workOrderTitle.setText("" + orderDetail.getTitle());
                    workOrderDetailL.setVisibility(View.VISIBLE);
                    workOrderDetailT.setText("" + orderDetail.getDemandContent());
                } else if (type == TYPE_WORKER) {
                    mWorkOrderNoShow.setText("电工工单编号:");
                    mLlWorkOrderCost.setVisibility(View.GONE);
                    workOrderName.setText("" + orderDetail.getName());
                    workOrderTitle.setText("" + orderDetail.getTitle());
                    workOrderDetailL.setVisibility(View.GONE);
                } else if (type == TYPE_LEADER) {
                    rightBarTextL.setVisibility(View.GONE);
                    rightBar03L.setVisibility(View.GONE);
                    workOrderDetailL.setVisibility(View.GONE);
                    mWorkOrderNoShow.setText("总工单编号:");
                    mLlWorkOrderCost.setVisibility(View.GONE);
                    mLlWorkOrderName.setVisibility(View.GONE);
                    workOrderTitle.setText("" + orderDetail.getName());
                    // The dispatcher row is filled only when dispatch user info exists, as the
                    // user's name and contact number separated by a space.
                    if (response.getDispatchUserInfo() != null) {
                        mWorkOrderPaidanLeader.setText(response.getDispatchUserInfo().getUserName() + " " + response.getDispatchUserInfo().getContactTel());
                    }
                }
                // The "" + prefix turns a null value into the text "null" rather than passing null
                // to setText.
                workOrderNo.setText("" + orderDetail.getOrderId());
                workOrderType.setText("" + orderDetail.getTypeName());
                workOrderWorkTime.setText("" + orderDetail.getWorkTime());
                // Leader and phone are joined with one space. A null part shows as "null".
                workOrderWorkLeader.setText(orderDetail.getProjectLeader() + " " + orderDetail.getContactTel());
                textWorkAddress.setText("" + orderDetail.getAddress());
                mWorkOrderContentT.setText("" + orderDetail.getContent());
                workOrderPublishTime.setText("" + orderDetail.getPubTime());
                // Turns the check option JSON into multi-line text; see getCheckOptions for the
                // format.
                jianxiuxiangmuPeople.setText(getCheckOptions(orderDetail.getCheckOption()));
                // Fills the defect record list only when the response carries a non-empty defect
                // list.
                setQuexianRv(response);
            }

            // Ordering company rows, each prefixed with its Chinese label. They are left as laid
            // out when the response has no company info.
            CompanyBean companyBean = response.compayInfo;
            if (companyBean != null) {
                orderCompanyName.setText("派单单位：" + companyBean.getName());
                orderCompanyLeader.setText("派单单位负责人：" + companyBean.getLeader());
                orderCompanyPhone.setText("派单单位联系电话：" + companyBean.getContactTel());
            }

            // Owner rows mirror the company rows. The owner address row is hidden whenever owner
            // info exists.
            CustmerBean custmerBean = response.custmerInfo;
            if (custmerBean != null) {
                ownerCompanyName.setText("业主单位：" + custmerBean.getName());
                ownerCompanyLeader.setText("业主单位负责人：" + custmerBean.getLeader());
                ownerCompanyPhone.setText("业主单位联系电话：" + custmerBean.getContactTel());
                ownerCompanyAddress.setVisibility(View.GONE);
            }

            // Collects the names of items whose getChecked() is 1, then appends the free-text
            // extra. Example: items A (checked 1) and B (checked 0) with extra text C give the
            // list A, C. An empty result shows the single placeholder entry instead.
            List<String> hasFactor = new ArrayList<>();
            if (!TextUtils.isEmpty(orderDetail.getHazardFactor())) {
                JSONUtil<MutiLineWorkOrderdetailBean> jsonUtil = new JSONUtil<>();
                List<MutiLineWorkOrderdetailBean> list = jsonUtil.jsonToList(orderDetail.getHazardFactor(), MutiLineWorkOrderdetailBean.class);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getChecked() == 1) {
                            hasFactor.add(list.get(i).getName());
                        }
                    }
                }
            }
            String hazardFactorOther = orderDetail.getHazardFactorOther();
            if (!TextUtils.isEmpty(hazardFactorOther)) {
                hasFactor.add(hazardFactorOther);
            }

            if (hasFactor != null && hasFactor.size() > 0) {
                hazardFactor.setList(hasFactor);
            } else {
                hazardFactor.setList("暂无");
            }

            // Safety measures use the same rule: checked items first, then the free-text extra, or
            // the placeholder when both are empty.
            List<String> safe = new ArrayList<>();
            if (!TextUtils.isEmpty(orderDetail.getSafetyMeasures())) {
                JSONUtil<MutiLineWorkOrderdetailBean> jsonUtil = new JSONUtil<>();
                List<MutiLineWorkOrderdetailBean> list = jsonUtil.jsonToList(orderDetail.getSafetyMeasures(), MutiLineWorkOrderdetailBean.class);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getChecked() == 1) {
                            safe.add(list.get(i).getName());
                        }
                    }
                }
            }
            String safetyMeasuresOther = orderDetail.getSafetyMeasuresOther();
            if (!TextUtils.isEmpty(safetyMeasuresOther)) {
                safe.add(safetyMeasuresOther);
            }
            if (safe != null && safe.size() > 0) {
                safetyMeasures.setList(safe);
            } else {
                safetyMeasures.setList("暂无");
            }

            // Each tool is shown as "name X count" when its count is above 0, otherwise as the
            // bare name. For example, a count of 3 gives "Drill X 3". An empty tools string leaves
            // the layout as it was, while a string that parses to no items shows the placeholder.
            if (!TextUtils.isEmpty(orderDetail.getCarryingTools())) {
                JSONUtil<MutiLineWorkOrderdetailBean> jsonUtil = new JSONUtil<>();
                List<MutiLineWorkOrderdetailBean> list = jsonUtil.jsonToList(orderDetail.getCarryingTools(), MutiLineWorkOrderdetailBean.class);
                List<String> tools = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getNum() > 0) {
                            tools.add(list.get(i).getName() + " X " + list.get(i).getNum());
                        } else {
                            tools.add(list.get(i).getName());
                        }
                    }
                    carryingTools.setList(tools);
                } else {
                    carryingTools.setList("暂无");
                }
            }
            // The right bar must be reset before setBottomMenu runs, because setBottomMenu only
            // ever reveals entries. Calling them in the other order would hide what it shows.
            setActionBarStatue();
            setBottomMenu(response, orderDetail.getStatus());
            // The map is posted only after orderDetailBeanValue is stored, so the runnable can
            // read the coordinates.
            mHandler.post(runnableLoadMap);
        }
    }

    /**
     * Uses the response's defect list as the list data. Clicking a row opens
     * QuexianRepairDetailActivity with the order ID under FROM, the record's id under DATA and the
     * current type under "other".
     */
    private void setQuexianRv(final WorkOrderDetailBean orderDetailBean) {
        if (orderDetailBean != null) {
            if (orderDetailBean.getDefectRepairList() != null && orderDetailBean.getDefectRepairList().size() != 0) {
                mResult = orderDetailBean.getDefectRepairList();
                mQuexianjiluRv.setLayoutManager(new LinearLayoutManager(this));
                mQuexianjiluRv.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, false));
                mQuexianListAdapter = new QuexianListAdapter(this, mResult);
                mQuexianjiluRv.setAdapter(mQuexianListAdapter);
                mQuexianListAdapter.setmOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postion) {
                        Bundle bundle = new Bundle();
                        bundle.putString(FROM, orderDetailBean.getOrderDetail().getOrderId());
                        // The record is read from the adapter's data at the clicked position, so
                        // the id matches the row that was shown.
                        bundle.putInt(DATA, mQuexianListAdapter.getData().get(postion).getId());
                        bundle.putInt("other", type);
                        ActivityUtils.getInstance().showActivity((Activity) WorkOrderDetailActivity.this, QuexianRepairDetailActivity.class, bundle);
                    }
                });
            }
        }
    }

    /**
     * Parses a JSON array of objects with optional "name" and "personnel" keys and renders one
     * line per object. Example: [{"name":"A","personnel":["x","y"]}] gives "A , x y " followed by
     * a newline. An empty or null input returns "".
     */
    private String getCheckOptions(String checkOptions) {
        if (!TextUtils.isEmpty(checkOptions)) {
            List<CheckOption> mCheckOptions = new ArrayList<>();
            List<String> phoneList = null;
            try {
                JSONArray jsonArray = new JSONArray(checkOptions);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CheckOption option = new CheckOption();
                    if (jsonObject.has("name")) {
                        option.setName(jsonObject.getString("name"));
                    }
                    if (jsonObject.has("personnel")) {
                        // personnel is read with getString and parsed again, so it may be stored
                        // either as a JSON array or as a string that holds one.
                        JSONArray array = new JSONArray(jsonObject.getString("personnel"));
                        if (array == null) continue;
                        phoneList = new ArrayList<>();
                        for (int j = 0; j < array.length(); j++) {
                            String phone = (String) array.get(j);
                            phoneList.add(phone);
                        }
                        option.setPhoneList(phoneList);
                    }
                    mCheckOptions.add(option);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (mCheckOptions != null || mCheckOptions.size() > 0) {
                StringBuilder sb = new StringBuilder();
                // Each option adds its name plus " , ", then every phone followed by a space, then
                // a newline. An option with no personnel shows only its name part.
                for (int i = 0; i < mCheckOptions.size(); i++) {
                    sb.append(mCheckOptions.get(i).getName() + " , ");
                    if (mCheckOptions.get(i).getPhoneList() != null && mCheckOptions.get(i).getPhoneList().size() > 0) {
                        for (int j = 0; j < mCheckOptions.get(i).getPhoneList().size(); j++) {
                            sb.append(mCheckOptions.get(i).getPhoneList().get(j) + " ");
                        }
                    }
                    sb.append("\n");
                }
                return sb.toString();
            }
        }
        return "";
    }

    /**
     * Hides all four right-bar containers and sets both text labels from string resources.
     * workPeopleOperation and workLogOperation later show the entries a status allows.
     */
    private void setActionBarStatue() {
        rightBar01L.setVisibility(View.GONE);
        rightBarTextL.setVisibility(View.GONE);
        rightBar02L.setVisibility(View.GONE);
        rightBar03L.setVisibility(View.GONE);
        rightBarText01.setText(CommonUtils.obtainString(resources, R.string.right_text_pepole));
        rightBarText02.setText(CommonUtils.obtainString(resources, R.string.right_text_worklog));
    }

    /**
     * Shows the personnel entry. A click opens WorkOrderPeopleActivity with the given order ID
     * under "orderId"; callers pass the detail's order ID.
     */
    private void workPeopleOperation(final String id) {
        rightBarTextL.setVisibility(View.VISIBLE);
        rightBar02L.setVisibility(View.VISIBLE);
        rightBarText01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", id);
                ActivityUtils.getInstance().showActivityAnima(WorkOrderDetailActivity.this,
                        WorkOrderPeopleActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
            }
        });
    }

    /**
     * Shows the work log entry. A click opens WorkLogActivity with the orderId field and the edit
     * flag; callers pass true only while the order is started.
     */
    private void workLogOperation(final boolean isEdit) {
        rightBarTextL.setVisibility(View.VISIBLE);
        rightBar03L.setVisibility(View.VISIBLE);
        rightBarText02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putBoolean("edit", isEdit);
                ActivityUtils.getInstance().showActivityAnima(WorkOrderDetailActivity.this,
                        WorkLogActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
            }
        });
    }

    /**
     * Shows the left button as cancel, using the order wording for TYPE_SOCIAL and the work order
     * wording otherwise. After the confirm dialog it cancels eOrderId when isLeader is 1, or
     * orderId otherwise.
     */
    private void cancelOrderOperation(final int isLeader) {
        String description = "";
        if (type == TYPE_SOCIAL) {
            description = "取消订单";
        } else {
            description = "取消工单";
        }

        operationL.setVisibility(View.VISIBLE);
        operationLeftBtn.setVisibility(View.VISIBLE);
        operationLeftBtn.setText(description);
        // A final copy is needed because the anonymous listener captures the text.
        final String finalDescription = description;
        operationLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XMessage.confirm((Activity) WorkOrderDetailActivity.this, "是否" + finalDescription + "?", "取消", null, "确认", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        if (isLeader == 1) {
                            // eOrderId is read when the dialog is confirmed, so it holds the value
                            // set by the latest setBottomMenu.
                            cancelOrder(eOrderId);
                        } else {
                            cancelOrder(orderId);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads extendInfo as a JSON object to get isLeader, isLeaderStart and eOrderId, then sets up
     * the bottom buttons, right-bar entries and status text for the given status. Missing keys
     * leave isLeader and isLeaderStart at 0. Malformed JSON keeps only what was read before the
     * error.
     */
    private void setBottomMenu(final WorkOrderDetailBean orderDetailBean, int staute) {
        String jsonStr = orderDetailBean.orderDetail.getExtendInfo();
        int isLeader = 0;//1:小组长，0:小组员
        int isLeaderStart = 0;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject object = new JSONObject(jsonStr);
                if (object.has("isLeader")) {
                    isLeader = object.getInt("isLeader");
                }
                if (object.has("isLeaderStart")) {
                    isLeaderStart = object.getInt("isLeaderStart");
                }
                if (object.has("eOrderId")) {
                    eOrderId = object.getString("eOrderId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String statusStr = "";
        // canAdd is passed to the record list screens as their CAN_ADD flag. It is true while the
        // order is started and false once it is finished.
        boolean canAdd = true;
        // Effectively final copy of isLeader, so the click listeners can capture it.
        int finalIsLeader = isLeader;
        switch (staute) {
            // Both this status and the default branch hide the whole operation bar and show the
            // same status text.
            case Const.ORDER_STATUE.ORDER_NOT: //-2:电工资质不符合
                statusStr = "电工资质不符合";
                operationL.setVisibility(View.GONE);
                operationRightBtn.setVisibility(View.GONE);
                operationLeftBtn.setVisibility(View.GONE);
                break;
            // A cancelled order has no actions. A company leader viewing with TYPE_LEADER can
            // still open the personnel list.
            case Const.ORDER_STATUE.ORDER_CANCEL: //-1:已取消 显示状态
                statusStr = "订单已取消！";
                operationL.setVisibility(View.GONE);
                operationRightBtn.setVisibility(View.GONE);
                operationLeftBtn.setVisibility(View.GONE);
                if (ROLE_COMPANY == role && 1 == isLeader && type == TYPE_LEADER) {
                    workPeopleOperation(orderDetailBean.orderDetail.getOrderId());
                }
                break;
            // Only ROLE_COMPANY gets actions here: confirm always targets orderId, cancel is
            // offered unless the view is TYPE_LEADER, and a leader in TYPE_LEADER also gets the
            // personnel entry. ROLE_SOCITY sees only the status text.
            case Const.ORDER_STATUE.ORDER_WAIT_CONFIRM: //0:未确认
                statusStr = "订单未确认，敬请等待！";
                if (ROLE_COMPANY == role) {
                    operationL.setVisibility(View.VISIBLE);
                    operationRightBtn.setVisibility(View.VISIBLE);
                    operationRightBtn.setText("确认工单");
                    operationRightBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmOrder(orderId);
                        }
                    });
                    if (type != TYPE_LEADER) {
                        cancelOrderOperation(finalIsLeader);
                    }
                    if (isLeader == 1 && type == TYPE_LEADER) {
                        workPeopleOperation(orderDetailBean.orderDetail.getOrderId());
                    }
                }
                break;
            // The start button is always shown but is enabled only in some cases. ROLE_SOCITY
            // needs isLeaderStart of 1. ROLE_COMPANY starts eOrderId directly when the user is a
            // leader in TYPE_LEADER; in any other view it needs isLeaderStart of 1 and starts
            // orderId.
            case Const.ORDER_STATUE.ORDER_CONFIRMED: //1:已确认
                statusStr = "订单已确认！";
                if (type != TYPE_LEADER) {
                    cancelOrderOperation(finalIsLeader);
                }
                operationL.setVisibility(View.VISIBLE);
                operationRightBtn.setVisibility(View.VISIBLE);
                operationRightBtn.setText("开始工作");
                if (ROLE_SOCITY == role) {
                    if (1 == isLeaderStart) {
                        operationRightBtn.setClickable(true);
                        operationRightBtn.setTextColor(Color.WHITE);
                        operationRightBtn.setBackgroundResource(R.drawable.draw02);
                        operationRightBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startWorkOrder(orderId);
                            }
                        });
                    } else {
                        // The disabled look is a grey text colour plus the disabled background,
                        // and clicking is turned off. No listener is attached in this branch.
                        operationRightBtn.setClickable(false);
                        operationRightBtn.setTextColor(Color.parseColor("#999999"));
                        operationRightBtn.setBackgroundResource(R.drawable.draw_clicked_false);
                    }
                } else if (ROLE_COMPANY == role) {
                    // Example: a company user with isLeader 1 but type TYPE_WORKER fails this
                    // test, so the else branch applies and start depends on isLeaderStart.
                    if (1 == isLeader && type == TYPE_LEADER) {
                        operationRightBtn.setClickable(true);
                        operationRightBtn.setTextColor(Color.WHITE);
                        operationRightBtn.setBackgroundResource(R.drawable.draw02);
                        operationRightBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startWorkOrder(eOrderId);
                            }
                        });
                        if (type == TYPE_LEADER) {
                            workPeopleOperation(orderDetailBean.orderDetail.getOrderId());
                        }
                    } else {
                        if (1 == isLeaderStart) {
                            operationRightBtn.setClickable(true);
                            operationRightBtn.setTextColor(Color.WHITE);
                            operationRightBtn.setBackgroundResource(R.drawable.draw02);
                            operationRightBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startWorkOrder(orderId);
                                }
                            });
                        } else {
                            operationRightBtn.setClickable(false);
                            operationRightBtn.setTextColor(Color.parseColor("#999999"));
                            operationRightBtn.setBackgroundResource(R.drawable.draw_clicked_false);
                        }
                    }
                }
                break;
            // Started orders show only the end button, which targets eOrderId for a leader and
            // orderId otherwise. The work log is editable except in TYPE_LEADER.
            case Const.ORDER_STATUE.ORDER_DOING: //2:已开始
                canAdd = true;
                statusStr = "工单已开始！";
                operationL.setVisibility(View.VISIBLE);
                operationRightBtn.setVisibility(View.GONE);
                operationLeftBtn.setVisibility(View.VISIBLE);
                operationLeftBtn.setText("结束工作");
                operationLeftBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalIsLeader == 1) {
                            endWorkOrder(eOrderId);
                        } else {
                            endWorkOrder(orderId);
                        }
                    }
                });
                if (type != TYPE_LEADER) {
                    workLogOperation(true);
                }
                // A company leader in TYPE_LEADER gets the personnel entry and the record buttons.
                // The first button opens the kancha list for the on-site survey type and the
                // quexian list for every other type. The second button is shown only for the
                // xunshi or xiushi order types.
                if (ROLE_COMPANY == role && 1 == isLeader && type == TYPE_LEADER) {
                    workPeopleOperation(orderDetailBean.orderDetail.getOrderId());
                    mRecord1Btn.setVisibility(View.VISIBLE);
                    if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_XIANCHANGKANTAN) {
                        mRecord1Btn.setText("勘查报告");
                        mRecord1Btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString(DATA, "" + orderDetailBean.orderDetail.getOrderId());
                                ActivityUtils.getInstance().showActivity(WorkOrderDetailActivity.this, KanchaListActivity.class, bundle);
                            }
                        });
                    } else {
                        mRecord1Btn.setText("缺陷报告");
                        final boolean finalCanAdd = canAdd;
                        mRecord1Btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString(DATA, "" + orderDetailBean.orderDetail.getOrderId());
                                bundle.putBoolean(QuexianListActivity.CAN_ADD, finalCanAdd);
                                bundle.putInt("other", type);
                                ActivityUtils.getInstance().showActivity(WorkOrderDetailActivity.this, QuexianListActivity.class, bundle);

                            }
                        });
                    }

                    if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_XUNJIANGONGDAN) {
                        mRecord2Btn.setText("巡视记录");
                        mRecord2Btn.setVisibility(View.VISIBLE);
                        final boolean finalCanAdd1 = canAdd;
                        mRecord2Btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(XunshiListActivity.CAN_ADD, finalCanAdd1);
                                bundle.putString(DATA, "" + orderDetailBean.orderDetail.getOrderId());
                                ActivityUtils.getInstance().showActivity(WorkOrderDetailActivity.this, XunshiListActivity.class, bundle);
                            }
                        });
                    } else if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_JIANXIUGONGDAN) {
                        mRecord2Btn.setText("修试记录");
                        mRecord2Btn.setVisibility(View.VISIBLE);
                        final boolean finalCanAdd1 = canAdd;
                        mRecord2Btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(XiushiListActivity.CAN_ADD, finalCanAdd1);
                                bundle.putString(DATA, "" + orderDetailBean.orderDetail.getOrderId());
                                ActivityUtils.getInstance().showActivity(WorkOrderDetailActivity.this, XiushiListActivity.class, bundle);
                            }
                        });
                    }
                }
                break;
            // Finished orders remove both bottom buttons. The work log opens read-only, and the
            // record buttons follow the started case but pass canAdd false.
            case Const.ORDER_STATUE.ORDER_FINISHED: //3:已结束
                canAdd = false;
                statusStr = "工单已结束！";
                operationL.setVisibility(View.VISIBLE);
                operationRightBtn.setVisibility(View.GONE);
                operationLeftBtn.setVisibility(View.GONE);
                if (type != TYPE_LEADER) {
                    workLogOperation(false);
                }
                if (ROLE_COMPANY == role && 1 == isLeader && type == TYPE_LEADER) {
                    workPeopleOperation(orderDetailBean.orderDetail.getOrderId());
                    mRecord1Btn.setVisibility(View.VISIBLE);
                    if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_XIANCHANGKANTAN) {
                        mRecord1Btn.setText("勘查报告");
                        mRecord1Btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString(DATA, "" + orderDetailBean.orderDetail.getOrderId());
                                ActivityUtils.getInstance().showActivity(WorkOrderDetailActivity.this, KanchaListActivity.class, bundle);
                            }
                        });
                    } else {
                        final boolean finalCanAdd = canAdd;
                        mRecord1Btn.setText("缺陷报告");
                        mRecord1Btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(QuexianListActivity.CAN_ADD, finalCanAdd);
                                bundle.putString(DATA, "" + orderDetailBean.orderDetail.getOrderId());
                                bundle.putInt("other", type);
                                ActivityUtils.getInstance().showActivity(WorkOrderDetailActivity.this, QuexianListActivity.class, bundle);

                            }
                        });
                    }

                    if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_XUNJIANGONGDAN) {
                        mRecord2Btn.setText("巡视记录");
                        mRecord2Btn.setVisibility(View.VISIBLE);
                        final boolean finalCanAdd1 = canAdd;
                        mRecord2Btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(XunshiListActivity.CAN_ADD, finalCanAdd1);
                                bundle.putString(DATA, "" + orderDetailBean.orderDetail.getOrderId());
                                ActivityUtils.getInstance().showActivity(WorkOrderDetailActivity.this, XunshiListActivity.class, bundle);

                            }
                        });
                    } else if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_JIANXIUGONGDAN) {
                        mRecord2Btn.setText("修试记录");
                        mRecord2Btn.setVisibility(View.VISIBLE);
                        final boolean finalCanAdd1 = canAdd;
                        mRecord2Btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(XiushiListActivity.CAN_ADD, finalCanAdd1);
                                bundle.putString(DATA, "" + orderDetailBean.orderDetail.getOrderId());
                                ActivityUtils.getInstance().showActivity(WorkOrderDetailActivity.this, XiushiListActivity.class, bundle);
                            }
                        });
                    }
                }
                break;
            // With settlement info, the fee and work time come from it. Without it, the fee shows
            // "0" and the work time is empty. ROLE_COMPANY sees only the status text and these
            // values, because the settlement block and buttons appear only for ROLE_SOCITY.
            case Const.ORDER_STATUE.ORDER_FEE_WAIT_CONFIRM: //4:工单费用确定
                statusStr = "工单费用确定！";
                SettlementInfo settlementInfo = orderDetailBean.settlementInfo;
                String feeValue = "";
                String workTime = "";
                if (settlementInfo != null) {
                    feeValue = settlementInfo.getAmount();
                    workTime = settlementInfo.getWorkTime();
                } else {
                    feeValue = "0";
                }
                orderFeeDays.setText("" + workTime);
                orderFee.setText("" + feeValue);
                if (ROLE_SOCITY == role) {
                    orderFeeConfirm.setVisibility(View.VISIBLE);
                    operationL.setVisibility(View.VISIBLE);
                    operationRightBtn.setVisibility(View.GONE);
                    operationLeftBtn.setVisibility(View.VISIBLE);
                    // When settlement info is missing or settlementPayStatus is 0 the button shows a
                    // processing state and cannot be clicked. Any other value enables settlement
                    // confirmation with the amount shown on screen.
                    if (settlementInfo == null || settlementInfo.getSettlementPayStatus() == 0) {
                        operationLeftBtn.setClickable(false);
                        operationLeftBtn.setTextColor(Color.parseColor("#999999"));
                        operationLeftBtn.setBackgroundResource(R.drawable.draw_clicked_false);
                        operationLeftBtn.setText("处理中");
                    } else {
                        operationLeftBtn.setText("确认结算");
                        operationLeftBtn.setClickable(true);
                        operationLeftBtn.setTextColor(Color.WHITE);
                        operationLeftBtn.setBackgroundResource(R.drawable.draw02);
                        // The amount sent on confirmation is the same string shown on screen,
                        // captured when the button is set up.
                        String finalFeeValue = feeValue;
                        operationLeftBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                feeConfirm(orderId, finalFeeValue);
                            }
                        });
                    }
                    if (type != TYPE_LEADER) {
                        workLogOperation(false);
                    }
                }
                break;
            // Settled orders hide the operation bar. ROLE_SOCITY sees the evaluation area, which
            // setComment fills, and a read-only work log outside TYPE_LEADER.
            case Const.ORDER_STATUE.ORDER_FEE_FINISHED: //5:结算完成
                statusStr = "订单已结算！";
                operationL.setVisibility(View.GONE);
                if (ROLE_SOCITY == role) {
                    evaluationContentL.setVisibility(View.VISIBLE);
                    orderFeeConfirm.setVisibility(View.GONE);
                    operationRightBtn.setVisibility(View.GONE);
                    operationLeftBtn.setVisibility(View.GONE);
                    setComment(orderDetailBean);
                    if (type != TYPE_LEADER) {
                        workLogOperation(false);
                    }
                }
                break;
            // Any status code not listed above is shown the same way as the qualification-mismatch
            // status.
            default:
                statusStr = "电工资质不符合";
                operationL.setVisibility(View.GONE);
                operationRightBtn.setVisibility(View.GONE);
                operationLeftBtn.setVisibility(View.GONE);
                break;
        }
        // The status text is set once, after whichever branch ran.
        orderStatue.setText(statusStr);
    }

    /**
     * Builds a CommentBean from evaluateInfo and settlementInfo and shows it in a
     * WorkOrderCommentFragment inside evaluationContentL. Nothing happens unless the fragment
     * manager, evaluation info and settlement info all exist.
     */
    private void setComment(final WorkOrderDetailBean orderDetailBean) {
        if (fragmentManager != null) {
            if (orderDetailBean.evaluateInfo != null) {
                List<String> attachment = new ArrayList<>();
                if (!TextUtils.isEmpty(orderDetailBean.evaluateInfo.getAttachment())) {
                    // The attachment string is split on commas. For example, "a.jpg,b.jpg" gives a
                    // two-element list. An empty attachment keeps the empty list.
                    String[] picList = orderDetailBean.evaluateInfo.getAttachment().split(",");
                    if (picList != null && picList.length > 0) {
                        attachment = Arrays.asList(picList);
                    }
                }
                EvaluateInfoBean evaluateInfo = orderDetailBean.evaluateInfo;
                if (evaluateInfo != null) {
                    SettlementInfo settlementInfo = orderDetailBean.settlementInfo;
                    if (settlementInfo != null) {
                        CommentBean comment = new CommentBean();
                        int AttitudeNum = 1;
                        // An empty rating string counts as 1. Otherwise it must be an integer
                        // string, since Integer.parseInt throws on anything else; "4" becomes 4,
                        // and getComment turns that into its label.
                        if (evaluateInfo.getServiceQuality().length() > 0) {
                            AttitudeNum = Integer.parseInt(evaluateInfo.getServiceQuality());
                        }
                        comment.setServiceAttitudeNum(AttitudeNum);
                        comment.setServiceAttitudeDesc("" + getComment(AttitudeNum));

                        int SpeedNum = 1;
                        if (evaluateInfo.getServiceSpeed().length() > 0) {
                            SpeedNum = Integer.parseInt(evaluateInfo.getServiceSpeed());
                        }
                        comment.setServiceSpeedNum(SpeedNum);
                        comment.setServiceSpeedDesc("" + getComment(SpeedNum));
                        comment.setFee("费用合计：" + settlementInfo.getAmount());
                        comment.setServiceDesc("" + evaluateInfo.getContent());
                        comment.setServiceIcons(attachment);
                        workOrderCommentFragment = new WorkOrderCommentFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comment", comment);
                        workOrderCommentFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Replacing rather than adding means a repeated call leaves one evaluation
                        // fragment in the container.
                        fragmentTransaction.replace(R.id.evaluationContentL, workOrderCommentFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }
            }
        }
    }

    /**
     * Maps a rating from 1 to 5 to its label. Any other value, such as 0, 7 or a negative number,
     * gets the same label as 5.
     */
    private String getComment(int ratingCount) {
        String result = "";
        switch (ratingCount) {
            case 1:
                result = "很差";
                break;
            case 2:
                result = "一般";
                break;
            case 3:
                result = "满意";
                break;
            case 4:
                result = "非常满意";
                break;
            case 5:
                result = "无可挑剔";
                break;
            default:
                result = "无可挑剔";
                break;
        }
        return result;
    }

    /**
     * Asks for confirmation, then sends the settlement request for the order with the amount
     * string exactly as displayed. The result goes to WorkOrderFeeConfirmRetrofitCallback.
     */
    private void feeConfirm(final String orderId, final String amount) {
        XMessage.confirm((Activity) WorkOrderDetailActivity.this, "确认结算？", "取消", null, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                ElectricianSettlementRequest settlementRequest = new ElectricianSettlementRequest(WorkOrderDetailActivity.this,
                        orderId, amount);
                mBaseBeanCall = mElectricianService.doElectricianSettlement(settlementRequest);
                WorkOrderFeeConfirmRetrofitCallback workOrderFeeConfirmRetrofitCallback = new WorkOrderFeeConfirmRetrofitCallback();
                workOrderFeeConfirmRetrofitCallback.build();
                mBaseBeanCall.enqueue(workOrderFeeConfirmRetrofitCallback);
            }
        });
    }

    /**
     * After confirmation, sends the end request with the device's current time formatted as
     * yyyy-MM-dd HH:mm:ss in the default time zone.
     */
    private void endWorkOrder(final String orderId) {
        XMessage.confirm((Activity) WorkOrderDetailActivity.this, "结束工单？", "取消", null, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String endTime = formatter.format(new Date().getTime());
                EndWorkOrderRequestBody endRequest = new EndWorkOrderRequestBody(WorkOrderDetailActivity.this,
                        orderId, endTime);
                mBaseBeanCall = mElectricianService.doElectricianEndWork(endRequest);
                WorkOrderEndRetrofitCallback workOrderEndRetrofitCallback = new WorkOrderEndRetrofitCallback();
                workOrderEndRetrofitCallback.build();
                mBaseBeanCall.enqueue(workOrderEndRetrofitCallback);
            }
        });
    }

    /**
     * After confirmation, sends the start request with the current time in the same format as
     * endWorkOrder, and with empty latitude and longitude strings.
     */
    private void startWorkOrder(final String orderId) {
        XMessage.confirm((Activity) WorkOrderDetailActivity.this, "开始工作？", "取消", null, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                String latitude = "";
                String longitude = "";
                //用当前系统时间格式化 当前时间
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String startTime = formatter.format(new Date().getTime());
                StartWorkOrderRequestBody startRequest = new StartWorkOrderRequestBody(WorkOrderDetailActivity.this,
                        orderId, startTime, latitude, longitude);
                mBaseBeanCall = mElectricianService.doElectricianStartWork(startRequest);
                WorkOrderStartRetrofitCallback workOrderStartRetrofitCallback = new WorkOrderStartRetrofitCallback();
                workOrderStartRetrofitCallback.build();
                mBaseBeanCall.enqueue(workOrderStartRetrofitCallback);
            }
        });
    }


    /**
     * On success, shows a toast, closes this screen and posts REFRESH_ORDER_LIST so list screens
     * reload. On failure, only the server message is shown and the screen stays open.
     */
    private class WorkOrderFeeConfirmRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast((Activity) WorkOrderDetailActivity.this, "已确认费用");
            ActivityUtils.getInstance().closeSelf(WorkOrderDetailActivity.this);
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_ORDER_LIST));
        }

        @Override
        public void onFailRequest(String msg) {
            ToastUtils.showShortToast(WorkOrderDetailActivity.this, "" + msg);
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
            return WorkOrderDetailActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    /**
     * Same success and failure handling as the fee callback, with the text for an ended order.
     */
    private class WorkOrderEndRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast((Activity) WorkOrderDetailActivity.this, "已结束订单");
            ActivityUtils.getInstance().closeSelf(WorkOrderDetailActivity.this);
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_ORDER_LIST));
        }

        @Override
        public void onFailRequest(String msg) {
            ToastUtils.showShortToast(WorkOrderDetailActivity.this, "" + msg);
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
            return WorkOrderDetailActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    /**
     * Same handling for the start request. Closing the screen means the new status is seen only
     * after the list refreshes and the order is reopened.
     */
    private class WorkOrderStartRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast((Activity) WorkOrderDetailActivity.this, "已开始工作");
            ActivityUtils.getInstance().closeSelf(WorkOrderDetailActivity.this);
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_ORDER_LIST));
        }

        @Override
        public void onFailRequest(String msg) {
            ToastUtils.showShortToast(WorkOrderDetailActivity.this, "" + msg);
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
            return WorkOrderDetailActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    /**
     * After confirmation, sends the confirm request for the given ID. setBottomMenu always passes
     * orderId here, never eOrderId.
     */
    private void confirmOrder(final String orderId) {
        XMessage.confirm((Activity) WorkOrderDetailActivity.this, "确认工单？", "取消", null, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                WorkOrderOpIDRequestBody confirmRequest = new WorkOrderOpIDRequestBody(WorkOrderDetailActivity.this,
                        orderId);
                mBaseBeanCall = mElectricianService.doElectricianConfirm(confirmRequest);
                WorkOrderConfirmRetrofitCallback workOrderConfirmRetrofitCallback = new WorkOrderConfirmRetrofitCallback();
                workOrderConfirmRetrofitCallback.build();
                mBaseBeanCall.enqueue(workOrderConfirmRetrofitCallback);
            }
        });
    }

    /**
     * Same handling as the other action callbacks, except that a failure passes the message to the
     * toast without the empty-string prefix.
     */
    private class WorkOrderConfirmRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast((Activity) WorkOrderDetailActivity.this, "工单已确认");
            ActivityUtils.getInstance().closeSelf(WorkOrderDetailActivity.this);
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_ORDER_LIST));
        }

        @Override
        public void onFailRequest(String msg) {
            ToastUtils.showShortToast(WorkOrderDetailActivity.this, msg);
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
            return WorkOrderDetailActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    /**
     * Sends the cancel request right away. The confirm dialog for cancelling lives in
     * cancelOrderOperation, which is the only caller.
     */
    private void cancelOrder(String orderId) {
        WorkOrderOpIDRequestBody cancelRequest = new WorkOrderOpIDRequestBody(WorkOrderDetailActivity.this,
                orderId);
        mBaseBeanCall = mElectricianService.doElectricianCancle(cancelRequest);
        WorkOrderCancelRetrofitCallback workOrderCancelRetrofitCallback = new WorkOrderCancelRetrofitCallback();
        workOrderCancelRetrofitCallback.build();
        mBaseBeanCall.enqueue(workOrderCancelRetrofitCallback);
    }

    /**
     * Same success and failure handling as the other action callbacks, with the text for a
     * cancelled order.
     */
    private class WorkOrderCancelRetrofitCallback extends RetrofitCallback<BaseBean> {

        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            ToastUtils.showShortToast((Activity) WorkOrderDetailActivity.this, "订单已取消");
            ActivityUtils.getInstance().closeSelf(WorkOrderDetailActivity.this);
            eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_ORDER_LIST));
        }

        @Override
        public void onFailRequest(String msg) {
            ToastUtils.showShortToast(WorkOrderDetailActivity.this, "" + msg);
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
            return WorkOrderDetailActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    /**
     * On the back key's ACTION_DOWN, the screen is closed through ActivityUtils. The event is
     * still passed to super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                ActivityUtils.getInstance().closeSelf(WorkOrderDetailActivity.this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Pending posts are removed before ButterKnife unbinds the views. runnableLoadMap adds to
     * workOrderMap, and runnableLoadData leads to setData, which writes to bound views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(runnableLoadData);
            mHandler.removeCallbacks(runnableLoadMap);
            mHandler.removeCallbacks(runnableLoaOperation);
        }
        ButterKnife.unbind(this);
    }
}
