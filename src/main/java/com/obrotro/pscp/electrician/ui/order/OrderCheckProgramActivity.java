/*
 * Shows the inspection items and the personnel for one work order. initData reads a
 * WorkOrderDetailBean from the intent extra "data". It parses the order's check-option JSON text
 * into CheckProgramBean items. Only when that text is non-empty does it build the vertical list
 * and its adapter. The activity runs without a presenter, since getPresenter returns null.
 */
package com.obrotro.pscp.electrician.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.CheckProgramAdapter;
import com.obrotro.pscp.electrician.bean.CheckProgramBean;
import com.obrotro.pscp.electrician.bean.WorkOrderDetail;
import com.obrotro.pscp.electrician.bean.WorkOrderDetailBean;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检修项目及人员详情
 */
public class OrderCheckProgramActivity extends MVPBaseActivity{

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    CheckProgramAdapter mCheckProgramAdapter=null;

    /**
     * Starts empty and is replaced, not filled, by the parsed list. The adapter is built from
     * whichever list this field holds when initRecyclerView runs.
     */
    List<CheckProgramBean> mCheckProgramBeanList = new ArrayList<>();

    private WorkOrderDetailBean orderDetailBeanValue;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_check_program;
    }

    @Override
    public void initData() {
        mHeadview.setTitle("检修项目及人员");
        mHeadview.closeAct(this);
        // The caller must put the order under the key "data" for this screen to find it.
        orderDetailBeanValue = getIntent().getParcelableExtra("data");

        WorkOrderDetail orderDetail=orderDetailBeanValue.orderDetail;
        // When the order detail is missing or its check-option string is empty, initRecyclerView
        // is skipped. The list then has no adapter, so not even the empty layout appears.
        if(null!=orderDetail&&!TextUtils.isEmpty(orderDetail.getCheckOption())){
            mCheckProgramBeanList = getCheckOptions(orderDetail.getCheckOption());
            initRecyclerView();
        }
    }

    private void initRecyclerView() {

        // Adds a divider between rows, built from the shared library widget.
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, true));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setVerticalScrollBarEnabled(true);

        mCheckProgramAdapter = new CheckProgramAdapter(this, mCheckProgramBeanList);
        mRecyclerView.setAdapter(mCheckProgramAdapter);

        // An option string that parses to no items, such as "[]", leaves the list empty, so the
        // shared empty layout is shown in the list's place.
        if(null==mCheckProgramBeanList||mCheckProgramBeanList.isEmpty()){
            mCheckProgramAdapter.setEmptyView(R.layout.layout_common_empty,mRecyclerView);
        }
    }


    /**
     * Parses a JSON array of objects, and each object becomes one bean. The name comes from
     * "name", and the person list from "personnel". getString turns that value into its JSON text,
     * which is then parsed again as an array of strings. For example,
     * [{"name":"A","personnel":["x","y"]}] gives one bean named A with persons x and y. A
     * JSONException stops the loop and returns the beans built before the failing element.
     */
    private List<CheckProgramBean> getCheckOptions(String checkOptions) {
        List<CheckProgramBean> mCheckOptions=new ArrayList<CheckProgramBean>();

        try {
            JSONArray jsonArray = new JSONArray(checkOptions);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CheckProgramBean option=new CheckProgramBean();
                if(jsonObject.has("name")){
                    option.setName(jsonObject.getString("name"));
                }
                if(jsonObject.has("personnel")){
                    JSONArray array=new JSONArray(jsonObject.getString("personnel"));
                    if(null==array) continue;
                    List<String> phoneList=new ArrayList<String>();
                    for (int j = 0; j < array.length(); j++) {
                        // Each entry is cast to String, so a number in the array throws
                        // ClassCastException. The JSONException handler below does not catch that
                        // exception.
                        String phone = (String) array.get(j);
                        phoneList.add(phone);
                    }
                    option.setPerson(phoneList);
                }
                // An object with neither key still adds a bean, with its name and person list left
                // unset.
                mCheckOptions.add(option);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mCheckOptions;
    }

}
