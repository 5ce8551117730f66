/*
 * Runs the construction-side home screen. A bottom RadioGroup switches between the work-order tab
 * and the personal center. On the work-order tab, a top RadioGroup switches between the common
 * worker's order list and the leader's order list. onCreate binds the views, resizes the bottom
 * icons and creates the three fragments once for reuse, then shows the common list and wires both
 * listeners. Each switch replaces the content of frame_content, and two back presses within two
 * seconds exit the app.
 */
package com.obrotro.pscp.electrician.ui.worker.tab;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrevex.frame.lllibrary.utils.ActivityUtils;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.MessageActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.chief.LeaderWorkOrderFragment;
import com.obrotro.pscp.electrician.ui.worker.tab.common.WorkOrderFragment;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

/**
 * 施工方 首页
 */
public class WorkHomeActivity extends BaseActivity {


    @Bind(R.id.frame_content)
    FrameLayout mFrameContent;
    @Bind(R.id.frame_rb_index)
    RadioButton mFrameRbIndex;
    @Bind(R.id.frame_rb_personal)
    RadioButton mFrameRbPersonal;
    @Bind(R.id.frame_rg_menu)
    RadioGroup mFrameRgMenu;
    @Bind(R.id.barTitle)
    TextView mBarTitle;
    @Bind(R.id.rb_work_common)
    RadioButton mRbWorkCommon;
    @Bind(R.id.rb_work_leader)
    RadioButton mRbWorkLeader;
    @Bind(R.id.toolbar_rg_menu)
    RadioGroup mFrameRgTitleMenu;

    @Bind(R.id.toolBar)
    public Toolbar toolBar;

    //Fragment管理者
    private FragmentManager fragmentManager;

    private String type_chief = "chief";
    private String type_common = "common";

    RadioButton[] rbs = {mFrameRbIndex, mFrameRbPersonal};

    private WorkPersonalFragment mWorkPersonalFragment;
    private WorkOrderFragment mWorkOrderFragment; //普通工人 的工单
    private LeaderWorkOrderFragment mLeaderWorkOrderFragment;//负责人 的工单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_home);
        // Must run before initBottom and initTitle, because both read the bound fields, which are
        // null until this call.
        ButterKnife.bind(this);

        initBottom();

        // Assigned before initTitle so that the null check there passes and the first fragment is
        // actually shown.
        fragmentManager =  getSupportFragmentManager();

        // The same three instances are reused for every switch, so each tab always returns to one
        // fragment object rather than a new one.
        mWorkOrderFragment = new WorkOrderFragment();
        mLeaderWorkOrderFragment = new LeaderWorkOrderFragment();
        mWorkPersonalFragment = new WorkPersonalFragment();

        initTitle();
        initContent();

        // The flag is cleared before MessageActivity opens, so the redirect happens once per
        // setting of the flag rather than on every creation of this screen.
        if (CConfigure.isNeedToMessageActivity(this)) {
            CConfigure.setNeedToMessageActivity(this, false);
            ActivityUtils.getInstance().showActivity(this, MessageActivity.class);
        }
    }

    /**
     * 调整底部RadioButton图标的位置、大小
     */
    private void initBottom() {
        // Index 1 of getCompoundDrawables is the top drawable, used without a null check, so the
        // layout must give each button one. Bounds are two thirds of the minimum size with integer
        // division: a 48 by 50 icon becomes 32 by 33.
        Rect search_Rect_index = new Rect(0, 0, mFrameRbIndex.getCompoundDrawables()[1].getMinimumWidth() * 2 / 3,
                mFrameRbIndex.getCompoundDrawables()[1].getMinimumHeight() * 2 / 3);
        mFrameRbIndex.getCompoundDrawables()[1].setBounds(search_Rect_index);//调整图标的大小
        // Re-setting the top drawable makes the button lay out with the new bounds, and the other
        // three sides are cleared to null.
        mFrameRbIndex.setCompoundDrawables(null, mFrameRbIndex.getCompoundDrawables()[1], null, null);//位置

        Rect search_Rect_personal =
                new Rect(0, 0, mFrameRbPersonal.getCompoundDrawables()[1].getMinimumWidth() * 2 / 3,
                        mFrameRbPersonal.getCompoundDrawables()[1].getMinimumHeight() * 2 / 3);
        mFrameRbPersonal.getCompoundDrawables()[1].setBounds(search_Rect_personal);//调整图标的大小
        mFrameRbPersonal.setCompoundDrawables(null, mFrameRbPersonal.getCompoundDrawables()[1], null,
                null);//位置
    }

    @Override
    public void initContent() {
        mFrameRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(
                    RadioGroup group,
                    @IdRes int checkedId
            ) {
                // Only the two known ids are handled; any other checkedId matches no case and
                // nothing changes.
                switch (checkedId) {
                    case R.id.frame_rb_index://工单
                        mBarTitle.setVisibility(View.GONE);
                        mFrameRgTitleMenu.setVisibility(View.VISIBLE);
                        if (fragmentManager != null) {
                            FragmentTransaction fragmentTransaction =
                                    fragmentManager.beginTransaction();
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            fragmentTransaction.replace(R.id.frame_content, mWorkOrderFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                        break;
                    case R.id.frame_rb_personal://个人中心
                        mBarTitle.setVisibility(View.VISIBLE);
                        // Resetting the top group to common keeps it in line with the work-order
                        // fragment that the index tab always shows on return. If leader was
                        // checked, this fires the top listener, which commits a replace to the
                        // work-order fragment. The replace below is committed after it, so the
                        // personal center ends up shown.
                        mFrameRgTitleMenu.check(R.id.rb_work_common);
                        mFrameRgTitleMenu.setVisibility(View.GONE);
                        mBarTitle.setText("个人中心");
                        if (fragmentManager != null) {
                            FragmentTransaction fragmentTransaction =
                                    fragmentManager.beginTransaction();
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            fragmentTransaction.replace(R.id.frame_content, mWorkPersonalFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                        break;
                }
            }
        });

        //点击顶部 普通工人 和 负责人时 显示不同的fragment
        mFrameRgTitleMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(
                    RadioGroup group,
                    @IdRes int checkedId
            ) {
                switch (checkedId) {
                    case R.id.rb_work_common:
                        if (fragmentManager != null) {
                            FragmentTransaction fragmentTransaction =
                                    fragmentManager.beginTransaction();
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            fragmentTransaction.replace(R.id.frame_content, mWorkOrderFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();

                        }
                        break;
                    case R.id.rb_work_leader:
                        if (fragmentManager != null) {
                            FragmentTransaction fragmentTransaction =
                                    fragmentManager.beginTransaction();
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            fragmentTransaction.replace(R.id.frame_content, mLeaderWorkOrderFragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();

                        }
                        break;
                }
            }
        });
    }

    //初始化 顶部
    @Override
    public void initTitle() {
        // Starting state of the work-order tab: the title text is hidden, the common/leader switch
        // is visible, and the common worker's list goes into frame_content without a transition
        // animation.
        mBarTitle.setVisibility(View.GONE);
        //默认显示 普通工人的工单
        mFrameRgTitleMenu.setVisibility(View.VISIBLE);

        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_content, mWorkOrderFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views; the fields are null from here on.
        ButterKnife.unbind(this);
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always show the hint.
     */
    private long exitTime = 0;

    public boolean onKeyDown(
            int keyCode,
            KeyEvent event
    ) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a hint at 10,000 ms stores 10,000. A press at 11,500 comes 1,500 ms later,
            // within 2,000, so the app closes. A press at 12,500 comes 2,500 ms later, so it only
            // shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShortToast(this, resources.getString(R.string.exit_tips));
                exitTime = System.currentTimeMillis();

            } else {
                com.obrotro.pscp.electrician.utils.ActivityUtils.getInstance().closeSelf(this);
                CommonUtils.killAppDestory(this);
            }
            // Returning true marks the back press as handled, so it does not reach
            // super.onKeyDown; other keys and actions are passed on below.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
