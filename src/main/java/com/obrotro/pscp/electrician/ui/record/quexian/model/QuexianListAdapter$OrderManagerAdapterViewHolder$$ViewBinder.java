/*
 * Binds the eight views of one defect list row to the fields of the adapter's view holder, and
 * clears them again on unbind. bind finds each id inside source, casts it to the field's type and
 * stores it. These are six text views, the row's root layout and the delete button. The quoted
 * field name is used in the error raised when a required view is missing from the row layout.
 */
package com.obrotro.pscp.electrician.ui.record.quexian.model;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;

public class QuexianListAdapter$OrderManagerAdapterViewHolder$$ViewBinder<T extends QuexianListAdapter.OrderManagerAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.quexian_title_tv, "field 'mQuexianTitleTv'");
        target.mQuexianTitleTv = finder.castView(view, R.id.quexian_title_tv, "field 'mQuexianTitleTv'");
        view = finder.findRequiredView(source, R.id.gongdan_name_tv, "field 'mGongdanNameTv'");
        target.mGongdanNameTv = finder.castView(view, R.id.gongdan_name_tv, "field 'mGongdanNameTv'");
        view = finder.findRequiredView(source, R.id.xiangmu_name_tv, "field 'mXiangmuNameTv'");
        target.mXiangmuNameTv = finder.castView(view, R.id.xiangmu_name_tv, "field 'mXiangmuNameTv'");
        view = finder.findRequiredView(source, R.id.peidianfang_name_tv, "field 'mPeidianfangNameTv'");
        target.mPeidianfangNameTv = finder.castView(view, R.id.peidianfang_name_tv, "field 'mPeidianfangNameTv'");
        view = finder.findRequiredView(source, R.id.quexian_status_tv, "field 'mQuexianStatusTv'");
        target.mQuexianStatusTv = finder.castView(view, R.id.quexian_status_tv, "field 'mQuexianStatusTv'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'");
        target.mTimeTv = finder.castView(view, R.id.time_tv, "field 'mTimeTv'");
        // The root layout is the row's click target; the adapter sets its listener to open the
        // record.
        view = finder.findRequiredView(source, R.id.root_rl, "field 'mRootL'");
        target.mRootL = finder.castView(view, R.id.root_rl, "field 'mRootL'");
        // The adapter attaches its delete listener to this button.
        view = finder.findRequiredView(source, R.id.delete, "field 'mBtnDelete'");
        target.mBtnDelete = finder.castView(view, R.id.delete, "field 'mBtnDelete'");
    }

    /**
     * Nulls all eight fields so the holder no longer references the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mQuexianTitleTv = null;
        target.mGongdanNameTv = null;
        target.mXiangmuNameTv = null;
        target.mPeidianfangNameTv = null;
        target.mQuexianStatusTv = null;
        target.mTimeTv = null;
        target.mRootL = null;
        target.mBtnDelete = null;
    }
}
