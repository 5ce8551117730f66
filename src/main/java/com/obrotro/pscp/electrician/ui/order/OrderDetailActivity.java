/*
 * Shows one work order's details and offers the actions that the order's current status allows to
 * the signed-in electrician. initData reads the order id and entry type from the intent, and
 * initTitleData picks the role from CConfigure and hides rows by entry type. The presenter is then
 * asked for the detail; its success callback stores the result, and setOrderDetailData fills the
 * text views and tab lists before setBottomMenu wires the header action and bottom buttons. Those
 * buttons open XMessage confirmation dialogs whose callbacks call the presenter, and each
 * action-success callback shows a toast and closes the screen. type, role, orderId, eOrderId,
 * canAdd and orderDetailBeanValue carry state between these steps.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.CompanyBean;
import com.obrotro.pscp.electrician.bean.CustmerBean;
import com.obrotro.pscp.electrician.bean.MapNaviBean;
import com.obrotro.pscp.electrician.bean.MutiLineWorkOrderdetailBean;
import com.obrotro.pscp.electrician.bean.SettlementInfo;
import com.obrotro.pscp.electrician.bean.WorkOrderDetail;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.net.JSONUtil;
import com.obrotro.pscp.electrician.ui.order.mvp.OrderDetailContract;
import com.obrotro.pscp.electrician.ui.order.mvp.OrderDetailPresenterImpl;
import com.obrotro.pscp.electrician.ui.record.kancha.KanchaListActivity;
import com.obrotro.pscp.electrician.ui.record.quexian.QuexianListActivity;
import com.obrotro.pscp.electrician.ui.record.xiushi.XiushiListActivity;
import com.obrotro.pscp.electrician.ui.record.xunshi.XunshiListActivity;
import com.obrotro.pscp.electrician.ui.worker.WorkOrderPeopleActivity;
import com.obrotro.pscp.electrician.ui.worklog.WorkLogActivity;
import com.obrotro.pscp.electrician.ui.workorder.MapNaviActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单详情
 */

public class OrderDetailActivity extends MVPBaseActivity<OrderDetailPresenterImpl> implements OrderDetailContract.View {
    /**
     * Intent extra key for the entry type. Its value is compared with the TYPE_ constants below
     * throughout the class.
     */
    public static final String FROM = "from";
    /**
     * Entry-type values read from the FROM extra. TYPE_HISTROY is tested by no branch in this
     * class, so it only takes the paths that check for "not TYPE_LEADER".
     */
    public static final int TYPE_WORKER = 1; // 从工人订单进入
    public static final int TYPE_LEADER = 2; // 从领导订单进入
    public static final int TYPE_SOCIAL = 0; // 从社会电工进入
    public static final int TYPE_HISTROY = -1; // 从历史工单进入
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.ordertitle_tv)
    TextView mOrdertitleTv;
    @Bind(R.id.orderstatue_tv)
    TextView mOrderstatueTv;
    @Bind(R.id.worktime_tv)
    TextView mWorktimeTv;
    @Bind(R.id.orderno_tv)
    TextView mOrdernoTv;
    @Bind(R.id.ordertype_tv)
    TextView mOrdertypeTv;
    @Bind(R.id.ordername_tv)
    TextView mOrdernameTv;
    @Bind(R.id.orderfee_tv)
    TextView mOrderfeeTv;
    @Bind(R.id.ordertime_tv)
    TextView mOrdertimeTv;
    @Bind(R.id.orderleader_tv)
    TextView mOrderleaderTv;
    @Bind(R.id.orderpandan_tv)
    TextView mOrderpandanTv;
    @Bind(R.id.programname_tv)
    TextView mProgramnameTv;
    @Bind(R.id.paidandanwei_tv)
    TextView mPaidandanweiTv;
    @Bind(R.id.paidandanweifuzeren_tv)
    TextView mPaidandanweifuzerenTv;
    @Bind(R.id.yezhudanwei_tv)
    TextView mYezhudanweiTv;
    @Bind(R.id.yezhudanweifuzeren_tv)
    TextView mYezhudanweifuzerenTv;
    @Bind(R.id.yezhudanweilianxidizhi_tv)
    TextView mYezhudanweilianxidizhiTv;
    @Bind(R.id.weixianyouhaiyinsu_tv)
    TextView mWeixianyouhaiyinsuTv;
    @Bind(R.id.weixianyouhaiyinsu_view)
    View mWeixianyouhaiyinsuView;
    @Bind(R.id.weixianyouhaiyinsu_rl)
    RelativeLayout mWeixianyouhaiyinsuRl;
    @Bind(R.id.xiedaishebei_tv)
    TextView mXiedaishebeiTv;
    @Bind(R.id.xiedaishebei_view)
    View mXiedaishebeiView;
    @Bind(R.id.xiedaishebei_rl)
    RelativeLayout mXiedaishebeiRl;
    @Bind(R.id.weixianyouhaiyinsu_flowlayout)
    MultiLineChooseLayout mWeixianyouhaiyinsuFlowlayout;
    @Bind(R.id.weixianyouhaiyinsu_ll_flowlayout)
    LinearLayout mWeixianyouhaiyinsuLlFlowlayout;
    @Bind(R.id.xiedaishebei_flowlayout)
    MultiLineChooseLayout mXiedaishebeiFlowlayout;
    @Bind(R.id.xiedaishebei_ll_flowlayout)
    LinearLayout mXiedaishebeiLlFlowlayout;
    @Bind(R.id.gongdanmiaoshu_rl)
    RelativeLayout mGongdanmiaoshuRl;
    @Bind(R.id.gongzuodizhi_rl)
    RelativeLayout mGongzuodizhiRl;
    @Bind(R.id.quexianliebiao_rl)
    RelativeLayout mQuexianliebiaoRl;
    @Bind(R.id.shehuidiangong_rl)
    RelativeLayout mShehuidiangongRl;
    @Bind(R.id.gongdanpingjia_rl)
    RelativeLayout mGongdanpingjiaRl;
    @Bind(R.id.orderCompanyL)
    LinearLayout mOrderCompanyL;
    @Bind(R.id.ordernoshow_tv)
    TextView mOrdernoshowTv;
    @Bind(R.id.orderno_ll)
    LinearLayout mOrdernoLl;
    @Bind(R.id.ordertyp)
    LinearLayout mOrdertyp;
    @Bind(R.id.ordername_ll)
    LinearLayout mOrdernameLl;
    @Bind(R.id.orderfee_ll)
    LinearLayout mOrderfeeLl;
    @Bind(R.id.ordertime_ll)
    LinearLayout mOrdertimeLl;
    @Bind(R.id.orderleader_ll)
    LinearLayout mOrderleaderLl;
    @Bind(R.id.orderpaidan_ll)
    LinearLayout mOrderpaidanLl;
    @Bind(R.id.orderaddress_tv)
    TextView mOrderaddressTv;
    @Bind(R.id.addressarrowright_img)
    ImageView mAddressarrowrightImg;
    @Bind(R.id.record1Btn)
    Button mRecord1Btn;
    @Bind(R.id.record2Btn)
    Button mRecord2Btn;
    @Bind(R.id.operationLeftBtn)
    Button operationLeftBtn;
    @Bind(R.id.operationRightBtn)
    Button operationRightBtn;
    @Bind(R.id.operationL)
    LinearLayout operationL;
    /**
     * Order id from the intent. It is used for the detail request and the work-log screen, and for
     * actions whenever the extended info does not mark the user as leader.
     */
    private String orderId;
    /**
     * Defaults to 0, which equals TYPE_SOCIAL. Bundle.getInt also returns 0 when FROM is absent,
     * so a missing extra lands in the social branches.
     */
    private int type = 0;
    /**
     * The last detail delivered by the presenter. It is null until the first successful load, and
     * viewClick passes it as the data parcel to most sub-screens.
     */
    private WorkOrderDetailBean orderDetailBeanValue;
    /**
     * Read from the eOrderId key of the detail's extended-info JSON. Cancel, start and end use it
     * instead of orderId when isLeader is 1. It stays null if the JSON lacks that key.
     */
    private String eOrderId;
    @Bind(R.id.jianxiuxiangmu_rl)
    RelativeLayout mJianxiuxiangmuRl;
    @Bind(R.id.anquancuoshi_rl)
    RelativeLayout mAnquancuoshiRl;
    @Bind(R.id.xuqiumiaoshu_rl)
    RelativeLayout mXuqiumiaoshuRl;
    @Bind(R.id.orderFeeDays)
    TextView orderFeeDays;
    @Bind(R.id.orderFee)
    TextView orderFee;
    @Bind(R.id.checkname_tv)
    TextView mChecknameTv;
    @Bind(R.id.orderFeeConfirm)
    LinearLayout orderFeeConfirm;
    @Bind(R.id.textFee)
    TextView mTextFee;
    /**
     * Role values are separate from the entry type: type says which list opened the screen, and
     * role says what kind of electrician is signed in.
     */
    private static final int ROLE_SOCITY = 1;
    private static final int ROLE_COMPANY = 2;
    /**
     * Defaults to ROLE_SOCITY. It keeps that value when member info or its electricianInfo is
     * missing, or when the electrician type is neither 1 nor 2.
     */
    private int role = ROLE_SOCITY;
    /**
     * Whether linked record lists may add entries. It is true until setBottomMenu runs; after that
     * it is true only for ORDER_DOING, because every other case in that switch sets it to false.
     */
    boolean canAdd = true;

    /**
     * Passing this activity as the contract view is how the presenter's results reach the success
     * callbacks below. mApiService is inherited from the base class.
     */
    @Override
    protected OrderDetailPresenterImpl getPresenter() {
        return new OrderDetailPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Uses bound views straight away, so binding must already have happened. The detail request is
     * skipped when orderId is null or empty, which leaves the screen with only its entry-type
     * settings.
     */
    @Override
    public void initData() {
        mHeadview.closeAct(this);
        orderId = getIntent().getExtras().getString("orderId");
        type = getIntent().getExtras().getInt(FROM);
        // Runs before the request, so role and the row visibility are set by the time
        // setBottomMenu reads them in the success callback.
        initTitleData();
        if (!TextUtils.isEmpty(orderId)) {
            mPresenter.doObtainWorkOrderDetail(orderId);
        }
    }

    /**
     * Maps electrician type 1 to ROLE_SOCITY and 2 to ROLE_COMPANY, then sets the title and row
     * visibility by entry type. Example: with FROM = 2 (TYPE_LEADER), the fee, name, demand and
     * comment rows are hidden and the dispatcher row is shown. With FROM = 0, only the
     * order-number label and the title are set, and the layout's own visibility is kept.
     */
    private void initTitleData() {
        if (CConfigure.getMemberOutputBeanInfo() != null && CConfigure.getMemberOutputBeanInfo().electricianInfo != null && CConfigure.getMemberOutputBeanInfo().electricianInfo.getType() == 1) {
            role = ROLE_SOCITY;
        } else if (CConfigure.getMemberOutputBeanInfo() != null && CConfigure.getMemberOutputBeanInfo().electricianInfo != null && CConfigure.getMemberOutputBeanInfo().electricianInfo.getType() == 2) {
            role = ROLE_COMPANY;
        }
        if (type == TYPE_SOCIAL) { // 社会电工
            mOrdernoshowTv.setText("工单编号");
            mHeadview.setTitle("订单详情");

        } else if (type == TYPE_WORKER) {
            mOrdernoshowTv.setText("工单编号");
            mOrderfeeLl.setVisibility(View.GONE);
            mHeadview.setTitle("工单详情");

            mXuqiumiaoshuRl.setVisibility(View.GONE);
            mGongdanpingjiaRl.setVisibility(View.GONE);
        } else if (type == TYPE_LEADER) {
            mHeadview.setTitle("工单详情");
            mOrdernoshowTv.setText("工单编号");
            mOrderfeeLl.setVisibility(View.GONE);
            mOrdernameLl.setVisibility(View.GONE);
            mOrderpaidanLl.setVisibility(View.VISIBLE);
            mXuqiumiaoshuRl.setVisibility(View.GONE);
            mGongdanpingjiaRl.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for the ten debounced rows, told apart by view id. Most cases pass
     * orderDetailBeanValue under the data key to a sub-screen, and the last two cases switch tabs
     * instead of opening a screen. The defect-list case also passes type as other and canAdd as
     * can_add, so what it sends depends on the status that setBottomMenu last handled.
     */
    @OnClick({R.id.jianxiuxiangmu_rl, R.id.gongzuodizhi_rl, R.id.anquancuoshi_rl, R.id.gongdanmiaoshu_rl, R.id.xuqiumiaoshu_rl
            , R.id.quexianliebiao_rl, R.id.shehuidiangong_rl, R.id.gongdanpingjia_rl, R.id.weixianyouhaiyinsu_rl, R.id.xiedaishebei_rl})
    public void viewClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.jianxiuxiangmu_rl:
                bundle = new Bundle();
                bundle.putParcelable("data", orderDetailBeanValue);
                ActivityUtils.getInstance().showActivity(this, OrderCheckProgramActivity.class, bundle);
                break;
            case R.id.anquancuoshi_rl:
                Bundle bundleSafe = new Bundle();
                bundleSafe.putParcelable("data", orderDetailBeanValue);
                ActivityUtils.getInstance().showActivity(this, SafetyActivity.class, bundleSafe);
                break;
            case R.id.gongdanmiaoshu_rl:
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("data", orderDetailBeanValue);
                ActivityUtils.getInstance().showActivity(this, OrderDescribeActivity.class, bundle2);
                break;
            case R.id.xuqiumiaoshu_rl:
                Bundle bundleDemand = new Bundle();
                bundleDemand.putParcelable("data", orderDetailBeanValue);
                ActivityUtils.getInstance().showActivity(this, OrderDemandActivity.class, bundleDemand);
                break;
            case R.id.gongzuodizhi_rl:
                // This is the only case that checks the detail has loaded; until then a tap does
                // nothing. It copies name, address, coordinates, fee, title and publish time into
                // a MapNaviBean and opens the map screen with zoom animations.
                if (orderDetailBeanValue !=null&&orderDetailBeanValue.orderDetail!=null){
                    MapNaviBean mapNaviBean = new MapNaviBean();
                    mapNaviBean.setName(orderDetailBeanValue.orderDetail.getName());
                    mapNaviBean.setAddress(orderDetailBeanValue.orderDetail.getAddress());
                    mapNaviBean.setLatitude(orderDetailBeanValue.orderDetail.getLatitude());
                    mapNaviBean.setLongitude(orderDetailBeanValue.orderDetail.getLongitude());
                    mapNaviBean.setFee(orderDetailBeanValue.orderDetail.getFee());
                    mapNaviBean.setTitle(orderDetailBeanValue.orderDetail.getTitle());
                    mapNaviBean.setPubTime(orderDetailBeanValue.orderDetail.getPubTime());
                    bundle = new Bundle();
                    bundle.putParcelable("map", mapNaviBean);
                    ActivityUtils.getInstance().showActivityAnima(this, MapNaviActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);

                }
                break;
            case R.id.quexianliebiao_rl:
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("data", orderDetailBeanValue);
                bundle1.putInt("other", type);
                bundle1.putBoolean("can_add", canAdd);
                ActivityUtils.getInstance().showActivity(this, OrderQuexianListActivity.class, bundle1);
                break;
            case R.id.gongdanpingjia_rl:
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("data", orderDetailBeanValue);
                ActivityUtils.getInstance().showActivity(this, OrderCommentActivity.class, bundle3);
                break;
            // The hazard and tool rows act as two tabs over the same area: true selects hazards
            // and false selects tools.
            case R.id.weixianyouhaiyinsu_rl:
                setWeixianAndShebeiShow(true);
                break;
            case R.id.xiedaishebei_rl:
                setWeixianAndShebeiShow(false);
                break;
        }
    }

    /**
     * Puts a 人员 action in the header that opens the people screen for the given id. setBottomMenu
     * passes orderDetail.getOrderId() here, not the orderId field. In every status case it calls
     * this only for TYPE_LEADER entries and workLogOperation only for other entries, so the two
     * never both run in one pass.
     */
    @Override
    public void workPeopleOperation(final String id) {
        mHeadview.setRightTextViewClick("人员", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", id);
                ActivityUtils.getInstance().showActivityAnima(OrderDetailActivity.this, WorkOrderPeopleActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
            }
        });
    }

    /**
     * Puts a 工作记录 action in the header that opens the work-log screen for orderId. isEdit is true
     * only from ORDER_DOING and false from the finished and fee states, so the log is editable
     * only while work is in progress.
     */
    @Override
    public void workLogOperation(final boolean isEdit) {
        mHeadview.setRightTextViewClick("工作记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderId", orderId);
                bundle1.putBoolean("edit", isEdit);
                ActivityUtils.getInstance().showActivityAnima(OrderDetailActivity.this, WorkLogActivity.class, bundle1, R.anim.zoomin, R.anim.zoomout);
            }
        });
    }

    /**
     * A null result is ignored and the previous detail and views are left as they were. Otherwise
     * the result is stored in orderDetailBeanValue first, so viewClick sees the same bean that the
     * views are filled from.
     */
    @Override
    public void doObtainWorkOrderDetailSuccess(WorkOrderDetailBean result) {
        if (result != null) {
            orderDetailBeanValue = result;
            setOrderDetailData(orderDetailBeanValue);
        }
    }

    /**
     * Each action-success callback shows its toast and closes the screen rather than reloading the
     * detail, so this screen never displays the status after an action.
     */
    @Override
    public void feeConfirmSuccess(BaseBean result) {
        ToastUtils.showShortToast(this, "已确认费用");
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    public void endWorkOrderSuccess(BaseBean result) {
        ToastUtils.showShortToast(this, "已结束订单");
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    public void startWorkOrderSuccess(BaseBean result) {
        ToastUtils.showShortToast(this, "已开始工作");
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    public void confirmOrderSuccess(BaseBean result) {
        ToastUtils.showShortToast(this, "工单已确认");
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    public void cancelOrderSuccess(BaseBean result) {
        ToastUtils.showShortToast(this, "订单已取消");
        ActivityUtils.getInstance().closeSelf(this);
    }

    /**
     * Settlement asks for confirmation first. The presenter call runs only from the dialog's
     * callback and carries the amount shown in the settlement row.
     */
    private void feeConfirm(final String orderId, final String amount) {
        XMessage.confirm(this, "确认结算？", "取消", null, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                mPresenter.feeConfirm(orderId, amount);
            }
        });
    }

    /**
     * Same confirm-then-call pattern. The caller passes eOrderId when isLeader is 1 and orderId
     * otherwise.
     */
    private void endWorkOrder(final String orderId) {
        XMessage.confirm(this, "结束工单？", "取消", null, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                mPresenter.endWorkOrder(orderId);
            }
        });

    }

    /**
     * The leader path in ORDER_CONFIRMED passes eOrderId; the worker and other company paths pass
     * orderId.
     */
    private void startWorkOrder(final String orderId) {
        XMessage.confirm(this, "开始工作？", "取消", null, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                mPresenter.startWorkOrder(orderId);
            }
        });

    }

    /**
     * Reached only from the ORDER_WAIT_CONFIRM button, always with orderId.
     */
    private void confirmOrder(final String orderId) {
        XMessage.confirm(this, "确认工单？", "取消", null, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                mPresenter.confirmOrder(orderId);
            }
        });

    }

    /**
     * Shows the left bottom button as a cancel action, labelled 取消订单 for social entries and 取消工单
     * for others, and cancels after a second confirmation. isLeader is the extended-info flag: 1
     * cancels eOrderId and any other value cancels orderId. setBottomMenu calls this only when
     * type is not TYPE_LEADER.
     */
    private void cancelOrderOperation(final int isLeader) {
        String description;
        if (type == TYPE_SOCIAL) {
            description = "取消订单";
        } else {
            description = "取消工单";

        }
        operationL.setVisibility(View.VISIBLE);
        operationLeftBtn.setVisibility(View.VISIBLE);
        operationLeftBtn.setText(description);
        // Copied into a final local so the anonymous listener can capture the label for its dialog
        // text.
        final String finalDescription = description;
        operationLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XMessage.confirm(OrderDetailActivity.this, "是否" + finalDescription + "?", "取消", null, "确认", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        if (isLeader == 1) { // 公司是负责人的
                            mPresenter.cancelOrder(eOrderId);
                        } else {
                            mPresenter.cancelOrder(orderId);
                        }
                    }
                });
            }
        });
    }

    /**
     * The "" + prefix turns each getter's value, numbers included, into text for setText. The fee
     * and name rows are set again by entry type, matching initTitleData, and only leader entries
     * show the dispatcher's name and phone. After the text rows, the hazard and tool tabs are
     * built and the bottom menu is chosen from the order's status.
     */
    private void setOrderDetailData(WorkOrderDetailBean result) {
        WorkOrderDetail orderDetail = result.orderDetail;
        if (orderDetail != null) {
            mOrdertitleTv.setText("" + orderDetail.getName());
            mOrdernameTv.setText("" + orderDetail.getName());
            if (type == TYPE_SOCIAL) {
                mOrderfeeLl.setVisibility(View.VISIBLE);
                mOrderfeeTv.setText("" + orderDetail.getFee());
            } else if (type == TYPE_WORKER) {
                mOrderfeeLl.setVisibility(View.GONE);
            } else if (type == TYPE_LEADER) {
                mOrderfeeLl.setVisibility(View.GONE);
                mOrdernameLl.setVisibility(View.GONE);
                if (result.getDispatchUserInfo() != null) {
                    mOrderpandanTv.setText(result.getDispatchUserInfo().getUserName() + " " + result.getDispatchUserInfo().getContactTel());
                }
            }
            // Const.getOrderStatue turns the numeric status into the label shown here; the same
            // number drives setBottomMenu below.
            mOrderstatueTv.setText("" + Const.getOrderStatue(orderDetail.getStatus()));
            mOrdernoTv.setText("" + orderDetail.getOrderId());
            mOrdertypeTv.setText("" + orderDetail.getTypeName());
            mWorktimeTv.setText("" + orderDetail.getWorkTime());
            mOrderleaderTv.setText(orderDetail.getProjectLeader() + " " + orderDetail.getContactTel());
            mOrderaddressTv.setText("" + orderDetail.getAddress());
            mOrdertimeTv.setText("" + orderDetail.getPubTime());
            mChecknameTv.setText("" + getCheckName(orderDetail.getType()));
        }

        // Company block: the name and leader go to their own rows, while the company contact phone
        // is written into mProgramnameTv.
        CompanyBean companyBean = result.compayInfo;
        if (companyBean != null) {
            mPaidandanweiTv.setText("" + companyBean.getName());
            mPaidandanweifuzerenTv.setText("" + companyBean.getLeader());
            mProgramnameTv.setText(companyBean.getContactTel());
        }

        // Customer block: the contact-phone row is made visible only when customer info is
        // present; otherwise the layout's own visibility stays.
        CustmerBean custmerBean = result.custmerInfo;
        if (custmerBean != null) {
            mYezhudanweiTv.setText("" + custmerBean.getName());
            mYezhudanweifuzerenTv.setText("" + custmerBean.getLeader());
            mYezhudanweilianxidizhiTv.setVisibility(View.VISIBLE);
            mYezhudanweilianxidizhiTv.setText(custmerBean.getContactTel());
        }

        setWeixianAndXiedaiShebei(orderDetail);
        setBottomMenu(result, orderDetail.getStatus());
    }

    /**
     * The parameter shadows the entry-type field, so type here is the order's type. Each of the
     * three known order types gets its own check-row label, and any other type returns null.
     */
    private String getCheckName(Integer type) {
        String result = null;
        if (type == Const.ORDER_TYPE.O_JIANXIUGONGDAN) {
            result = "检修项目及人员";
        } else if (type == Const.ORDER_TYPE.O_XIANCHANGKANTAN) {
            result = "勘查项目及人员";
        } else if (type == Const.ORDER_TYPE.O_XUNJIANGONGDAN) {
            result = "巡检项目及人员";
        }
        return result;
    }

    /**
     * Builds the bottom buttons and the header action from several inputs. status picks the case,
     * role and type narrow it, and the isLeader, isLeaderStart and eOrderId values from the
     * extended-info JSON decide which id is acted on and whether start is enabled. Every case also
     * resets canAdd.
     */
    private void setBottomMenu(final WorkOrderDetailBean orderDetailBean, Integer status) {
        String jsonStr = orderDetailBean.orderDetail.getExtendInfo();
        String workTime; // 工时
        int isLeaderValue = 0;
        int isLeaderStart = 0; // 开始工作的按钮 0->不可点击， 1->可点击
        // Example: extended info {"isLeader":1,"isLeaderStart":0} sets isLeader to 1 and
        // isLeaderStart to 0 and leaves eOrderId as it was. A missing key keeps 0. A parse error
        // is printed, and any values read before the error are kept.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject object = new JSONObject(jsonStr);
                if (object.has("isLeader")) {
                    isLeaderValue = object.getInt("isLeader");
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
        // Final copy so the click listeners created below can capture the flag.
        final int isLeader = isLeaderValue;
        switch (status) {
            // Awaiting confirmation: only a company-role user gets buttons. The right button
            // confirms with orderId. Non-leader entries also get cancel, and a leader entry with
            // isLeader 1 gets the people action.
            case Const.ORDER_STATUE.ORDER_WAIT_CONFIRM: // 待确认
                canAdd = false;
                if (ROLE_COMPANY == role) { //  本人是领导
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
                        cancelOrderOperation(isLeader);
                    }
                    if (isLeader == 1 && type == TYPE_LEADER) {
                        workPeopleOperation(orderDetailBean.orderDetail.getOrderId());
                    }
                }
                break;
            // Confirmed but not started: the start button is always shown, and whether it can be
            // clicked depends on role and flags. A worker needs isLeaderStart 1. A company user on
            // a leader entry with isLeader 1 starts eOrderId and gets the people action. Any other
            // company case also needs isLeaderStart 1.
            case Const.ORDER_STATUE.ORDER_CONFIRMED: // 待执行
                canAdd = false;
                if (type != TYPE_LEADER) {
                    cancelOrderOperation(isLeader);
                }
                operationL.setVisibility(View.VISIBLE);
                operationRightBtn.setVisibility(View.VISIBLE);
                operationRightBtn.setText("开始工作");
                if (ROLE_SOCITY == role) { // 本人是工人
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
                        // Disabled look: grey text and the inactive background. This branch
                        // attaches no listener, which matters because setOnClickListener would
                        // make the button clickable again.
                        operationRightBtn.setClickable(false);
                        operationRightBtn.setTextColor(Color.parseColor("#999999"));
                        operationRightBtn.setBackgroundResource(R.drawable.draw_clicked_false);
                    }

                } else if (ROLE_COMPANY == role) { // 本人是公司 -》是负责人
                    // Example: a company user opening a type 2 entry with isLeader 1 can start
                    // eOrderId even when isLeaderStart is 0. The same user on a type 1 entry falls
                    // to the else branch and needs isLeaderStart 1 to start orderId.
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
            // In progress, the only status that sets canAdd to true. The right button is hidden
            // and the left one ends work, using eOrderId when isLeader is 1. Non-leader entries
            // get an editable work log.
            case Const.ORDER_STATUE.ORDER_DOING: // 执行中
                canAdd = true;
                operationL.setVisibility(View.VISIBLE);
                operationRightBtn.setVisibility(View.GONE);
                operationLeftBtn.setVisibility(View.VISIBLE);
                operationLeftBtn.setText("结束工作");
                operationLeftBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLeader == 1) {
                            endWorkOrder(eOrderId);
                        } else {
                            endWorkOrder(orderId);
                        }
                    }
                });
                if (type != TYPE_LEADER) {
                    workLogOperation(true);
                }
                // Company leaders on a leader entry also get report buttons. On-site survey orders
                // get one button to the survey list. Other orders get the defect list, plus a
                // second button to the patrol or repair-test record list for the two order types
                // that match.
                if (ROLE_COMPANY == role && 1 == isLeader && type == TYPE_LEADER) { // 是领导
                    workPeopleOperation(orderDetailBean.orderDetail.getOrderId());
                    mRecord1Btn.setVisibility(View.VISIBLE);
                    if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_XIANCHANGKANTAN) { // 现场勘探
                        mRecord1Btn.setText("勘查报告");
                        mRecord1Btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("data", "" + orderDetailBean.orderDetail.getOrderId());
                                ActivityUtils.getInstance().showActivity(OrderDetailActivity.this, KanchaListActivity.class, bundle);
                            }
                        });
                    } else {
                        mRecord1Btn.setText("缺陷报告");
                        // canAdd is captured here, so lists opened from this case receive true and
                        // those opened from the finished case receive false, whatever canAdd
                        // becomes later.
                        final boolean finalCanAdd = canAdd;
                        mRecord1Btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("data", "" + orderDetailBean.orderDetail.getOrderId());
                                bundle.putBoolean(QuexianListActivity.CAN_ADD, finalCanAdd);
                                bundle.putInt("other", type);
                                ActivityUtils.getInstance().showActivity(OrderDetailActivity.this, QuexianListActivity.class, bundle);
                            }
                        });
                        if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_XUNJIANGONGDAN) {
                            mRecord2Btn.setText("巡视记录");
                            mRecord2Btn.setVisibility(View.VISIBLE);
                            mRecord2Btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean(XunshiListActivity.CAN_ADD, finalCanAdd);
                                    bundle.putString("data", "" + orderDetailBean.orderDetail.getOrderId());
                                    ActivityUtils.getInstance().showActivity(OrderDetailActivity.this, XunshiListActivity.class, bundle);
                                }
                            });
                        } else if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_JIANXIUGONGDAN) {
                            mRecord2Btn.setText("修试记录");
                            mRecord2Btn.setVisibility(View.VISIBLE);
                            mRecord2Btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean(XiushiListActivity.CAN_ADD, finalCanAdd);
                                    bundle.putString("data", "" + orderDetailBean.orderDetail.getOrderId());
                                    ActivityUtils.getInstance().showActivity(OrderDetailActivity.this, XiushiListActivity.class, bundle);
                                }
                            });
                        }
                    }
                }

                break;
            // Finished: both bottom buttons are hidden but the bar itself stays visible. The work
            // log opens read-only, and leaders get the same report buttons as in progress, now
            // with adding turned off.
            case Const.ORDER_STATUE.ORDER_FINISHED: // 已完成
                canAdd = false;
                operationL.setVisibility(View.VISIBLE);
                operationRightBtn.setVisibility(View.GONE);
                operationLeftBtn.setVisibility(View.GONE);
                if (type != TYPE_LEADER) {
                    workLogOperation(false);
                }
                if (ROLE_COMPANY == role && 1 == isLeader && type == TYPE_LEADER) { // 是领导
                    workPeopleOperation(orderDetailBean.orderDetail.getOrderId());
                    mRecord1Btn.setVisibility(View.VISIBLE);
                    if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_XIANCHANGKANTAN) { // 现场勘探
                        mRecord1Btn.setText("勘查报告");
                        mRecord1Btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("data", "" + orderDetailBean.orderDetail.getOrderId());
                                ActivityUtils.getInstance().showActivity(OrderDetailActivity.this, KanchaListActivity.class, bundle);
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
                                bundle.putString("data", "" + orderDetailBean.orderDetail.getOrderId());
                                bundle.putInt("other", type);
                                ActivityUtils.getInstance().showActivity(OrderDetailActivity.this, QuexianListActivity.class, bundle);
                            }
                        });
                        if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_XUNJIANGONGDAN) {
                            mRecord2Btn.setText("巡视记录");
                            mRecord2Btn.setVisibility(View.VISIBLE);
                            mRecord2Btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean(XunshiListActivity.CAN_ADD, finalCanAdd);
                                    bundle.putString("data", "" + orderDetailBean.orderDetail.getOrderId());
                                    ActivityUtils.getInstance().showActivity(OrderDetailActivity.this, XunshiListActivity.class, bundle);
                                }
                            });
                        } else if (orderDetailBean.orderDetail.getType() == Const.ORDER_TYPE.O_JIANXIUGONGDAN) {
                            mRecord2Btn.setText("修试记录");
                            mRecord2Btn.setVisibility(View.VISIBLE);
                            mRecord2Btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean(XiushiListActivity.CAN_ADD, finalCanAdd);
                                    bundle.putString("data", "" + orderDetailBean.orderDetail.getOrderId());
                                    ActivityUtils.getInstance().showActivity(OrderDetailActivity.this, XiushiListActivity.class, bundle);
                                }
                            });
                        }
                    }
                }
                break;
            // Awaiting settlement: work time and amount come from settlementInfo. Without it the
            // amount shows "0" and the work time stays empty. Only worker-role users get the fee
            // block and a button, and they also get a read-only work log unless the entry is a
            // leader one.
            case Const.ORDER_STATUE.ORDER_FEE_WAIT_CONFIRM: // 待结算
                canAdd = false;
                String amount1 = "";
                workTime = "";
                SettlementInfo settlementInfo = orderDetailBean.settlementInfo;
                if (settlementInfo != null) {
                    amount1 = settlementInfo.getAmount();
                    workTime = settlementInfo.getWorkTime();
                } else {
                    amount1 = "0";
                }
                orderFeeDays.setText("" + workTime);
                orderFee.setText("" + amount1);
                if (ROLE_SOCITY == role) {
                    orderFeeConfirm.setVisibility(View.VISIBLE);
                    operationL.setVisibility(View.VISIBLE);
                    operationRightBtn.setVisibility(View.GONE);
                    operationLeftBtn.setVisibility(View.VISIBLE);
                    final String finalAmount = amount1;
                    // Example: settlement info with amount "300" and pay status 1 gives an active
                    // 确认结算 button that settles "300". Pay status 0, or no settlement info, gives
                    // the grey, unclickable 处理中 button.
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
                        operationLeftBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                feeConfirm(orderId, finalAmount);
                            }
                        });
                    }

                    if (type != TYPE_LEADER) {
                        workLogOperation(false);
                    }
                }
                break;
            // Settled: the action bar is hidden, and the total is shown after the 费用合计 prefix when
            // settlement info exists. Worker-role users on non-leader entries keep a read-only
            // work log.
            case Const.ORDER_STATUE.ORDER_FEE_FINISHED: // 结束
                canAdd = false;
                operationL.setVisibility(View.GONE);
                mTextFee.setVisibility(View.VISIBLE);
                SettlementInfo fee = orderDetailBean.settlementInfo;
                if (fee != null) {
                    mTextFee.setText("费用合计：" + fee.getAmount());
                }
                if (ROLE_SOCITY == role) {
                    if (type != TYPE_LEADER) {
                        workLogOperation(false);
                    }
                }
                break;
            // Cancelled, ORDER_NOT and any unlisted status all hide the bar and both buttons and
            // turn adding off. Only the cancelled case still gives leaders the people action.
            case Const.ORDER_STATUE.ORDER_CANCEL:
                canAdd = false;
                operationL.setVisibility(View.GONE);
                operationRightBtn.setVisibility(View.GONE);
                operationLeftBtn.setVisibility(View.GONE);
                if (ROLE_COMPANY == role && 1 == isLeader && type == TYPE_LEADER) { // 是领导
                    workPeopleOperation(orderDetailBean.orderDetail.getOrderId());
                }
                break;
            case Const.ORDER_STATUE.ORDER_NOT:
                canAdd = false;
                operationL.setVisibility(View.GONE);
                operationRightBtn.setVisibility(View.GONE);
                operationLeftBtn.setVisibility(View.GONE);
                break;
            default:
                canAdd = false;
                operationL.setVisibility(View.GONE);
                operationRightBtn.setVisibility(View.GONE);
                operationLeftBtn.setVisibility(View.GONE);
                break;
        }
    }

    // 设置隐患和设备的显示
    private void setWeixianAndShebeiShow(boolean isWeixianFactor) {
        // Tab switch: the selected label turns #000000 and the other #666666, and only the
        // selected tab shows its underline and its list.
        if (isWeixianFactor) {
            // 设置文本
            mWeixianyouhaiyinsuTv.setTextColor(Color.parseColor("#000000"));
            mXiedaishebeiTv.setTextColor(Color.parseColor("#666666"));
            // 设置下划线的显示隐藏
            mWeixianyouhaiyinsuView.setVisibility(View.VISIBLE);
            mXiedaishebeiView.setVisibility(View.GONE);
            //设置内容的显示隐藏
            mWeixianyouhaiyinsuLlFlowlayout.setVisibility(View.VISIBLE);
            mXiedaishebeiLlFlowlayout.setVisibility(View.GONE);
        } else {
            // 设置文本
            mXiedaishebeiTv.setTextColor(Color.parseColor("#000000"));
            mWeixianyouhaiyinsuTv.setTextColor(Color.parseColor("#666666"));

            // 设置下划线的显示隐藏
            mXiedaishebeiView.setVisibility(View.VISIBLE);
            mWeixianyouhaiyinsuView.setVisibility(View.GONE);

            //设置内容的显示隐藏
            mXiedaishebeiLlFlowlayout.setVisibility(View.VISIBLE);
            mWeixianyouhaiyinsuLlFlowlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts on the hazard tab and fills both lists. Hazards are the names of hazard-JSON entries
     * whose checked is 1, followed by the free-text other value. For example, entries A (checked
     * 1) and B (checked 0) with other text C give [A, C]. An empty result shows 暂无.
     */
    private void setWeixianAndXiedaiShebei(WorkOrderDetail orderDetail) {
        setWeixianAndShebeiShow(true); // 默认显示的是安全隐患
        List<String> hasFactor = new ArrayList<String>();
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
            mWeixianyouhaiyinsuFlowlayout.setList(hasFactor);
        } else {
            mWeixianyouhaiyinsuFlowlayout.setList("暂无");
        }

        // 携带设备

        if (!TextUtils.isEmpty(orderDetail.getCarryingTools())) {
            // Tools are filled only when the tools JSON is non-empty; with an empty string the
            // layout is left untouched, unlike the hazard list. A parsed list that is null or
            // empty shows 暂无.
            JSONUtil<MutiLineWorkOrderdetailBean> jsonUtil = new JSONUtil<>();
            List<MutiLineWorkOrderdetailBean> list = jsonUtil.jsonToList(orderDetail.getCarryingTools(), MutiLineWorkOrderdetailBean.class);
            List<String> tools = new ArrayList<String>();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // A tool shows its count only when that count is above 0. For example, name D
                    // with num 2 becomes "D X 2", while num 0 shows just "D".
                    if (list.get(i).getNum() > 0) {
                        tools.add(list.get(i).getName() + " X " + list.get(i).getNum());
                    } else {
                        tools.add(list.get(i).getName());
                    }
                }
                mXiedaishebeiFlowlayout.setList(tools);
            } else {
                mXiedaishebeiFlowlayout.setList("暂无");
            }
        }
    }

}
