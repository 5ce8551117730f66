/*
 * Turns a list of Experiences items into item_workexperience rows for a resume, showing the time
 * range, company name and work content of each entry. Row taps are passed, with the holder's
 * layout position read at tap time, to an OnItemClickListener if one was set before the row was
 * bound.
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
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

public class ResumeWorkExperienceAdapter extends BaseQuickAdapter<Experiences, ResumeWorkExperienceAdapter.WorkExperienceViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Used only to get a LayoutInflater in createBaseViewHolder.
     */
    private Context context;


    public ResumeWorkExperienceAdapter(Context context, List<Experiences> datas) {
        super(datas);
        this.context = context;
    }


    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected WorkExperienceViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // layoutResId is ignored; every row uses item_workexperience, inflated unattached so the
        // RecyclerView adds it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_workexperience, parent, false);
        return new WorkExperienceViewHolder(view);
    }

    @Override
    protected void convert(final WorkExperienceViewHolder helper, Experiences experience) {

        // A null entry skips all binding for that row.
        if (experience != null) {


            // Joins start and end with " 至 "; for start "S" and end "E" the text is "S 至 E", and a
            // null end prints as "null".
            helper.expterienceTime.setText(experience.getStartTime()+" 至 "+experience.getEndTime());
            // Appending "" means a null company name or work content shows as "null" instead of
            // passing null to setText.
            helper.expterienceCompany.setText(experience.getCompanyName() + "");
            helper.expterienceContent.setText(experience.getWorkContent() + "");

            // A row bound while no listener is set gets no tap handler until it is bound again.
            if (mOnItemClickListener != null) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                    }
                });
            }

        }

    }

    /**
     * Holds the three row text views, filled by ButterKnife.bind in the constructor; the fields
     * are package-private so the binder class can assign them.
     */
    public static class WorkExperienceViewHolder extends BaseViewHolder {

        @Bind(R.id.expterienceTime)
        TextView expterienceTime ;
        @Bind(R.id.expterienceCompany)
        TextView expterienceCompany ;
        @Bind(R.id.expterienceContent)
        TextView  expterienceContent ;


        public WorkExperienceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
