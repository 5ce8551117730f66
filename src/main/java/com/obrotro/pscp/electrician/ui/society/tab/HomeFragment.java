/*
 * Shows the worker's home summary (order count, income, online time) and an on/off-line toggle,
 * with a child area that swaps between a map and a list of work orders. onCreateView registers the
 * fragment on the default EventBus, and onActivityCreated then shows the map and posts an index
 * event that this fragment itself handles by requesting home data through Retrofit. The response
 * fills the views and sets socityOnline; when online, it restarts a Timer whose task adds 60 to
 * the online time each minute and passes it to a Handler that updates the text. Clicking check-in
 * sends the opposite status, and that response flips the flag and the label. The view bindings,
 * bus registration and timer are released in onDestroyView, and the activity reference in
 * onDetach.
 */
package com.obrotro.pscp.electrician.ui.society.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.WorkOrderHomeBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.OnOffRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.ElectricianService;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.index.WorkOrderListFragment;
import com.obrotro.pscp.electrician.ui.society.tab.index.WorkOrderMapFragment;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.widget.MarqueTextView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    @Bind(R.id.orderNumsT)
    TextView orderNumsT;
    @Bind(R.id.totalIncomeT)
    TextView totalIncomeT;
    @Bind(R.id.onlineTimeT)
    MarqueTextView onlineTimeT;
    @Bind(R.id.checkInT)
    TextView checkInT;
    /**
     * Host activity, cast in onAttach; it supplies the Retrofit instance, resources, dialog and
     * header view to the requests and callbacks.
     */
    private SocityHomeActivity rootAty;
    private FragmentManager fragmentManager;
    private WorkOrderListFragment workOrderList;
    private WorkOrderMapFragment workOrderMap;
    private EventBus eventBus;
    private View rootView;
    private OnLineTimeTimerTasK mOnLineTimeTimerTasK;
    private Timer mTimer;
    /**
     * Last known online state: it picks the status setOnOrOffLine sends and the branch the on/off
     * response takes.
     */
    private boolean socityOnline = false;
    private ElectricianService mElectricianService;
    /**
     * Kept in fields so each callback can hand its call back through getCall.
     */
    private Call<BaseBean> mOnOffBeanCall;
    private Call<WorkOrderHomeBean> mWorkOrderHomeBeanCall;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity type.
        rootAty = (SocityHomeActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_workorder, container, false);
        ButterKnife.bind(this, rootView);
        fragmentManager = getChildFragmentManager();
        workOrderList = new WorkOrderListFragment();
        workOrderMap = new WorkOrderMapFragment();
        eventBus = EventBus.getDefault();
        // Registering here, before onActivityCreated, is what lets the index event posted by
        // initSwitch reach this fragment.
        eventBus.register(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initSwitch();
    }

    /**
     * Runs after onCreateView, so the child fragment manager, both child fragments and the bus
     * registration already exist.
     */
    private void initSwitch() {
        if (fragmentManager != null) {
            workOrderMap.setEventBus(eventBus);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.replace(R.id.switchWorkOrderL, workOrderMap);
            // Each swap is recorded, so Back returns to the previously shown child.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        // This post comes straight back to onEvent and triggers the first home request.
        eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.SOCITY_WORKER_ORDER_INDEX, new Bundle()));
    }

    /**
     * POSTING delivers synchronously on the poster's thread, and priority 90 places this
     * subscriber ahead of lower-priority ones for the same event.
     */
    @Subscribe(priority = 90, threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusBundleMsg msg) {
        switch (msg.getType()) {
            case SWITCH_MAP:
                if (fragmentManager != null) {
                    workOrderMap.setEventBus(eventBus);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.replace(R.id.switchWorkOrderL, workOrderMap);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                break;
            case SWITCH_LIST:
                if (fragmentManager != null) {
                    workOrderList.setEventBus(eventBus);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.replace(R.id.switchWorkOrderL, workOrderList);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                break;
            case SOCITY_WORKER_ORDER_INDEX:
                getSocityWorkerOrderIndex();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new service from the activity's Retrofit on every call and enqueues asynchronously;
     * results land in SocityWorkerIndexRetrofitCallback.
     */
    private void getSocityWorkerOrderIndex() {
        KLogUtils.d("社会工单首页接口");
        BaseParamRequestBody socityWorkerIndexRequestBody = new BaseParamRequestBody(rootAty);
        mElectricianService = rootAty.retrofit.create(ElectricianService.class);
        mWorkOrderHomeBeanCall = mElectricianService.doObtainWorkOrderHome(socityWorkerIndexRequestBody);
        SocityWorkerIndexRetrofitCallback mSocityWorkerIndexRetrofitCallback = new SocityWorkerIndexRetrofitCallback();
        mSocityWorkerIndexRetrofitCallback.build();
        mWorkOrderHomeBeanCall.enqueue(mSocityWorkerIndexRetrofitCallback);
    }

    /**
     * The Handler binds to the looper of the thread that constructed the fragment, so the text
     * update runs there and not on the Timer thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                long time = (long) msg.obj;
                // A message already queued can arrive after the views were unbound and onlineTimeT
                // was nulled.
                if (onlineTimeT != null) {
                    onlineTimeT.setText("" + CommonUtils.getFormatTime(time));
                }
            }
        }
    };

    /**
     * Does nothing while a timer exists, so callers wanting a new start value call stopTimer
     * first. The first tick is after 1 s, then every 60 s: a start of 3600 shows 3660 after 1 s
     * and 3720 a minute later.
     */
    public void startTimer(long time) {
        if (mTimer == null) {
            mTimer = new Timer();
            stopTimerTask();
            mOnLineTimeTimerTasK = new OnLineTimeTimerTasK(time);
            mTimer.schedule(mOnLineTimeTimerTasK, 1000, 60000); // 1s后启动任务，每60s执行一次
        }
    }

    public void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot schedule again, so the field is nulled below to let
            // startTimer build a fresh one.
            mTimer.cancel();  // 不能再Schedule
            mTimer.purge();  // 从任务队列中删除所有已经取消了的任务
            mTimer = null;
        }
        stopTimerTask();
    }

    private void stopTimerTask() {
        if (mOnLineTimeTimerTasK != null) {
            mOnLineTimeTimerTasK.cancel();
            mOnLineTimeTimerTasK = null;
        }
    }

    @OnClick({R.id.checkInT})
    public void setOnOrOffLine() {
        String status;
        if (socityOnline) {
            status = "off";
        } else {
            status = "on";
        }
        onOff(status);
    }

    private void onOff(String status) {
        OnOffRequestBody onOffRequestBody = new OnOffRequestBody(rootAty, status);
        mElectricianService = rootAty.retrofit.create(ElectricianService.class);
        mOnOffBeanCall = mElectricianService.doWorkerOnOff(onOffRequestBody);
        OnOffRetrofitCallback mOnOffRetrofitCallback = new OnOffRetrofitCallback();
        mOnOffBeanCall.enqueue(mOnOffRetrofitCallback);
    }

    /**
     * The overrides hand the base callback the host's header view, this call, the activity and its
     * progress dialog; build() is called on this one before enqueue.
     */
    private class SocityWorkerIndexRetrofitCallback extends RetrofitCallback<WorkOrderHomeBean> {

        @Override
        public void onSuccessRequest(Response<WorkOrderHomeBean> response) {
            WorkOrderHomeBean workOrderHomeBean = response.body();
            orderNumsT.setText("" + workOrderHomeBean.getTotalOrderCount());
            totalIncomeT.setText("" + workOrderHomeBean.getTotalIncome());
            onlineTimeT.setText("" + CommonUtils.getFormatTime(workOrderHomeBean.getOnlineTime()));
            String checkIn;
            // When online, the label comes from check_off and the timer restarts from the server's
            // online time, replacing any running count.
            if (workOrderHomeBean.getIsOnline() == 1) {
                checkIn = CommonUtils.obtainString(rootAty.resources, R.string.check_off);
                socityOnline = true;
                stopTimer();
                startTimer(workOrderHomeBean.getOnlineTime());
            } else {
                checkIn = CommonUtils.obtainString(rootAty.resources, R.string.check_in);
                socityOnline = false;
            }
            checkInT.setText(checkIn);
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(rootAty, "" + message);
        }

        @Override
        public View getViewParent() {
            return rootAty.mHeadCustomeView;
        }

        @Override
        public Call<WorkOrderHomeBean> getCall() {
            return mWorkOrderHomeBeanCall;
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

    private class OnOffRetrofitCallback extends RetrofitCallback<BaseBean> {

        /**
         * The new state is derived from socityOnline as it stands when the response arrives. Going
         * off stops the timer, while going on changes only the flag and the label.
         */
        @Override
        public void onSuccessRequest(Response<BaseBean> response) {
            String checkIn;
            if (socityOnline) {
                ToastUtils.showShortToast(rootAty, "下线成功");
                stopTimer();
                socityOnline = false;
                checkIn = CommonUtils.obtainString(rootAty.resources, R.string.check_in);
            } else {
                ToastUtils.showShortToast(rootAty, "上线成功");
                socityOnline = true;
                checkIn = CommonUtils.obtainString(rootAty.resources, R.string.check_off);
            }
            checkInT.setText(checkIn);
        }

        @Override
        public void onFailRequest(String message) {
            ToastUtils.showShortToast(rootAty, "" + message);
        }

        @Override
        public View getViewParent() {
            return rootAty.mHeadCustomeView;
        }

        @Override
        public Call<BaseBean> getCall() {
            return mOnOffBeanCall;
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

    /**
     * run executes on the Timer's background thread, so it only sends the value through mHandler
     * and never touches views.
     */
    private class OnLineTimeTimerTasK extends TimerTask {
        private long time;

        public OnLineTimeTimerTasK(long onLineTime) {
            this.time = onLineTime;
        }

        @Override
        public void run() {
            // 需要做的事:发送消息
            time = time + 60;
            Message message = mHandler.obtainMessage();
            message.what = 1; // 消息(一个整型值)
            message.obj = time; // 消息(一个对象)
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventBus != null) {
            // Pairs with the register in onCreateView. EventBus throws if the same subscriber
            // registers twice, which would happen when the view is re-created.
            eventBus.unregister(this);
        }
        ButterKnife.unbind(this);
        stopTimer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rootAty = null;
        // stopTimer is a no-op when onDestroyView has already stopped everything.
        stopTimer();
    }
}
