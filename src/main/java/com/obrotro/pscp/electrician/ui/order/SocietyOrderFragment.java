/*
 * Builds a fixed four-tab order screen. Each status key creates one OrderFragment, paired by index
 * with the tab title in the same position, and the pager adapter feeds both lists to the ViewPager
 * that TabLayout then mirrors. onDestroyView tears down the tabs and page listeners and drops both
 * view references.
 */
package com.obrotro.pscp.electrician.ui.order;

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

public class SocietyOrderFragment extends BaseFragment {


    @Bind(R.id.orderTabs)
    TabLayout orderTabs;
    @Bind(R.id.orderViewpager)
    ViewPager orderViewpager;

    private TabPagerAdapter adapter;
    private List<Fragment> mSocietyOrderFragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * statues and titles are parallel arrays; both must keep the same length and order, since
     * index i pairs one status with one title.
     */
    private String statues[] = {"unconfirmed", "unfinished", "unliquidat", "finished"};
    private String titles[] = {"未确认", "进行中", "待结算", "已完成"};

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
        // The first child of a TabLayout is its tab strip, cast here so a divider can be drawn
        // between adjacent tabs, inset by 10dp.
        LinearLayout linearLayout = (LinearLayout) orderTabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tablayout_line));
        linearLayout.setDividerPadding(IIIDpUtils.dp2px(getActivity(), 10));
        // Clearing keeps a rerun from stacking a second set of pages onto the list.
        if (mSocietyOrderFragmentList != null && !mSocietyOrderFragmentList.isEmpty()) {
            mSocietyOrderFragmentList.clear();
        }
        for (int i = 0; i < statues.length; i++) {
            OrderFragment orderFrag = OrderFragment.getInStatnce(statues[i]);
            mSocietyOrderFragmentList.add(orderFrag);
            mTitles.add(titles[i]);
        }
        adapter = new TabPagerAdapter(getChildFragmentManager(), mSocietyOrderFragmentList, mTitles);
        orderViewpager.setAdapter(adapter);
        orderTabs.setupWithViewPager(orderViewpager);
        // A limit of 4 exceeds the three other pages, so all four fragments stay alive while
        // switching tabs.
        orderViewpager.setOffscreenPageLimit(4);
        orderTabs.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (orderTabs != null) {
            orderTabs.removeAllTabs();
            orderTabs = null;
        }

        if (orderViewpager != null) {
            orderViewpager.clearOnPageChangeListeners();
            orderViewpager = null;
        }
    }
}
