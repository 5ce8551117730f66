/*
 * Connects WalletActivity's header, list, refresh layout, amount text and title row to its fields.
 * bind finds each required view by id in source, casts it and assigns it to the target. It then
 * attaches debounced click listeners that call allWallet and withdrawMoney. unbind clears the five
 * view fields.
 */
package com.obrotro.pscp.electrician.ui.society.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mHeadview = (HeadCustomeView) finder.castView((View) finder.findRequiredView(source, R.id.headview, "field 'mHeadview'"), R.id.headview, "field 'mHeadview'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
        target.amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'");
        target.titleWalletL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.titleWalletL, "field 'titleWalletL'"), R.id.titleWalletL, "field 'titleWalletL'");
        // allWallet and withdrawMoney only get listeners and no field, so unbind leaves them
        // untouched.
        View view = (View) finder.findRequiredView(source, R.id.allWallet, "method 'allWallet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allWallet();
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.withdrawMoney, "method 'withdrawMoney'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.withdrawMoney();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // These are the fields that bind assigned. Setting them to null after unbind means any
        // later access to a view field finds null.
        target.mHeadview = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.amount = null;
        target.titleWalletL = null;
    }
}
