/*
 * Shows a team leader's work orders in two tabs, unfinished and finished, each tab a
 * LeaderWorkerFragment built for one status string. initData runs initUi once the bound views
 * exist. initUi styles the tab strip with dividers and fills the page and title lists in step. It
 * then hands both lists to a TabPagerAdapter, which the ViewPager and the TabLayout share.
 */
package com.obrotro.pscp.electrician.ui.worker.tab.chief;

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
 * 班组长任务主界面
 */
public class LeaderWorkOrderFragment extends BaseFragment {

    @Bind(R.id.orderTabs)
    TabLayout orderTabs;
    @Bind(R.id.orderViewpager)
    ViewPager orderViewpager;

    /**
     *班组长任务有未完成、已完成
     * */
    private List<Fragment> mLeaderWorkerFragment = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * statues and titles are parallel arrays: the first title labels the "unfinished" page and the
     * second labels "finished", so both arrays must keep the same length and order.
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

        // The cast relies on the TabLayout's first child being the LinearLayout of tab views;
        // dividers appear only between tabs, padded 10 dp at each end.
        LinearLayout linearLayout = (LinearLayout) orderTabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tablayout_line));
        linearLayout.setDividerPadding(IIIDpUtils.dp2px(getActivity(), 10));
        // Clearing the page list lets a repeated call start from no pages.
        if (null != mLeaderWorkerFragment && !mLeaderWorkerFragment.isEmpty()) {
            mLeaderWorkerFragment.clear();
        }
        for (int i = 0; i < statues.length; i++) {
            LeaderWorkerFragment leader = LeaderWorkerFragment.getInStatnce(statues[i]);
            mLeaderWorkerFragment.add(leader);
            mTitles.add(titles[i]);
        }
        // Child fragment manager is used because the pages are nested inside this fragment.
        adapter = new TabPagerAdapter(getChildFragmentManager(), mLeaderWorkerFragment, mTitles);

        orderViewpager.setAdapter(adapter);
        // setupWithViewPager takes the tab labels from the adapter, so the tab mode is set after
        // the tabs exist.
        orderTabs.setupWithViewPager(orderViewpager);
        orderTabs.setTabMode(TabLayout.MODE_FIXED);
    }
}
