/*
 * Shows one patrol record as a read-only form with its photo attachments. initData sets the
 * header, reads the record id from the launching intent and, when an id is present, asks the
 * presenter for the details. The presenter answers through patroldetailsSuccess, which hands the
 * record to setData. setData fills the fields, locks them against editing and loads the attachment
 * images into a three-column photo grid. Tapping a photo opens a zoom view over the whole set. The
 * list, save and remove callbacks of XunshiContract.View and the photo hooks of IMakePic do
 * nothing here, because this screen only displays a record.
 */
package com.obrotro.pscp.electrician.ui.record.xunshi;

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
import com.obrotro.pscp.electrician.bean.PatrolRecordDetails;
import com.obrotro.pscp.electrician.bean.XunshiListBean;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.ui.record.xunshi.model.XunshiDetail;
import com.obrotro.pscp.electrician.ui.record.xunshi.presenter.XunshiContract;
import com.obrotro.pscp.electrician.ui.record.xunshi.presenter.XunshiPresenterImpl;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class XunshiDetailActivity extends MVPBaseActivity<XunshiPresenterImpl> implements XunshiContract.View, IMakePic {
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.peidianfang_name_et)
    TextView mPeidianfangNameEt;
    @Bind(R.id.shebei_name_et)
    EditText mShebeiNameEt;
    @Bind(R.id.xunshineirong_et)
    EditText mXunshineirongEt;
    @Bind(R.id.xiushi_show_l)
    LinearLayout mXiushiShowL;
    @Bind(R.id.xunshirong_et)
    EditText mXunshirongEt;
    @Bind(R.id.xunshineirong_left_tv)
    TextView mXunshineirongLeftTv;
    @Bind(R.id.jianxiuneirong_fl)
    FrameLayout mJianxiuneirongFl;
    @Bind(R.id.xunshiriqi_et)
    TextView mXunshiriqiEt;
    @Bind(R.id.arrow_right_img)
    ImageView mArrowRightImg;
    @Bind(R.id.faxianren_et)
    EditText mFaxianrenEt;
    @Bind(R.id.suoshudanwei_et)
    EditText mSuoshudanweiEt;
    @Bind(R.id.lianxifangshi_et)
    EditText mLianxifangshiEt;
    @Bind(R.id.userSynopsis)
    EditText mUserSynopsis;
    @Bind(R.id.tv_left_num)
    TextView mTvLeftNum;
    @Bind(R.id.commonBtn)
    TextView mCommonBtn;
    @Bind(R.id.btnL)
    RelativeLayout mBtnL;
    @Bind(R.id.submit_btn_rl)
    RelativeLayout mSubmitBtnRl;
    @Bind(R.id.photo_rv)
    RecyclerView mPhotoRv;


    /**
     * Holds Const.INT_NONE.NONE when the launching intent carried no record id.
     */
    int id;

    MakePicAdapter mMakePicAdapter;
    /**
     * Starting list handed to the photo adapter. setData later gives the adapter a new list rather
     * than filling this one.
     */
    ArrayList<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();

    @Override
    protected XunshiPresenterImpl getPresenter() {
        return new XunshiPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xunshi_detail;
    }

    @Override
    public void initData() {
        mHeadview.setTitle("巡视记录详情");
        mHeadview.closeAct(this);

        // XunshiListActivity puts the selected record's int id under the "data" key. Without that
        // extra the default marker comes back, and no request is made.
        id=getIntent().getIntExtra("data", Const.INT_NONE.NONE);
        if(id!=Const.INT_NONE.NONE) {
            mPresenter.patroldetails(id);
        }else {
            ToastUtils.showLongToast(this, "获取id失败");
        }

        // The grid is set up after the request is sent. setData relies on mMakePicAdapter already
        // being assigned by the time the details arrive.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);

        mPhotoRv.setLayoutManager(mLayoutManager);

        mMakePicAdapter = new MakePicAdapter(this, photoInfos, this, 10000);

        mPhotoRv.setAdapter(mMakePicAdapter);

    }

    /**
     * Left empty because the record is only shown, so no photo upload, capture or delete takes
     * place from this screen.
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

    /**
     * Callbacks for the presenter's other requests are not used by this screen and are left empty.
     */
    @Override
    public void patrollistSuccess(XunshiListBean result) {

    }

    @Override
    public void patroldetailsSuccess(XunshiDetail result) {
        // A null response, or one without details, leaves the form blank and shows no message.
        if(result!=null&&result.getPatrolRecordDetails()!=null){
            setData(result.getPatrolRecordDetails());
        }

    }

    private void setData(PatrolRecordDetails patrolRecordDetails) {
        // Fields are locked before they are filled, so the displayed record cannot be edited.
        setNotClick();

        // Concatenating with an empty string turns each getter's value, whatever its type, into
        // text for setText.
        mPeidianfangNameEt.setText(""+patrolRecordDetails.getRoomName());
        mShebeiNameEt.setText(""+patrolRecordDetails.getDeviceName());
        mXunshineirongEt.setText(""+patrolRecordDetails.getWorkContent());
        mXunshiriqiEt.setText(""+patrolRecordDetails.getWorkDate());
        mFaxianrenEt.setText(""+patrolRecordDetails.getLeadingOfficial());
        mSuoshudanweiEt.setText(""+patrolRecordDetails.getCompanyName());
        mUserSynopsis.setText(""+patrolRecordDetails.getRemark());
        mLianxifangshiEt.setText(""+patrolRecordDetails.getContactNumber());

        // If the record has no attachment list, the grid keeps its empty starting data and no
        // click handler is set.
        if(patrolRecordDetails.getAttachmentList()!=null){
            final List<String> photoList = new ArrayList<>();
            // This local list shadows the field of the same name. It becomes the adapter's data,
            // and the click handler reads from it, so positions in the grid and in this list
            // match.
            final ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
            for (int i = 0; i < patrolRecordDetails.getAttachmentList().size(); i++) {
                AttachementList attachment = patrolRecordDetails.getAttachmentList().get(i);
                PhotoInfo tPhotoInfo = new PhotoInfo();
                tPhotoInfo.setImgUrl(AppConfig.getImgUrl(attachment.getFid(), false));
                photoInfos.add(tPhotoInfo);
                // photoList holds the same URLs in the same order. It is handed to the zoom viewer
                // together with the URL of the tapped photo.
                photoList.add(AppConfig.getImgUrl(attachment.getFid(), false));
            }
            mMakePicAdapter.setDataList(photoInfos);
            mMakePicAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // For position 2, this shows the URL stored in photoInfos at index 2, with
                    // photoList supplying every attachment URL.
                    ImageZoom.show(XunshiDetailActivity.this, photoInfos.get(position).getImgUrl(), photoList);
                }
            });


        }


    }

    /**
     * Makes the editable text fields read-only by stopping clicks and focus; only the remark field
     * is also disabled. The room name and date fields are plain TextViews and are left unchanged.
     */
    private void setNotClick() {
        mShebeiNameEt.setClickable(false);
        mShebeiNameEt.setFocusable(false);
        mXunshineirongEt.setClickable(false);
        mXunshineirongEt.setFocusable(false);
        mFaxianrenEt.setClickable(false);
        mFaxianrenEt.setFocusable(false);
        mSuoshudanweiEt.setClickable(false);
        mSuoshudanweiEt.setFocusable(false);
        mLianxifangshiEt.setClickable(false);
        mLianxifangshiEt.setFocusable(false);
        mUserSynopsis.setClickable(false);
        mUserSynopsis.setFocusable(false);
        mUserSynopsis.setEnabled(false);
    }


    @Override
    public void patrolremoveSuccess(BaseBean result) {

    }

    @Override
    public void patrolsaveSuccess(BaseBean result) {

    }
}
