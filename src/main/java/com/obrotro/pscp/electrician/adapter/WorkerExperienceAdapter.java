/*
 * Lists a worker's past jobs, one row per Experiences item, showing company name, start time and
 * end time from item_work_experience. The last row hides its separator view and every other row
 * shows it.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.Experiences;

import java.util.List;

public class WorkerExperienceAdapter extends BaseQuickAdapter<Experiences, WorkerExperienceAdapter.DetailViewHolder> {

    private Context context;

    public WorkerExperienceAdapter(Context context, List<Experiences> experiences) {
        super(experiences);
        this.context = context;

    }

    @Override
    protected DetailViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_experience, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    protected void convert(DetailViewHolder helper, Experiences item) {
        if (item != null) {
            // Appending an empty string turns a null value into the text "null" and any non-string
            // value into its string form.
            helper.workCompany.setText(item.getCompanyName() + "");
            helper.workExperieStartTime.setText(item.getStartTime() + "");
            helper.workExperieEndTime.setText(item.getEndTime() + "");
            // indexOf scans the whole list for each bound row and returns the first equal item.
            // Only a last item with no earlier equal item hides its separator. In a list of three
            // distinct items, the item at index 2 gets INVISIBLE.
            if (getData() != null && getData().indexOf(item) == getData().size() - 1) {
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                helper.viewWorkExperience.setVisibility(View.INVISIBLE);
            } else {
                helper.viewWorkExperience.setVisibility(View.VISIBLE);
            }
        }
    }

    static public class DetailViewHolder extends BaseViewHolder {
        @Bind(R.id.workExperieStartTime)
        TextView workExperieStartTime;
        @Bind(R.id.workExperieEndTime)
        TextView workExperieEndTime;
        @Bind(R.id.workCompany)
        TextView workCompany;
        @Bind(R.id.viewWorkExperience)
        View viewWorkExperience;

        public DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
