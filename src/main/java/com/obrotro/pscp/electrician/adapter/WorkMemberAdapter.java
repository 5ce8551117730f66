/*
 * Lists ElectricianOrder entries as rows showing the name, the mobile number and a status label.
 * The constructor caches the context's Resources. For each row, convert passes those Resources and
 * a string id to CommonUtils.obtainString to get either the comfirmed or the un_comfirm text.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.ElectricianOrder;
import com.obrotro.pscp.electrician.utils.CommonUtils;

import java.util.List;

public class WorkMemberAdapter extends BaseQuickAdapter<ElectricianOrder, WorkMemberAdapter.WorkMemberViewHolder> {

    private Context context;

    public WorkMemberAdapter(Context context, List<ElectricianOrder> data) {
        super(data);
        this.context = context;
        // Resources is read once here, so the context must be non-null when the adapter is built.
        // The field is declared below, but it has no initializer, so setting it here is not
        // undone.
        resources = context.getResources();
    }

    private Resources resources;

    @Override
    protected WorkMemberViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_workorder_member, parent, false);
        return new WorkMemberViewHolder(inflate);
    }

    @Override
    protected void convert(WorkMemberViewHolder helper, ElectricianOrder item) {
        if (item != null) {
            helper.workMemberName.setText(item.getName());
            helper.workMemberPhone.setText(item.getMobile());
            // Only status 1 shows the comfirmed string; any other value, such as 0 or -1, shows
            // un_comfirm.
            if (item.getStatus() == 1) {
                helper.workMemberStatus.setText(CommonUtils.obtainString(resources, R.string.comfirmed));
            } else {
                helper.workMemberStatus.setText(CommonUtils.obtainString(resources, R.string.un_comfirm));
            }
        }
    }

    public static class WorkMemberViewHolder extends BaseViewHolder {
        @Bind(R.id.workMemberName)
        TextView workMemberName;
        @Bind(R.id.workMemberPhone)
        TextView workMemberPhone;
        @Bind(R.id.workMemberStatus)
        TextView workMemberStatus;

        public WorkMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
