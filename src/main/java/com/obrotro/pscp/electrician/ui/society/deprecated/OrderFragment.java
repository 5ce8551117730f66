/*
 * Builds an order-management screen: four child list fragments, one per order status, sit in a
 * ViewPager whose tabs are shown by a TabLayout. Everything is created in onActivityCreated, after
 * ButterKnife has bound the two views in onCreateView, and torn down in onDestroyView. The host
 * must be a SocityHomeActivity, whose resources and inflater are used.
 */
package com.obrotro.pscp.electrician.ui.society.deprecated;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.TabPagerAdapter;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment {
    @Bind(R.id.orderTabs)
    TabLayout orderTabs;

    @Bind(R.id.orderViewpager)
    ViewPager orderViewpager;

    private SocityHomeActivity rootAty;
    private View rootView;
    private List<Fragment> fragments;
    private TabPagerAdapter adapter;
    private CommonWorkOrderFragmentNotComfirm notConfirmFragment;
    private CommonWorkOrderDoingFragment doingFragment;
    private CommonWorkOrderWaitingPayFragment waitingPayFragment;
    private CommonWorkOrderFinishedFragment finishedFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host activity.
        rootAty = (SocityHomeActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_workorder_manager, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before initUi because initUi appends to it without a null check.
        fragments = new ArrayList<>();
        initUi();
    }

    private void initUi() {
        notConfirmFragment = new CommonWorkOrderFragmentNotComfirm();
        doingFragment = new CommonWorkOrderDoingFragment();
        waitingPayFragment = new CommonWorkOrderWaitingPayFragment();
        finishedFragment = new CommonWorkOrderFinishedFragment();
        // Each child gets its status filter as a "status" argument. The order of the adds fixes
        // the page order, which must match the order of titles in mList below.
        Bundle notConfirmBundle = new Bundle();
        notConfirmBundle.putString("status", "unconfirmed");
        notConfirmFragment.setArguments(notConfirmBundle);
        fragments.add(notConfirmFragment);

        Bundle doingBundle = new Bundle();
        doingBundle.putString("status", "unfinished");
        doingFragment.setArguments(doingBundle);
        fragments.add(doingFragment);

        Bundle waitingPayBundle = new Bundle();
        waitingPayBundle.putString("status", "unliquidat");
        waitingPayFragment.setArguments(waitingPayBundle);
        fragments.add(waitingPayFragment);

        Bundle finishedBundle = new Bundle();
        finishedBundle.putString("status", "finished");
        finishedFragment.setArguments(finishedBundle);
        fragments.add(finishedFragment);

        List<String> mList = new ArrayList<>();
        mList.add(rootAty.getResources().getString(R.string.notconfirm));
        mList.add(rootAty.getResources().getString(R.string.doing));
        mList.add(rootAty.getResources().getString(R.string.waitingpay));
        mList.add(rootAty.getResources().getString(R.string.finished));

        // Uses the child fragment manager so the pages are owned by this fragment rather than by
        // the activity.
        adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, mList);
        orderViewpager.setAdapter(adapter);
        // The tabs are built from the pager's adapter, so setAdapter must come first.
        orderTabs.setupWithViewPager(orderViewpager);
        // With four pages, a limit of 4 keeps every page alive: from any page at most three others
        // exist, all within range.
        orderViewpager.setOffscreenPageLimit(4);
        orderTabs.setTabMode(TabLayout.MODE_FIXED);

    }

    /**
     * Inflates tas_item without a parent and writes the label into its tabsTag view, yielding a
     * standalone tab view.
     */
    private View getTabsItem(String tag) {
        View view = rootAty.inflater.inflate(R.layout.tas_item, null, false);
        TextView tabsTag = (TextView) view.findViewById(R.id.tabsTag);
        tabsTag.setText(tag);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragments != null) {
            fragments = null;
        }
        // removeAllTabs and clearOnPageChangeListeners drop the listener links that
        // setupWithViewPager created between the two views before the references are released.
        if (orderTabs != null) {
            orderTabs.removeAllTabs();
            orderTabs = null;
        }
        if (orderViewpager != null) {
            orderViewpager.clearOnPageChangeListeners();
            orderViewpager = null;
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no activity reference after detach.
        rootAty = null;
    }
}
