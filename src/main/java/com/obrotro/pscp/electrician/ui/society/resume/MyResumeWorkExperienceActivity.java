/*
 * Shows the work experiences passed in by the caller and opens the edit screen to add or change
 * one. initTitle reads the resume id and the serialized list from the intent and sets up the
 * header, whose "添加" action opens the editor with a blank entry. initContent builds a vertical
 * list over that same list object, turns off refresh and load-more, and opens the editor for the
 * tapped entry. The list is read only from the intent, and nothing in this class reloads it after
 * an edit.
 */
package com.obrotro.pscp.electrician.ui.society.resume;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.ResumeWorkExperienceAdapter;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.bean.Experiences;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

import java.util.List;

/**
 * @Title: MyResumeWorkExperienceActivity.java
 * @Package com.obrotro.pscp.electrician.ui.society.resume
 * @Description: 简历 工作经历列表
 */

public class MyResumeWorkExperienceActivity extends BaseActivity {

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ResumeWorkExperienceAdapter mResumeWorkExperienceAdapter;
    /**
     * The same list object goes to the adapter and is read by the item click, so a clicked
     * position indexes straight into it.
     */
    private List<Experiences> experiences;

    public static final String EXPERIENCE = "work_experience";
    /**
     * The edit screen receives the resume id under this key, not the key used by the salary screen
     * ("resume_id").
     */
    public static final String RESUMEID = "work_resumeid";
    private int resumeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_headview);
        ButterKnife.bind(this);

        // initTitle must run first, because it reads experiences and initContent passes that field
        // to the adapter. In the reverse order the adapter would get null.
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        resumeId = getIntent().getExtras().getInt(RESUMEID);
        // This is an unchecked cast of the serialized extra. If the extra is absent, the result is
        // null and the empty view is shown later.
        experiences = (List<Experiences>) (getIntent().getSerializableExtra(EXPERIENCE));
        mHeadview.setTitle("工作经历");
        mHeadview.closeAct(this);
        mHeadview.setRightTextViewClick("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // TYPE_ADD with a blank Experiences opens the edit screen for adding; the item
                // click uses TYPE_UPDATE with an existing entry.
                bundle.putInt(MyResumeWorkExperienceEditActivity.TYPE, MyResumeWorkExperienceEditActivity.TYPE_ADD);
                bundle.putInt(RESUMEID, resumeId);
                // A new, blank Experiences is passed, so the editor always receives an entry
                // object even when adding.
                bundle.putSerializable(MyResumeWorkExperienceEditActivity.EXPERIENCE, new Experiences());
                ActivityUtils.getInstance().showActivityAnima(MyResumeWorkExperienceActivity.this,
                        MyResumeWorkExperienceEditActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
            }
        });
    }

    @Override
    public void initContent() {
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are both off, so the list shows only the entries that came
        // in through the intent.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        mResumeWorkExperienceAdapter = new ResumeWorkExperienceAdapter(this, experiences);
        mRecyclerView.setAdapter(mResumeWorkExperienceAdapter);
        mResumeWorkExperienceAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click does nothing when the list is null or empty, or when the entry at the
                // tapped position is null.
                if (experiences != null && !experiences.isEmpty()) {
                    if (experiences.get(position) != null) {
                        Experiences experiencesDetail = experiences.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt(MyResumeWorkExperienceEditActivity.TYPE, MyResumeWorkExperienceEditActivity.TYPE_UPDATE);
                        bundle.putInt(RESUMEID, resumeId);
                        bundle.putSerializable(MyResumeWorkExperienceEditActivity.EXPERIENCE, experiencesDetail);

                        ActivityUtils.getInstance().showActivityAnima(MyResumeWorkExperienceActivity.this,
                                MyResumeWorkExperienceEditActivity.class, bundle, R.anim.zoomin, R.anim.zoomout);
                    }
                }
            }
        });
        // For example, if the caller passes no list or an empty one, the common empty layout is
        // placed using the header view.
        if (experiences == null || experiences.size() == 0) {
            mResumeWorkExperienceAdapter.setEmptyView(R.layout.layout_common_empty, mHeadview);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the three bound view fields after the base class's teardown.
        ButterKnife.unbind(this);
    }
}
