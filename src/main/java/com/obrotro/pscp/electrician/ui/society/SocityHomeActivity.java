/*
 * Hosts the home screen: a bottom radio-group menu swaps three fragments (work orders, order
 * management, personal centre) into frame_content, and the header's left text shows the current
 * city. onCreate binds views, shrinks the tab icons, shows the home fragment and wires the menu
 * listener. Unless the "from" extra equals "register", it then starts a location lookup 500 ms
 * later; otherwise it selects the personal tab. The city field is shared by the location callback,
 * the city-selection event and the tab listener, and each of them rewrites the header's left text
 * through setLeftTitle. Two back presses within two seconds close the screen and end the app.
 */
package com.obrotro.pscp.electrician.ui.society;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.evrevex.frame.lllibrary.utils.ActivityUtils;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.CityInfoBean;
import com.obrotro.pscp.electrician.bean.CitySelectBean;
import com.obrotro.pscp.electrician.bean.LocationBean;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.ui.order.SocietyOrderFragment;
import com.obrotro.pscp.electrician.ui.society.tab.HomeFragment;
import com.obrotro.pscp.electrician.ui.society.tab.PersonalFragment;
import com.obrotro.pscp.electrician.ui.society.tab.other.MessageActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.SelectCityActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.LocationUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocityHomeActivity extends BaseActivity {
    @Bind(R.id.frame_content)
    FrameLayout mFrameContent;
    @Bind(R.id.frame_rb_takeorder)
    RadioButton mFrameRbTakeorder;
    @Bind(R.id.frame_rb_ordermanager)
    RadioButton mFrameRbOrdermanager;
    @Bind(R.id.frame_rb_personal)
    RadioButton mFrameRbPersonal;
    @Bind(R.id.frame_rg_menu)
    RadioGroup mFrameRgMenu;
    @Bind(R.id.main_content)
    RelativeLayout mMainContent;
    @Bind(R.id.headview)
    public HeadCustomeView mHeadCustomeView;
    /**
     * Compared against the "from" extra in onCreate: only this exact value sends the start to the
     * personal tab instead of the location lookup.
     */
    public static String SOCIETY_REGISTER = "register";
    public static String SOCIETY_LOGIN = "login";
    /**
     * Milliseconds of the last back press that showed the exit tip. Starting at 0 makes the first
     * press always show the tip, because the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;
    private String mComefrom;
    private FragmentManager fragmentManager;
    /**
     * Default city shown until a location fix or a city selection replaces it. It is also the
     * value handed to SelectCityActivity.
     */
    private String city = "杭州市";
    //定位类
    private LocationUtils locationUtil;
    private LocationBean locationBean;

    /**
     * All three fragments are created in onCreate. The null checks in the menu listener only
     * rebuild one if it has been cleared.
     */
    private HomeFragment mHomeFragment = null;
    private SocietyOrderFragment mOrderFragment = null;
    private PersonalFragment mPersonalFragment = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);
        ButterKnife.bind(this);
        initBottom();
        // getExtras() returns null when the activity is started without extras, and then this line
        // throws a NullPointerException, so callers must always pass an extras bundle.
        mComefrom = (String) getIntent().getExtras().get("from");
        // Must be set before initTitle, which silently does nothing while fragmentManager is null.
        fragmentManager = getSupportFragmentManager();

        mHomeFragment = new HomeFragment();
        mOrderFragment = new SocietyOrderFragment();
        mPersonalFragment = new PersonalFragment();
        //Home fragment
        initTitle();
        initContent();
        /**
         * 检测是否要跳到信息列表页面
         */
        if (CConfigure.isNeedToMessageActivity(this)) {
            CConfigure.setNeedToMessageActivity(this, false);
            ActivityUtils.getInstance().showActivity(this, MessageActivity.class);
        }
        // A missing or empty extra, or any other value such as "login", takes this branch: the
        // work-order title, the default city and a location lookup 500 ms later.
        if (TextUtils.isEmpty(mComefrom) || !mComefrom.equals(SOCIETY_REGISTER)) {
            mHeadCustomeView.setTitle("工单");
            setLeftTitle(city);
            mHandler.postDelayed(runnableLocation, 500);
        } else {
            // Checking this button fires the listener registered in initContent, which swaps in
            // PersonalFragment and sets its title, so initContent must already have run.
            mFrameRgMenu.check(R.id.frame_rb_personal);
        }
    }

    /**
     * Scales each tab's top compound drawable (index 1) to two-thirds of its minimum size. Integer
     * division truncates, so 48x48 becomes 32x32 and 50x50 becomes 33x33. setBounds must come
     * before setCompoundDrawables, which uses the bounds already on the drawable. The left, right
     * and bottom drawables are set to null.
     */
    private void initBottom() {
        Rect rect = new Rect(0, 0, mFrameRbTakeorder.getCompoundDrawables()[1].getMinimumWidth() * 2 / 3,
                mFrameRbTakeorder.getCompoundDrawables()[1].getMinimumHeight() * 2 / 3);
        mFrameRbTakeorder.getCompoundDrawables()[1].setBounds(rect);
        mFrameRbTakeorder.setCompoundDrawables(null, mFrameRbTakeorder.getCompoundDrawables()[1], null, null);

        Rect rect1 = new Rect(0, 0, mFrameRbOrdermanager.getCompoundDrawables()[1].getMinimumWidth() * 2 / 3,
                mFrameRbOrdermanager.getCompoundDrawables()[1].getMinimumHeight() * 2 / 3);
        mFrameRbOrdermanager.getCompoundDrawables()[1].setBounds(rect1);
        mFrameRbOrdermanager.setCompoundDrawables(null, mFrameRbOrdermanager.getCompoundDrawables()[1], null, null);

        Rect rect2 = new Rect(0, 0, mFrameRbPersonal.getCompoundDrawables()[1].getMinimumWidth() * 2 / 3,
                mFrameRbPersonal.getCompoundDrawables()[1].getMinimumHeight() * 2 / 3);
        mFrameRbPersonal.getCompoundDrawables()[1].setBounds(rect2);
        mFrameRbPersonal.setCompoundDrawables(null, mFrameRbPersonal.getCompoundDrawables()[1], null, null);
    }

    @Override
    public void initTitle() {
        if (fragmentManager == null) return;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_content, mHomeFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void initContent() {
        // Each selection first calls init() on the header and then sets the tab's title. Only the
        // work-order branch calls setLeftTitle again afterwards. Each switch replaces the content
        // fragment and adds a back-stack entry.
        mFrameRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                mHeadCustomeView.init();
                switch (checkedId) {
                    case R.id.frame_rb_personal:
                        mHeadCustomeView.setTitle("个人中心");

                        if (fragmentManager != null) {
                            if (mPersonalFragment == null) {
                                mPersonalFragment = new PersonalFragment();
                            }
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            fragmentTransaction.replace(R.id.frame_content, mPersonalFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                        break;
                    case R.id.frame_rb_takeorder:
                        mHeadCustomeView.setTitle("工单");
                        if (fragmentManager != null) {
                            if (mHomeFragment == null) {
                                mHomeFragment = new HomeFragment();
                            }
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            fragmentTransaction.replace(R.id.frame_content, mHomeFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                        setLeftTitle(city);
                        break;
                    case R.id.frame_rb_ordermanager:
                        mHeadCustomeView.setTitle("订单管理");
                        if (fragmentManager != null) {
                            if (mOrderFragment == null) {
                                mOrderFragment = new SocietyOrderFragment();
                            }
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            fragmentTransaction.replace(R.id.frame_content, mOrderFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                        break;
                }
            }
        });
    }

    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBundleMsg msg) {
        switch (msg.getType()) {
            case BUNDLE_CITY_INFO:
                // Assumes the bundle holds a CityInfoBean under "city". If it is missing,
                // getName() below throws a NullPointerException.
                CityInfoBean cityInfoBean = (CityInfoBean) msg.getBundle().getSerializable("city");
                CitySelectBean citySelectBean = new CitySelectBean();
                citySelectBean.setCityName(cityInfoBean.getName());
                citySelectBean.setLatitude(cityInfoBean.getLatitude());
                citySelectBean.setLongitude(cityInfoBean.getLongitude());
                CConfigure.saveCitySelected(this, citySelectBean);
                city = cityInfoBean.getName();
                setLeftTitle(city);
                Bundle bundle = new Bundle();
                bundle.putSerializable("city", cityInfoBean);
                eventBus.post(new EventBusBundleMsg(EventBusBundleMsg.EventBusType.CITY_SELECT_REFRESH_LIST, bundle));
                break;
        }
    }

    /**
     * A null or empty city returns early and leaves the previous header text. The parameter
     * shadows the field, so each click opens SelectCityActivity with the city as it was when this
     * call was made, plus the FROM_HOME_INDEX type and zoom animations.
     */
    private void setLeftTitle(final String city) {
        if (TextUtils.isEmpty(city)) return;
        mHeadCustomeView.setLeftTxt(city, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                bundle.putInt(SelectCityActivity.TYPE, SelectCityActivity.FROM_HOME_INDEX);
                com.obrotro.pscp.electrician.utils.ActivityUtils.getInstance().showActivityAnima(SocityHomeActivity.this, SelectCityActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
            }
        });
    }

    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.getType()) {
            case LOGOUT_CLOSE_HOME:
                com.obrotro.pscp.electrician.utils.ActivityUtils.getInstance().closeSelf(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 两秒内连按返回键退出应用
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShortToast(this, resources.getString(R.string.exit_tips));
                exitTime = System.currentTimeMillis();
            } else {
                com.obrotro.pscp.electrician.utils.ActivityUtils.getInstance().closeSelf(this);
                CommonUtils.killAppDestory(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posted 500 ms after onCreate. It creates the locator, takes the first fix it receives, and
     * stops the locator in finally, so each run performs one lookup. A null fix or a fix without
     * an address falls back to fixed coordinates with the city set to "杭州".
     */
    Runnable runnableLocation = new Runnable() {
        @Override
        public void run() {
            locationUtil = new LocationUtils();
            locationUtil.setListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    try {
                        locationBean = new LocationBean();
                        if ((null != bdLocation && bdLocation.hasAddr())) {
                            locationBean.latitude = bdLocation.getLatitude();
                            locationBean.longitude = bdLocation.getLongitude();
                            locationBean.address = bdLocation.getAddress();
                        } else {
                            Address.Builder builder = new Address.Builder();
                            Address address = builder.city("杭州").build();
                            locationBean.latitude = 30.213614;
                            locationBean.longitude = 120.219408;
                            locationBean.address = address;
                        }
                        // city changes only when the address carries a city; otherwise the
                        // previous value stays in the header.
                        if (null != locationBean.address.city)
                            city = locationBean.address.city;
                        setLeftTitle(city);
                        CConfigure.saveLocation(SocityHomeActivity.this, locationBean);
                    } finally {
                        // Runs even if building the bean or saving the location throws, so the
                        // locator never keeps running after the first callback.
                        if (null != locationUtil)
                            locationUtil.stop();
                    }
                }
            });
            locationUtil.start(SocityHomeActivity.this);
        }
    };

    @Override
    protected void onDestroy() {
        // Stops any running lookup and removes the pending runnable so it cannot start after
        // destruction, then clears the bound views.
        super.onDestroy();
        if (null != locationUtil)
            locationUtil.stop();
        if (null != mHandler)
            mHandler.removeCallbacks(runnableLocation);
        ButterKnife.unbind(this);
    }
}
