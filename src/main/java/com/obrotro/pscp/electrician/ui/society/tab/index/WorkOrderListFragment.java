/*
 * Shows a paged list of work orders inside SocityHomeActivity and reloads it from the server
 * through Retrofit. Every load goes through loadData, which stores the offset, sort key and view,
 * clears the adapter on a refresh, and sends a request built from the saved latitude and
 * longitude. The request is triggered by pull-to-refresh, load-more, the two sort buttons,
 * onResume and two EventBus events. A WorkerOrderListRetrofitCallback handles the reply: it keeps
 * only the reply for the most recent call, appends the orders, stores the next offset and ends the
 * refresh or load-more animation. The host activity must be a SocityHomeActivity, because its
 * retrofit, handler, header view and progress dialog are used throughout.
 */
package com.obrotro.pscp.electrician.ui.society.tab.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.WorkOrderAdapter;
import com.obrotro.pscp.electrician.bean.CityInfoBean;
import com.obrotro.pscp.electrician.bean.TakeAndDetailOrderBean;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.bean.WorkOrderOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.SocityWorkerOrderListRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.ElectricianService;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.WorkOrderTakeActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class WorkOrderListFragment extends Fragment {
	/**
	 * The load type decides two things: whether the adapter is emptied before the request, and
	 * which finish call ends the spinner once the reply arrives.
	 */
	private static final int REFRESH = 1;
	private static final int LOADMORE = 2;
	/**
	 * The adapter is given this list in initRecyclerView. A successful reply later points the
	 * field at that reply's page alone, so runnableToMap sends whatever list the field refers to
	 * at that moment.
	 */
	private List<WorkOrderBean> datas;
	/**
	 * The map switch uses only this bus, which is set through setEventBus; if no bus was set,
	 * runnableToMap posts nothing.
	 */
	private EventBus eventBus;
	/**
	 * loadData writes this field and the callback reads it, so the callback always sees the type
	 * of the most recent load.
	 */
	private int loadtype = REFRESH;
	@Bind(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@Bind(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	private WorkOrderAdapter adapter;
	private int offset;// 分页偏移量
	/**
	 * onResume runs after onActivityCreated, and initData replaces this value with "dis_asc"
	 * before then, so the first load sorts by distance.
	 */
	private String sorts = "_asc";// 排序方式
	private String view = "list";// 请求的视图

	@Bind(R.id.switchIcon)
	ImageView switchIcon;
	@Bind(R.id.switchTag)
	TextView switchTag;
	@Bind(R.id.filterInnerByDistanceL)
	RelativeLayout filterInnerByDistanceL;
	@Bind(R.id.filterInnerByAmountL)
	RelativeLayout filterInnerByAmountL;
	@Bind(R.id.filterL)
	LinearLayout filterL;
	@Bind(R.id.switchL)
	LinearLayout switchL;
	@Bind(R.id.sortByPrice)
	TextView sortByPrice;
	@Bind(R.id.sortByDistance)
	TextView sortByDistance;

	/**
	 * This holds the most recent request. Each callback compares the call it captured against this
	 * field to tell whether its reply is stale.
	 */
	private Call<WorkOrderOutputBean> mWorkOrderOutputBeanCall;
	private ElectricianService mElectricianService;// 通过动态代理生成实现了ElectricianService接口的类对象
	private SocityWorkerOrderListRequestBody socityWorkerOrderListRequestBody;

	private String longitude, latitude;

	public void setList(List<WorkOrderBean> datas) {
		this.datas = datas;
	}

	// 父view
	private ViewGroup parentV;

	private View rootView;
	private SocityHomeActivity rootAty;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws if the host is not a SocityHomeActivity. Later code reads its retrofit,
		// mHandler, progressDialog and mHeadCustomeView fields.
		rootAty = (SocityHomeActivity) getActivity();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public @Nullable
	View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_workorder_list, container,
				false);
		// Binding has to happen before onActivityCreated, which uses switchTag, mRecyclerView and
		// mRefreshLayout.
		ButterKnife.bind(this, rootView);
		// The container is kept so that the callback can use it as the parent of the empty layout,
		// and so that onDestroyView can clear it.
		parentV = container;

		mEventBus = EventBus.getDefault();
		// This registration is paired with the unregister in onDestroyView, so the two subscriber
		// methods receive events only while the view exists.
		mEventBus.register(WorkOrderListFragment.this);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		switchTag.setText("地图");
		initRecyclerView();
		initData();
	}

	public void setEventBus(EventBus eventBus) {
		this.eventBus = eventBus;
	}

	@OnClick(R.id.switchL)
	void switchL() {
		// The switch is posted to the host handler instead of run directly, so the bundle is built
		// later, on that handler's thread.
		rootAty.mHandler.post(runnableToMap);
	}

	private void initData() {
		getLatLng();
		// The paging state is reset to offset 0, the "list" view and distance sorting, which is
		// the same state the distance button selects.
		offset = 0;
		view = "list";
		sorts = "dis_asc";
	}

	Runnable runnableToMap = new Runnable() {
		@Override
		public void run() {
			if (eventBus != null) {
				Bundle bundle = new Bundle();
				// The list is cast to Serializable so it can be placed in the Bundle sent with the
				// SWITCH_MAP message.
				bundle.putSerializable("datas", (Serializable) datas);
				eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.SWITCH_MAP, bundle));
			}
		}
	};


	private void getLatLng() {
		latitude = CConfigure.obtainLatitude(rootAty);
		longitude = CConfigure.obtainLongitude(rootAty);


	}

	@OnClick(R.id.filterByDistanceL)
	void filterByDistanceL() {
		// The chosen sort label is highlighted and the other is greyed, then the list reloads from
		// offset 0 with this sort.
		sortByPrice.setTextColor(Color.parseColor("#999999"));
		sortByDistance.setTextColor(Color.parseColor("#40c2fc"));
		loadData(REFRESH, 0, "dis_asc", "list");
	}

	@OnClick(R.id.filterByAmountL)
	void filterByAmountL() {
		sortByPrice.setTextColor(Color.parseColor("#40c2fc"));
		sortByDistance.setTextColor(Color.parseColor("#999999"));
		loadData(REFRESH, 0, "price_desc", "list");
	}

	// 修改排序方式,需要更新offset参数
	private void setParam(int offset, String sorts, String view) {
		// The parameters are kept in fields so that later refreshes and load-mores reuse them. For
		// example, after filterByAmountL, a pull-to-refresh reloads with "price_desc" at offset 0.
		this.view = view;
		this.sorts = sorts;
		this.offset = offset;

	}

	private void loadData(int type, int offset, String sorts,
	                      String view) {
		setParam(offset, sorts, view);
		loadtype = type;
		// The adapter is null until initRecyclerView runs. Clearing it before the reply arrives
		// means a refresh replaces the old rows instead of adding to them.
		if (loadtype == REFRESH && adapter != null) {
			adapter.removeAll();
		}
		socityWorkerOrderListRequestBody = new SocityWorkerOrderListRequestBody(rootAty,
				latitude, longitude, sorts, offset, view);
		mElectricianService = rootAty.retrofit.create(ElectricianService.class);
		// The call must be assigned to the field before the callback is created. The callback
		// captures the field's value when it is constructed, and capturing the previous call would
		// make it discard its own reply.
		mWorkOrderOutputBeanCall = mElectricianService.doObtainWorkOrdersSociety(socityWorkerOrderListRequestBody);
		WorkerOrderListRetrofitCallback callback = new WorkerOrderListRetrofitCallback();
		callback.build();
		mWorkOrderOutputBeanCall.enqueue(callback);

	}


	private void initRecyclerView() {
		mRecyclerView.addItemDecoration(
				new RecycleViewDividerForList(getContext(), LinearLayoutManager.HORIZONTAL));

		mRecyclerView.setVerticalScrollBarEnabled(true);//设置滚动条显示方式
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);

		mRefreshLayout.autoRefresh();
		// Load-more stays off while the rows do not fill the screen.
		mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
		mRefreshLayout.setEnableRefresh(true);

		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				loadData(REFRESH, 0, sorts, view);
			}
		});
		mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// The offset here is the nextOffset stored by the last successful reply, so each
				// load-more continues from where the server left off.
				loadData(LOADMORE, offset, sorts, view);
			}
		});


		datas = new ArrayList<>();
		adapter = new WorkOrderAdapter(rootAty, datas);
		mRecyclerView.setAdapter(adapter);
		adapter.setmOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
			// The click is skipped when the data is null or empty, or when the item at that
			// position is null.
			if (adapter.getData() != null && !adapter.getData().isEmpty() && adapter.getData().get(position) != null) {
				String orderId = adapter.getData().get(position).getOrderId();
				String from = WorkOrderTakeActivity.FROM_INDEX;
				String message = "";
				Integer statue = adapter.getData().get(position).getStatus();
				// The order id and status are packed with the FROM_INDEX origin and an empty
				// message, then passed to WorkOrderTakeActivity under the "order" key.
				TakeAndDetailOrderBean orderBean = new TakeAndDetailOrderBean(orderId, from, message, statue);
				Bundle bundle = new Bundle();
				bundle.putSerializable("order", orderBean);

				ActivityUtils.getInstance().showActivityAnima(rootAty, WorkOrderTakeActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
			}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		// Each resume reloads from offset 0 and keeps the current sort and view.
		loadData(REFRESH, 0, sorts, view);
	}


	/**
	 * The priority sets this subscriber's place among the other subscribers of EventBusBundleMsg.
	 */
	@Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
	public void onEvent(EventBusBundleMsg msg) {
		switch (msg.getType()) {
			case CITY_SELECT_REFRESH_LIST:
				// The city is only logged; the new position is read again from CConfigure before
				// the refresh.
				CityInfoBean cityInfoBean = (CityInfoBean) msg.getBundle().getSerializable("city");
				KLogUtils.d("切换城市，刷新列表" + cityInfoBean.getName());
				getLatLng();
				loadData(REFRESH, 0, sorts, view);
				break;
		}
	}

	@Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
	public void refreshData(EventBusMsg msg) {
		if (EventBusMsg.EventBusType.REFRESH_ORDER_LIST == msg.getType()) {
			loadData(REFRESH, 0, sorts, view);
		}
	}

	private EventBus mEventBus;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mEventBus != null) {
			mEventBus.unregister(WorkOrderListFragment.this);
		}
		if (parentV != null) {
			// This removes every child of the container captured in onCreateView, not only this
			// fragment's root view.
			parentV.removeAllViews();
		}
		ButterKnife.unbind(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		rootAty = null;
	}


	/**
	 * retrofit返回
	 */
	private class WorkerOrderListRetrofitCallback extends RetrofitCallback<WorkOrderOutputBean> {
		/**
		 * The call is captured when the callback is constructed, which happens in loadData right
		 * after the field is assigned.
		 */
		private final Call<WorkOrderOutputBean> call = mWorkOrderOutputBeanCall;

		@Override
		public void onSuccessRequest(Response<WorkOrderOutputBean> response) {
			// 之后又发过载入时，这次的答复不用
			if (call != mWorkOrderOutputBeanCall) {
				return;
			}

			// When the body is null or the total count is 0, a refresh ends its spinner and the
			// adapter shows the empty layout inside parentV.
			if (response.body() == null || response.body().getTotalCount() == 0) {
				if (loadtype == REFRESH) {
					mRefreshLayout.resetNoMoreData();
					mRefreshLayout.finishRefresh();
				}
				adapter.setEmptyView(R.layout.layout_list_empty,parentV);
			} else {
				// addData appends, so the adapter accumulates every page, while datas refers to
				// this page alone.
				datas = response.body().workOrders;

				adapter.addData(datas);
				offset = response.body().nextOffset;

				if (loadtype == REFRESH) {
					mRefreshLayout.resetNoMoreData();
					mRefreshLayout.finishRefresh();
				} else {
					// When the server reports no next page, the footer switches to its
					// no-more-data state. The next refresh calls resetNoMoreData, which enables
					// load-more again.
					if (!response.body().getHasNext()) {
						mRefreshLayout.finishLoadmoreWithNoMoreData();
					} else {
						mRefreshLayout.finishLoadmore();
					}
				}
			}
		}

		@Override
		public void onFailRequest(String message) {
			// A failure that belongs to an older request is ignored, just like its successful
			// reply would be.
			if (call != mWorkOrderOutputBeanCall) {
				return;
			}
			if (loadtype == REFRESH) {
				mRefreshLayout.resetNoMoreData();
				mRefreshLayout.finishRefresh();
			} else {
				mRefreshLayout.finishLoadmore();
			}
			// Concatenating with "" turns a null message into the text "null" rather than passing
			// null.
			ToastUtils.showShortToast(rootAty, "" + message);
		}

		/**
		 * These accessors give the base RetrofitCallback the host's header view, the captured
		 * call, the host activity and its progress dialog.
		 */
		@Override
		public View getViewParent() {
			return rootAty.mHeadCustomeView;
		}

		@Override
		public Call<WorkOrderOutputBean> getCall() {
			return call;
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
