/*
 * Shows a searchable, letter-indexed list of city names and reports the picked city to another
 * screen through the event bus before closing. onCreate binds views, then initTitle fills the
 * header, reads the launch type and calls initList, which builds the adapter, the side letter bar
 * and the click and search listeners. Because cityListInfo is still empty at that point, the city
 * list is then requested from SystemAPIService. The Retrofit callback stores the returned beans,
 * and setCityData turns their names into SortModel entries keyed by the first pinyin letter, sorts
 * them and refreshes the adapter. Typing in the search box filters that shared sourceDateList by
 * name or by pinyin prefix.
 */
package com.obrotro.pscp.electrician.ui.society.tab.other;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.CityBean;
import com.obrotro.pscp.electrician.bean.CityInfoBean;
import com.obrotro.pscp.electrician.bean.requestbody.BaseRequestBody;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.retrofit.RetrofitCallback;
import com.obrotro.pscp.electrician.retrofit.service.SystemAPIService;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CleanableEditView;
import com.obrotro.pscp.electrician.widget.ProgressDialog;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.sortlistview.CharacterParser;
import com.obrotro.pscp.electrician.widget.sortlistview.PinyinComparator;
import com.obrotro.pscp.electrician.widget.sortlistview.SideBar;
import com.obrotro.pscp.electrician.widget.sortlistview.SortAdapter;
import com.obrotro.pscp.electrician.widget.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SelectCityActivity extends BaseActivity {

    @Bind(R.id.leftBarIcon)
    ImageView mLeftBarIcon;
    @Bind(R.id.barTitle)
    TextView mBarTitle;
    @Bind(R.id.toolBar)
    Toolbar mToolBar;
    @Bind(R.id.userName)
    CleanableEditView mCityTextSearch;
    @Bind(R.id.currentCityTag)
    TextView mCurrentCityTag;
    @Bind(R.id.currentCity)
    TextView mCurrentCity;
    @Bind(R.id.localCityTag)
    TextView mLocalCityTag;
    @Bind(R.id.localCity)
    TextView mLocalCity;

    /**
     * Holds the full beans from the server; item clicks look up a bean here by its displayed name,
     * so this list and sourceDateList must describe the same cities.
     */
    private List<CityInfoBean> cityListInfo = new ArrayList<>();
    private CityInfoBean cityInfoBean = new CityInfoBean();

    /**
     * Backing list owned by the adapter from initList on, so setCityData appends to it in place
     * and only needs notifyDataSetChanged afterwards.
     */
    private List<SortModel> sourceDateList;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    public SortAdapter adapter;
    @Bind(R.id.country_lvcountry)
    ListView sortListView;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.sidrbar)
    SideBar mSidrbar;

    public Drawable drawableSearch;

    private SystemAPIService mSystemAPIService;

    private Call<CityBean> mCityBeanCall;

    /**
     * 启动来源的 Intent 参数名
     */
    public static final String TYPE = "from";


    /**
     * 从简历基本信息
     */
    public static final int FROM_RESUME_BASE_INFO = 1;
    /**
     * 从首页跳过来的
     */
    public static final int FROM_HOME_INDEX = 2;

    /**
     * Picks which event an item click posts; a value other than the two constants posts nothing,
     * but the screen still closes.
     */
    private int type = FROM_HOME_INDEX;

    @OnClick(R.id.leftBarL)
    void leftBarIconClick() {
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        mToolBar.setTitle("");
        mBarTitle.setText("城市切换");
        // The current city comes from the "city" string extra, while the local city below comes
        // from CConfigure.
        mCurrentCity.setText(getIntent().getStringExtra("city"));
        mLocalCity.setText(CConfigure.obtainCity(this));
        // A missing TYPE extra keeps the default of FROM_HOME_INDEX.
        type = getIntent().getExtras().getInt(TYPE, FROM_HOME_INDEX);
        CommonUtils.loadBackground(mLeftBarIcon, resources.getDrawable(R.drawable.bar_back));
        mToolBar.setNavigationIcon(null);
        // Must run before setCityData, which relies on the sourceDateList, adapter and
        // pinyinComparator that initList creates.
        initList();

        if (cityListInfo != null && cityListInfo.size() != 0) {
            setCityData(cityListInfo);
        } else {
            getCityListInfo();
        }
    }

    private void getCityListInfo() {
        // The request is enqueued asynchronously, and its result reaches setCityData only through
        // CityListRetrofitCallback.
        mSystemAPIService = retrofit.create(SystemAPIService.class);
        mCityBeanCall = mSystemAPIService.getCityList(new BaseRequestBody(this));
        CityListRetrofitCallback callback = new CityListRetrofitCallback();
        callback.build();
        mCityBeanCall.enqueue(callback);
    }

    /**
     * Appends rather than replaces: for example, three beans become three SortModel entries added
     * to sourceDateList, and the whole list is then re-sorted by pinyin.
     */
    private void setCityData(List<CityInfoBean> cityList) {
        int count = cityList.size();
        String[] list = new String[count];
        for (int i = 0; i < count; i++) {
            list[i] = cityList.get(i).getName();
        }
        sourceDateList.addAll(filledData(list));
        Collections.sort(sourceDateList, pinyinComparator);
        adapter.notifyDataSetChanged();
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(String[] date) {
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < date.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date[i]);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date[i]);
            // The index letter is the upper-cased first character of the pinyin. A name whose
            // pinyin begins "beijing" gets "B", while a leading digit or symbol falls to "#". If
            // getSelling returns an empty string, substring(0, 1) throws.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 数据初始化
     */
    private void initList() {
        sourceDateList = new ArrayList<>();

        adapter = new SortAdapter(SelectCityActivity.this, sourceDateList);
        sortListView.setAdapter(adapter);
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        mSidrbar.setTextView(mDialog);
        //设置右侧触摸监听
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // Uses the outer adapter field, because the parameter named adapter hides it;
                // position refers to the adapter's current, possibly filtered, list.
                String cityName = ((SortModel) SelectCityActivity.this.adapter.getItem(position)).getName();
                // The tapped name is mapped back to its full bean, which travels as the
                // serializable "city" entry of the bundle.
                cityInfoBean = CityInfoBean.findCity(cityListInfo, cityName);
                Bundle bundle = new Bundle();
                bundle.putSerializable("city", cityInfoBean);
                // FROM_HOME_INDEX posts BUNDLE_CITY_INFO and FROM_RESUME_BASE_INFO posts
                // CITY_SELECT_DATA; the activity closes in either case.
                if(FROM_HOME_INDEX == type) {
                    eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.BUNDLE_CITY_INFO, bundle));
                } else if(FROM_RESUME_BASE_INFO == type) {
                    eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.CITY_SELECT_DATA,bundle));

                }
                ActivityUtils.getInstance().closeSelf(SelectCityActivity.this);
            }
        });

        // 根据输入框输入值的改变来过滤搜索
        mCityTextSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();

        // Empty text reuses sourceDateList itself, so the sort below reorders the master list in
        // place and the adapter gets the full list back.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                // Keeps a name that contains the typed text or whose pinyin starts with it. For
                // example, input "sh" keeps a name whose pinyin begins "shanghai".
                if (name.contains(filterStr) || characterParser.getSelling(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**
     * Left empty because all setup runs from initTitle, which onCreate calls just before this.
     */
    @Override
    public void initContent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }


    /**
     * Through its getters, this callback hands RetrofitCallback the pending call, the activity,
     * the shared progress dialog and the toolbar as parent view.
     */
    private class CityListRetrofitCallback extends RetrofitCallback<CityBean> {

        @Override
        public void onSuccessRequest(Response<CityBean> response) {
            CityBean cityBean = response.body();
            // Replaces the empty list with the server's cities, so later item clicks can find
            // their beans, and then fills the displayed list.
            cityListInfo = cityBean.getCitys();
            setCityData(cityListInfo);
        }

        @Override
        public void onFailRequest(String message) {
            // Concatenating "" means a null message is shown as the text "null" instead of being
            // passed on as null.
            ToastUtils.showShortToast(SelectCityActivity.this,message + "");
        }

        @Override
        public View getViewParent() {
            return mToolBar;
        }

        @Override
        public Call<CityBean> getCall() {
            return mCityBeanCall;
        }

        @Override
        public Activity getActivity() {
            return SelectCityActivity.this;
        }

        @Override
        public ProgressDialog getProgressDialog() {
            return progressDialog;
        }
    }
}
