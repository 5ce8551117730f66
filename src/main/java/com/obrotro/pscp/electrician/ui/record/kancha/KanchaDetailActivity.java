/*
 * Shows one survey record, identified by an integer id from the intent, and lets the user delete
 * it. initData reads the id, wires the header, asks the presenter for the details and sets up a
 * three-column photo grid. The presenter answers through detailsurveyreportSuccess, which fills
 * the text views and gives the attachment images to the grid adapter. Deleting goes through a
 * confirm dialog to the presenter, and removesurveyreportSuccess closes the screen after a
 * message.
 */
package com.obrotro.pscp.electrician.ui.record.kancha;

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
import com.obrotro.pscp.electrician.bean.KanchaList;
import com.obrotro.pscp.electrician.bean.requestbody.KanchaDetail;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.ui.record.kancha.presenter.KanchaContract;
import com.obrotro.pscp.electrician.ui.record.kancha.presenter.KanchaPresenterImpl;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class KanchaDetailActivity extends MVPBaseActivity<KanchaPresenterImpl> implements KanchaContract.View ,IMakePic{

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.content_tv)
    TextView mContentTv;
    @Bind(R.id.date_tv)
    TextView mDateTv;
    @Bind(R.id.photo_rv)
    RecyclerView mPhotoRv;
    /**
     * Record id read from the "data" int extra; it holds Const.INT_NONE.NONE when the extra is
     * absent, which delete treats as nothing to remove.
     */
    Integer id;
    ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
    MakePicAdapter mMakePicAdapter;

    @Override
    protected KanchaPresenterImpl getPresenter() {
        return new KanchaPresenterImpl(this, mApiService);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_kancha_detail;
    }


    @Override
    public void initData() {
        id= getIntent().getIntExtra("data",Const.INT_NONE.NONE);
        mHeadview.closeAct(this);
        mHeadview.setTitle("勘查记录详情");
        mHeadview.setRightTextViewClick("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KanchaDetailActivity.this.delete(id);
            }
        });
        // The request goes out before mMakePicAdapter is created further down in this method, and
        // detailsurveyreportSuccess uses that adapter, so the answer must not be delivered
        // synchronously within this call.
        mPresenter.detailsurveyreport(id);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mPhotoRv.setLayoutManager(mLayoutManager);
        mMakePicAdapter = new MakePicAdapter(this, photoInfos, this, 10000);
        mPhotoRv.setAdapter(mMakePicAdapter);
    }

    private void delete(Integer id) {
        // Only an id that came from the intent is offered for deletion; with no id the button does
        // nothing. The cancel callback is empty, so dismissing the dialog leaves the record alone.
        if(id!=Const.INT_NONE.NONE) {
            XMessage.confirm(this, "是否删除该条记录?", "取消", new XCallbackListener() {
                @Override
                protected void callback(Object... obj) {

                }
            }, "确认", new XCallbackListener() {
                @Override
                protected void callback(Object... obj) {
                    mPresenter.removesurveyreport(id);
                }
            });
        }
    }

    @Override
    public void listsurveyreportSuccess(KanchaList result) {

    }

    @Override
    public void detailsurveyreportSuccess(KanchaDetail result) {
        // Both the response and its nested details must be present, otherwise the screen stays
        // blank. The "" + prefix turns the content and date values into strings for setText.
        if(result!=null&&result.getSurveyDetails()!=null){
            mContentTv.setText(""+result.getSurveyDetails().getWorkContent());
            mDateTv.setText(""+result.getSurveyDetails().getWorkDate());
            if (result.getSurveyDetails().getAttachmentList()!=null){
                final List<String> photoList = new ArrayList<>();
                // This local list shadows the field of the same name and becomes the adapter's
                // data, and the click handler indexes it, so grid positions line up with it.
                // photoList holds the same URLs, built with AppConfig.getImgUrl(fid, false), for
                // the zoom viewer; with two attachments, tapping position 1 opens the second URL
                // and lets the viewer page through both.
                final ArrayList<PhotoInfo> photoInfos=new ArrayList<>();
                for (int i=0;i<result.getSurveyDetails().getAttachmentList().size();i++){
                    AttachementList attachment=result.getSurveyDetails().getAttachmentList().get(i);
                    PhotoInfo tPhotoInfo=new PhotoInfo();
                    tPhotoInfo.setImgUrl(AppConfig.getImgUrl(attachment.getFid(),false));
                    photoInfos.add(tPhotoInfo);
                    photoList.add(AppConfig.getImgUrl(attachment.getFid(),false));
                }
                mMakePicAdapter.setDataList(photoInfos);
                mMakePicAdapter.setmOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageZoom.show(KanchaDetailActivity.this, photoInfos.get(position).getImgUrl(), photoList);
                    }
                });
            }
        }
    }

    @Override
    public void savesurveyreportSuccess(BaseBean result) {

    }

    @Override
    public void removesurveyreportSuccess(BaseBean result) {
        XMessage.msg(this, "删除成功", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                // The screen closes only after the message's callback fires, so the user sees the
                // confirmation first.
                ActivityUtils.getInstance().closeSelf(KanchaDetailActivity.this);
            }
        });

    }

    @Override
    public void setPicUploadListener(OnImageUploadListener onImageUploadListener) {

    }

    @Override
    public void takePic(int position) {

    }

    @Override
    public void delPic(String url) {

    }
}
