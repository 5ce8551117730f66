/*
 * Shows an ordinary worker's work orders in two tabs, unfinished and finished, with one
 * CommonWorkerFragment per status string. initData calls initUi, which draws dividers between the
 * tabs and builds the page and title lists side by side. It then gives both lists to one
 * TabPagerAdapter, which is shared by the ViewPager and the TabLayout.
 */
package com.obrotro.pscp.electrician.ui.worker.tab.common;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.utils.IIIDpUtils;
import com.obrotro.pscp.electrician.MVP_base.BaseFragment;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通工人任务主界面
 */
public class WorkOrderFragment extends BaseFragment {

    @Bind(R.id.orderTabs)
    TabLayout orderTabs;
    @Bind(R.id.orderViewpager)
    ViewPager orderViewpager;

    /**
     *普通工人任务有未完成、已完成
     * */
    private List<Fragment> mCommonFragment = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Index i of statues picks the page's status and index i of titles its label, so both arrays
     * must stay the same length.
     */
    private String[] statues = {
            "unfinished", "finished"
    };
    private String[] titles = {"未完成", "已完成"};
    private TabPagerAdapter adapter;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_workorder_manager;
    }


    @Override
    public void initData() {
        initUi();
    }

    private void initUi() {

        // The TabLayout's first child must be the LinearLayout holding the tabs; dividers go only
        // between tabs, inset 10 dp.
        LinearLayout linearLayout = (LinearLayout) orderTabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tablayout_line));
        linearLayout.setDividerPadding(IIIDpUtils.dp2px(getActivity(), 10));
        // The page list is emptied first, so the loop always adds exactly two pages to it.
        if (null != mCommonFragment && !mCommonFragment.isEmpty()) {
            mCommonFragment.clear();
        }
        for (int i = 0; i < statues.length; i++) {
            CommonWorkerFragment commen = CommonWorkerFragment.getInStatnce(statues[i]);
            mCommonFragment.add(commen);
            mTitles.add(titles[i]);
        }
        // The adapter uses the child fragment manager because these pages live inside this
        // fragment.
        adapter = new TabPagerAdapter(getChildFragmentManager(), mCommonFragment, mTitles);
        orderViewpager.setAdapter(adapter);
        orderTabs.setupWithViewPager(orderViewpager);
        orderTabs.setTabMode(TabLayout.MODE_FIXED);
    }
}
