/*
 * Shows a read-only comment on a work order: attitude and speed ratings with their descriptions, a
 * service description, the fee and a two-column grid of images. onCreate reads the CommentBean
 * from the "comment" argument, onCreateView inflates and binds the views, and onActivityCreated
 * fills them. The host must be WorkOrderDetailActivity, which also serves as the adapter's
 * context.
 */
package com.obrotro.pscp.electrician.ui.society;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.CommentIocnAdapter;
import com.obrotro.pscp.electrician.bean.CommentBean;
import com.obrotro.pscp.electrician.ui.workorder.WorkOrderDetailActivity;

import java.util.List;

public class WorkOrderCommentFragment extends Fragment {
    private WorkOrderDetailActivity rootAty;
    private View rootView;
    private CommentBean comment;
    private CommentIocnAdapter adapter;
    private List<String> datas;
    @Bind(R.id.serviceAttitudeRating)
    RatingBar serviceAttitudeRating;
    @Bind(R.id.serviceAttitudeDesc)
    TextView serviceAttitudeDesc;
    @Bind(R.id.serviceSpeedRating)
    RatingBar serviceSpeedRating;
    @Bind(R.id.serviceSpeedDesc)
    TextView serviceSpeedDesc;
    @Bind(R.id.textFee)
    TextView textFee;
    @Bind(R.id.serviceCommentDesc)
    TextView serviceCommentDesc;
    @Bind(R.id.commentRecyclerView)
    RecyclerView commentRecyclerView;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is any other type.
        rootAty = (WorkOrderDetailActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, or no "comment" entry, comment stays null and every view keeps its
        // layout defaults.
        if (null != bundle) {
            comment = (CommentBean) bundle.getSerializable("comment");
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_workorder_comment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The attitude bar is locked even without a comment, while the speed bar is locked only
        // inside the branch below.
        serviceAttitudeRating.setIsIndicator(true);
        if (null != comment) {
            // intValue() drops any fractional part before the value is used as the star count.
            serviceAttitudeRating.setRating(comment.getServiceAttitudeNum().intValue());
            serviceAttitudeDesc.setText(comment.getServiceAttitudeDesc());
            serviceSpeedRating.setIsIndicator(true);
            serviceSpeedRating.setRating(comment.getServiceSpeedNum().intValue());
            serviceSpeedDesc.setText(comment.getServiceSpeedDesc());
            serviceCommentDesc.setText(comment.getServiceDesc());
            textFee.setText(comment.getFee() + "");
            datas = comment.serviceIcons;
            // A null or empty image list hides the RecyclerView entirely, and no adapter is
            // created.
            if (null == datas || datas.size() == 0) {
                commentRecyclerView.setVisibility(View.GONE);
            } else {
                // 两列纵向瀑布流布局
                commentRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                adapter = new CommentIocnAdapter(rootAty, datas);
                commentRecyclerView.setAdapter(adapter);
                commentRecyclerView.setItemAnimator(new DefaultItemAnimator());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views when the view goes away; onActivityCreated rebinds nothing, so a
        // new view needs onCreateView to run first.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference on detach; onAttach sets it again when the fragment attaches.
        rootAty = null;
    }
}
