/*
 * Shows one existing work log read-only. initData reads the log id from the "data" intent extra
 * and, when present, asks the presenter for its details. The result arrives in workLogDetail,
 * which fills the text views and replaces the picture grid's data with image URLs built from each
 * attachment's id. Tapping a picture opens a zoom viewer over the full URL list.
 */
package com.obrotro.pscp.electrician.ui.worklog;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evrevex.imagezoom.util.ImageZoom;
import com.evrevex.takephoto.IMakePic;
import com.evrevex.takephoto.MakePicAdapter;
import com.evrevex.takephoto.OnImageUploadListener;
import com.evrevex.takephoto.OnItemClickListener;
import com.evrevex.takephoto.PhotoInfo;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.WorkLogDetail;
import com.obrotro.pscp.electrician.bean.WorkLogs;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.ui.worker.presenter.WorkLogContract;
import com.obrotro.pscp.electrician.ui.worker.presenter.WorkLogPresenterImpl;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作记录详情
 */
public class WorkLogDetailActivity extends MVPBaseActivity<WorkLogPresenterImpl> implements WorkLogContract.View {

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.work_content_tv)
    TextView mWorkContentTv;
    @Bind(R.id.photo)
    RecyclerView mPhoto;
    @Bind(R.id.work_time_tv)
    TextView mWorkTimeTv;
    //图片列表
    MakePicAdapter mMakePicAdapter;
    /**
     * Empty at first; workLogDetail replaces the adapter's data through setDataList rather than
     * filling this list.
     */
    ArrayList<PhotoInfo> photoInfosQuexian = new ArrayList<>();

    @Override
    protected WorkLogPresenterImpl getPresenter() {
        return new WorkLogPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_log_detail;
    }

    /**
     * Holds the Const.INT_NONE.NONE sentinel while no id is known; that value is also the default
     * when the "data" extra is missing.
     */
    private Integer workLogId = Const.INT_NONE.NONE;

    @Override
    public void initData() {
        mHeadview.closeAct(this);
        mHeadview.setTitle("工作记录");

        workLogId = getIntent().getIntExtra("data", Const.INT_NONE.NONE);
        //请求数据
        if (workLogId != Const.INT_NONE.NONE) {
            // Skipped when the extra is absent, leaving the screen's fields without data.
            mPresenter.workLogDetail(workLogId);
        }

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mPhoto.setLayoutManager(mLayoutManager);
        //只读展示，不处理拍照与删除
        mMakePicAdapter = new MakePicAdapter(this, photoInfosQuexian, new IMakePic() {
            @Override
            public void setPicUploadListener(OnImageUploadListener onImageUploadListener) {
            }

            @Override
            public void takePic(int position) {
            }

            @Override
            public void delPic(String url) {
            }
        }, 10000);
        mPhoto.setAdapter(mMakePicAdapter);
    }

    /**
     * These callbacks stay empty because this screen only requests details.
     */
    @Override
    public void doAddWorkLogSuccess(BaseBean result) {

    }

    @Override
    public void doDelWorkLogSuccess(BaseBean result) {

    }

    @Override
    public void doObtainWorkLogsSuccess(WorkLogs result) {

    }

    @Override
    public void workLogDetail(WorkLogDetail result) {
        if (result == null || result.getWorkLogInfo() == null) return;
        // Concatenating with an empty string converts the value to text; a null field displays as
        // "null".
        mWorkContentTv.setText("" + result.getWorkLogInfo().getContent());
        mWorkTimeTv.setText("" + result.getWorkLogInfo().getCreateTime());

        //处理附件
        if (result.getWorkLogInfo().getAttachmentList() != null) {

            // photoList and photoInfos receive the same URL in the same order, so grid position n
            // opens the viewer on the nth URL.
            List<String> photoList = new ArrayList<>();

            ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
            for (int i = 0; i < result.getWorkLogInfo().getAttachmentList().size(); i++) {
                AttachementList attachment = result.getWorkLogInfo().getAttachmentList().get(i);
                PhotoInfo tPhotoInfo = new PhotoInfo();
                tPhotoInfo.setImgUrl(AppConfig.getImgUrl(attachment.getFid(), false));
                photoInfos.add(tPhotoInfo);
                photoList.add(AppConfig.getImgUrl(attachment.getFid(), false));
            }

            mMakePicAdapter.setDataList(photoInfos);
            // The click listener is set again with each result, capturing that result's lists.
            mMakePicAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageZoom.show(WorkLogDetailActivity.this, photoInfos.get(position).getImgUrl(), photoList);
                }
            });
        }
    }
}
