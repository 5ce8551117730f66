/*
 * Shows the people on one work order in two lists, filled from one asynchronous request keyed by
 * the "orderId" intent extra. onCreate binds the views, prepares the empty and header views, then
 * calls initTitle, which sets up the toolbar, creates both lists and adapters, and enqueues the
 * request. On success the callback passes the returned ElectricianOrder list to
 * setWorkOrderPeople, which splits entries into the two lists by type and fills each adapter with
 * a header or an empty state. The lists and adapters must exist before the response arrives,
 * because setWorkOrderPeople adds to them without creating them.
 */
package com.obrotro.pscp.electrician.ui.worker;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.WorkOrderPeopleAdapter;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.ElectricianOrder;
import com.obrotro.pscp.electrician.bean.ElectricianOrderInfos;
import com.obrotro.pscp.electrician.bean.requestbody.WorkOrderOpIDRequestBody;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.ElectricianService;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.RecycleViewDividerForList;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 施工人员Activity
 */
public class WorkOrderPeopleActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.empty_no_tv)
    TextView empty_no_tv;
    @Bind(R.id.workerRecyclerView)
    RecyclerView workerRecyclerView;
    @Bind(R.id.SocietyWorkerRecyclerView)
    RecyclerView SocietyWorkerRecyclerView;

    private WorkOrderPeopleAdapter workAdapter,societyWorkAdapter;
    /**
     * Created in initWorkRecycler and initSocietyWorkRecycler and passed to the matching adapter
     * there; setWorkOrderPeople clears and refills them on each non-empty response.
     */
    private List<ElectricianOrder> mWorker, mSocity;
    /**
     * Each is incremented once per status-1 entry of its type; mSocityStatus is shown in the
     * society header as count over list size.
     */
    private int mSocityStatus=0,mWorkerStatus=0;

    /**
     * Inflated once in onCreate with no parent and reused as adapter header and empty views; each
     * list gets its own copy because a view can have only one parent.
     */
    private View workEmptyView,societyWorkEmptyView,workHeaderView,societyWorkHeaderView;
    private String orderId;
    /**
     * Stored so the callback's getCall can hand the same call back to RetrofitCallback.
     */
    private Call<ElectricianOrderInfos> mElectricianOrderInfosCall;
    private ElectricianService mElectricianService;

    @OnClick(R.id.leftBarL)
    void leftBarL() {
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_workpeople);
        ButterKnife.bind(this);

        // These are prepared before initTitle because initTitle starts the request whose response
        // uses them.
        workEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_common_empty, null);
        societyWorkEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_common_empty, null);
        workHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_wororder_people_header, null);
        societyWorkHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_wororder_people_header, null);

        // initTitle also sets up the recyclers and starts the request; initContent does nothing.
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        toolBar.setTitle("");
        barTitle.setText(resources.getString(R.string.workordeer_people_tag));
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.bar_back));
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);

        // The launching intent must carry extras with an "orderId" string, since getExtras()
        // returns null when the intent has none.
        orderId = getIntent().getExtras().getString("orderId");
        mElectricianService = retrofit.create(ElectricianService.class);

        // Both recyclers and their lists are built before the request is sent, so the response
        // never finds a null list or adapter.
        initWorkRecycler();
        initSocietyWorkRecycler();

        getWorkOrderPeople();

    }

    private void getWorkOrderPeople() {
        WorkOrderOpIDRequestBody workOrderOpIDRequestBody = new WorkOrderOpIDRequestBody(this, orderId);
        // The call is stored in the field before enqueue so getCall returns it while the request
        // runs.
        mElectricianOrderInfosCall = mElectricianService.doGetElectricianList(workOrderOpIDRequestBody);
        WorkOrderPeopleRetrofitCallback workOrderPeopleRetrofitCallback = new WorkOrderPeopleRetrofitCallback();
        workOrderPeopleRetrofitCallback.build();
        mElectricianOrderInfosCall.enqueue(workOrderPeopleRetrofitCallback);
    }

    /**
     * Supplies RetrofitCallback with the toolbar, the call, this activity and progressDialog
     * through its getters; only a successful response reaches setWorkOrderPeople.
     */
    private class WorkOrderPeopleRetrofitCallback extends RetrofitCallback<ElectricianOrderInfos> {

        @Override
        public void onSuccessRequest(Response<ElectricianOrderInfos> response) {
            setWorkOrderPeople(response.body().getElectricianOrderInfos());
        }

        @Override
        public void onFailRequest(String failInfo) {
            // Prefixing "" turns a null failInfo into the text "null" instead of passing null to
            // the toast.
            ToastUtils.showShortToast(WorkOrderPeopleActivity.this, "" + failInfo);
        }

        @Override
        public android.view.View getViewParent() {
            return toolBar;
        }

        @Override
        public Call<ElectricianOrderInfos> getCall() {
            return mElectricianOrderInfosCall;
        }

        @Override
        public Activity getActivity() {
            return WorkOrderPeopleActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }

    /**
     * Example: entries (type 1, status 1), (type 2, status 0), (type 2, status 1) and (type 3)
     * give one worker row and two society rows. mSocityStatus becomes 1, so the society header
     * text is "1/2", and the type-3 entry is dropped.
     */
    private void setWorkOrderPeople(List<ElectricianOrder> electricianOrders) {

        // A null or empty list hides both recyclers and shows empty_no_tv; nothing is cleared in
        // that branch.
        if (electricianOrders != null&&electricianOrders.size()!=0) {
            // Lists and adapters are emptied first so that a repeated response replaces earlier
            // rows instead of appending to them.
            if (mWorker != null) {
                mWorker.clear();
            }
            if (mSocity != null) {
                mSocity.clear();
            }

            if (workAdapter != null) {
                workAdapter.removeAll();
            }
            if (societyWorkAdapter != null) {
                societyWorkAdapter.removeAll();
            }

            for (int i = 0; i < electricianOrders.size(); i++) {
                ElectricianOrder electrician = electricianOrders.get(i);
                // Only types 1 and 2 are kept; any other type is skipped without error.
                if (electrician.getType() == 1) {
                    mWorker.add(electrician);
                    if (electrician.getStatus()==1){
                        mWorkerStatus++;
                    }
                } else if (electrician.getType() == 2) {
                    mSocity.add(electrician);
                    if (electrician.getStatus()==1){
                        mSocityStatus++;
                    }
                }
            }

            if (mWorker != null && mWorker.size() > 0) {
                workAdapter.setHeaderView(workHeaderView);
                TextView workTypeTag = (TextView) workHeaderView.findViewById(R.id.workTypeTag);
                workTypeTag.setText(CommonUtils.obtainString(resources, R.string.work_type_01));

                // The count is written but the view is then set to GONE, so the worker header
                // shows only its type tag.
                TextView workConfirmNums = (TextView) workHeaderView.findViewById(R.id.workConfirmNums);
                workConfirmNums.setText(mWorker.size()+"");
                workConfirmNums.setVisibility(View.GONE);
                workAdapter.setNewData(mWorker);
            } else {
                // With no type-1 entries the worker list stays visible and shows the shared empty
                // view, whereas an empty society list is hidden instead.
                mWorker.clear();
                workAdapter.notifyDataSetChanged();
                workAdapter.setEmptyView(workEmptyView);
            }

            if (mSocity != null && mSocity.size() > 0) {
                SocietyWorkerRecyclerView.setVisibility(View.VISIBLE);
                societyWorkAdapter.setHeaderView(societyWorkHeaderView);
                TextView workTypeTag = (TextView) societyWorkHeaderView.findViewById(R.id.workTypeTag);
                workTypeTag.setText(CommonUtils.obtainString(resources, R.string.work_type_02));

                TextView workConfirmNums = (TextView) societyWorkHeaderView.findViewById(R.id.workConfirmNums);
                // The text has the form status-1 count, slash, list size, such as "1/2", though
                // the view is hidden right after.
                workConfirmNums.setText(mSocityStatus+"/"+mSocity.size());
                workConfirmNums.setVisibility(View.GONE);
                societyWorkAdapter.setNewData(mSocity);
            } else {
                SocietyWorkerRecyclerView.setVisibility(View.GONE);
            }
        }else {
            SocietyWorkerRecyclerView.setVisibility(View.GONE);
            workerRecyclerView.setVisibility(View.GONE);
            empty_no_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty; all content setup runs from initTitle.
     */
    @Override
    public void initContent() {

    }

    private void initWorkRecycler() {
        mWorker = new ArrayList<>();
        // LinearLayoutManager with only a context lays rows out vertically.
        workerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        workAdapter = new WorkOrderPeopleAdapter(this, mWorker);
        workerRecyclerView.setAdapter(workAdapter);
        workerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        workerRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
    }

    private void initSocietyWorkRecycler() {
        mSocity = new ArrayList<>();
        SocietyWorkerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        societyWorkAdapter = new WorkOrderPeopleAdapter(this, mSocity);
        SocietyWorkerRecyclerView.setAdapter(societyWorkAdapter);
        SocietyWorkerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        SocietyWorkerRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // closeSelf runs on the key-down event, and the event is still passed to super, so the
        // default back handling sees it too.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityUtils.getInstance().closeSelf(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the prepared views releases them along with the activity; ButterKnife.unbind
        // then nulls the bound view fields through the binder's unbind.
        if (workEmptyView != null) {
            workEmptyView = null;
        }
        if (societyWorkEmptyView != null) {
            societyWorkEmptyView = null;
        }

        if (workHeaderView != null) {
            workHeaderView = null;
        }
        if (societyWorkHeaderView != null) {
            societyWorkHeaderView = null;
        }
        ButterKnife.unbind(this);
    }
}
