/*
 * Shows one repair-test record read-only, with its photos in a three-column grid. initData takes
 * the record id from the launching intent's int extra "data" and asks the presenter for the
 * details. The presenter answers through repairtestdetailsSuccess, which hands the record to
 * setData. setData locks the input fields, fills them, and gives the grid one image URL per
 * attachment; tapping a photo opens the zoom viewer over the whole list. The list, save and remove
 * callbacks and the IMakePic photo hooks are empty, so nothing on this screen edits, uploads or
 * deletes.
 */
package com.obrotro.pscp.electrician.ui.record.xiushi;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.obrotro.pscp.electrician.bean.RepairTestRecordList;
import com.obrotro.pscp.electrician.bean.XuishiListBean;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.ui.record.xiushi.model.XiushiDetail;
import com.obrotro.pscp.electrician.ui.record.xiushi.presenter.XiushiContract;
import com.obrotro.pscp.electrician.ui.record.xiushi.presenter.XiushiPresenterImpl;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class XiushiDetailActivity extends MVPBaseActivity<XiushiPresenterImpl> implements XiushiContract.View,IMakePic {

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.peidianfang_name_et)
    TextView mPeidianfangNameEt;
    @Bind(R.id.shebei_name_et)
    EditText mShebeiNameEt;
    @Bind(R.id.xiushi_show_l)
    LinearLayout mXiushiShowL;
    @Bind(R.id.xiushineirong_et)
    EditText mXiushineirongEt;
    @Bind(R.id.jianxiuneirong_left_tv)
    TextView mJianxiuneirongLeftTv;
    @Bind(R.id.jianxiuneirong_fl)
    FrameLayout mJianxiuneirongFl;
    @Bind(R.id.faxianriqi_et)
    TextView mFaxianriqiEt;
    @Bind(R.id.faxianren_et)
    EditText mFaxianrenEt;
    @Bind(R.id.faxiandanwei_et)
    EditText mFaxiandanweiEt;
    @Bind(R.id.lianxifangshi_et)
    EditText mLianxifangshiEt;
    @Bind(R.id.yanshouren_tv)
    EditText mYanshourenTv;
    @Bind(R.id.arrow_right_img)
    ImageView mArrowRightImg;
    @Bind(R.id.userSynopsis)
    EditText mUserSynopsis;
    @Bind(R.id.tv_left_num)
    TextView mTvLeftNum;
    @Bind(R.id.photo_rv)
    RecyclerView mPhotoRv;
    @Bind(R.id.commonBtn)
    TextView mCommonBtn;
    @Bind(R.id.btnL)
    RelativeLayout mBtnL;
    @Bind(R.id.submit_btn_rl)
    RelativeLayout mSubmitBtnRl;
    /**
     * Record id from the intent. It stays at Const.INT_NONE.NONE when the extra is absent, and
     * then no details are requested.
     */
    int id;
    MakePicAdapter mMakePicAdapter;
    /**
     * Passed to the adapter when the adapter is built. setData later gives the adapter a new list
     * rather than filling this one.
     */
    ArrayList<PhotoInfo> photoInfos=new ArrayList<>();

    @Override
    protected XiushiPresenterImpl getPresenter() {
        return new XiushiPresenterImpl(this,mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiushi_detail;
    }

    @Override
    public void initData() {
        mHeadview.setTitle("修试记录详情");
        mHeadview.closeAct(this);
        id= getIntent().getIntExtra("data",Const.INT_NONE.NONE);
        // The default value doubles as the missing-id marker, so a caller must not send that value
        // as a real id.
        if (id!=Const.INT_NONE.NONE){
            mPresenter.repairtestdetails(id);
        }else{
            ToastUtils.showLongToast(this,"获取id失败");
        }
        // Three photos per row.
        GridLayoutManager mLayoutManager=new GridLayoutManager(this,3);
        mPhotoRv.setLayoutManager(mLayoutManager);
        // this is passed both as the context and as the IMakePic callback. Those callback methods
        // are empty, so capture and delete requests from the adapter have no effect here.
        mMakePicAdapter=new MakePicAdapter(this,photoInfos,this,10000);
        mPhotoRv.setAdapter(mMakePicAdapter);
    }


    @Override
    public void repairtestlistSuccess(XuishiListBean result) {

    }

    @Override
    public void repairtestdetailsSuccess(XiushiDetail result) {

        // A null result or a null detail is ignored, and the fields stay as the layout left them.
        if (result!=null&&result.getRepairTestDetails()!=null){
            setData(result.getRepairTestDetails());

        }

    }

    @Override
    public void repairtestremoveSuccess(BaseBean result) {

    }

    @Override
    public void repairtestsaveSuccess(BaseBean result) {

    }

    public void setData(RepairTestRecordList data){
        // Fields are locked before they are filled, so the values shown can't be edited.
        setNotClick();
        // Concatenating with an empty string turns each value into text. A null value shows as the
        // word null.
        mPeidianfangNameEt.setText(""+data.getRoomName());
        mShebeiNameEt.setText(""+data.getDeviceName());
        mXiushineirongEt.setText(""+data.getWorkContent());
        mFaxianriqiEt.setText(""+data.getWorkDate());
        mFaxianrenEt.setText(""+data.getLeadingOfficial());
        mFaxiandanweiEt.setText(""+data.getCompanyName());
        mUserSynopsis.setText(""+data.getRemark());
        mLianxifangshiEt.setText(""+data.getContactNumber());
        mYanshourenTv.setText(""+data.getReceiver());
        // With no attachment list, the grid keeps the photos it already showed.
        if (data.getAttachmentList()!=null){
            final List<String> photoList=new ArrayList<>();
            // This local list hides the field of the same name. The click listener below reads
            // this one, so its positions match the adapter's new data.
            final ArrayList<PhotoInfo> photoInfos=new ArrayList<>();
            for (int i = 0; i <data.getAttachmentList().size() ; i++) {
                AttachementList attachment=data.getAttachmentList().get(i);
                PhotoInfo tPhotoInfo=new PhotoInfo();
                // Both lists receive the same URL for each attachment, so index i in photoList is
                // the photo in grid cell i. For example, three attachments give three cells, and
                // ImageZoom receives all three URLs plus the tapped cell's URL.
                tPhotoInfo.setImgUrl(AppConfig.getImgUrl(attachment.getFid(),false));
                photoInfos.add(tPhotoInfo);
                photoList.add(AppConfig.getImgUrl(attachment.getFid(),false));
            }
            mMakePicAdapter.setDataList(photoInfos);
            // The listener is replaced on each setData call, so it always refers to the latest
            // lists.
            mMakePicAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageZoom.show(XiushiDetailActivity.this,photoInfos.get(position).getImgUrl(),photoList);
                }
            });

        }

    }
    /**
     * Turns off clicks and focus on each editable field; only the remark field is also disabled.
     * The room name and date views are TextViews and are left alone.
     */
    private void setNotClick() {
        mShebeiNameEt.setClickable(false);
        mShebeiNameEt.setFocusable(false);
        mXiushineirongEt.setClickable(false);
        mXiushineirongEt.setFocusable(false);
        mFaxiandanweiEt.setClickable(false);
        mFaxiandanweiEt.setFocusable(false);
        mFaxianrenEt.setClickable(false);
        mFaxianrenEt.setFocusable(false);
        mYanshourenTv.setClickable(false);
        mYanshourenTv.setFocusable(false);
        mLianxifangshiEt.setClickable(false);
        mLianxifangshiEt.setFocusable(false);
        mUserSynopsis.setClickable(false);
        mUserSynopsis.setFocusable(false);
        mUserSynopsis.setEnabled(false);
    }

    /**
     * Left empty: this screen offers no upload, capture or delete of photos.
     */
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
