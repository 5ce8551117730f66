/*
 * Shows the orders for one company picked on the history list, with a RadioGroup that switches a
 * fragment container between a worker fragment and a leader fragment. initData reads the Company
 * from the "data" extra and shows WorkerOrderFragment first. Each fragment is created on first
 * need and reused on later switches, and both get the same status string and company id.
 */
package com.obrotro.pscp.electrician.ui.society.tab.histroycompany;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.Company;

public class HistroyFacilitatorOrderActivity extends MVPBaseActivity {

    @Bind(R.id.rb_request_manager)
    RadioGroup mRbRequestManager;

    Company mCompany = null;
    /**
     * Passed unchanged to both fragments as the order status.
     */
    private String statues = "finished";
    WorkerOrderFragment mWorkerOrderFragment;
    LeaderOrderFragment mLeaderOrderFragment;
    FragmentManager fragmentManager;
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_histroy_facilitator_order;
    }

    @Override
    public void initData() {
        // Filled by HistroyCompanyActivity under the "data" key; both fragments need
        // mCompany.getId().
        mCompany = getIntent().getParcelableExtra("data");
        fragmentManager = getSupportFragmentManager();

        mWorkerOrderFragment = WorkerOrderFragment.getInStatnce(statues,mCompany.getId());
        fragmentManager.beginTransaction().replace(R.id.fl_container, mWorkerOrderFragment).commit();
        mRbRequestManager.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Only rb_request_mall selects the worker fragment; any other checked id shows the
                // leader fragment.
                if (checkedId == R.id.rb_request_mall) {
                    if (mWorkerOrderFragment == null) {
                        mWorkerOrderFragment = WorkerOrderFragment.getInStatnce(statues,mCompany.getId());
                    }
                    fragmentManager.beginTransaction().replace(R.id.fl_container, mWorkerOrderFragment).commit();
                } else {
                    if (mLeaderOrderFragment == null) {
                        mLeaderOrderFragment = LeaderOrderFragment.getInStatnce(statues,mCompany.getId());
                    }
                    fragmentManager.beginTransaction().replace(R.id.fl_container, mLeaderOrderFragment).commit();
                }
            }
        });
    }
}
