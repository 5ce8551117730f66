/*
 * Shows one record fetched by id and, when the record is not fixed and the caller allows it,
 * collects the fix details and submits them. initData reads the intent extras and asks the
 * presenter for details, and defectrecorddetailsSuccess hands them to setData, which fills the
 * locked fields and picks the fixed view or the editable one. In the editable view, photos pass
 * from takePic through the camera or gallery result, Luban compression and upload into
 * mCommentImgMap. doSubmit then sends their file ids with solver, solveDate and solveRemark, and a
 * successful correction closes the screen.
 */
package com.obrotro.pscp.electrician.ui.record.quexian;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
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
import com.obrotro.pscp.electrician.bean.DefectRecordList;
import com.obrotro.pscp.electrician.bean.FileUploadBean;
import com.obrotro.pscp.electrician.bean.QuexianDetail;
import com.obrotro.pscp.electrician.bean.QuexianListBean;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.listener.PhotoFileListenetr;
import com.obrotro.pscp.electrician.net.HttpFileHelper;
import com.obrotro.pscp.electrician.net.upload.FileUploadParamBean;
import com.obrotro.pscp.electrician.pop.TakePhotoPop;
import com.obrotro.pscp.electrician.ui.record.quexian.presenter.QuexianContract;
import com.obrotro.pscp.electrician.ui.record.quexian.presenter.QuexianPresenterImpl;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.utils.TextWatherUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.UploadPop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves both as the presenter's view callback and as the IMakePic handler for the editable photo
 * grid built in setData.
 */
public class QuexianRepairDetailActivity extends MVPBaseActivity<QuexianPresenterImpl> implements QuexianContract.View, IMakePic {

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.peidianfang_name_et)
    TextView mPeidianfangNameEt;
    @Bind(R.id.shebei_name_et)
    EditText mShebeiNameEt;
    @Bind(R.id.quexianneirong_et)
    EditText mQuexianneirongEt;
    @Bind(R.id.faxianriqi_et)
    TextView mFaxianriqiEt;
    @Bind(R.id.faxianren_et)
    EditText mFaxianrenEt;
    @Bind(R.id.faxiandanwei_et)
    EditText mFaxiandanweiEt;
    @Bind(R.id.lianxifangshi_et)
    EditText mLianxifangshiEt;
    @Bind(R.id.zhenggairiqi_tv)
    TextView mZhenggairiqiTv;
    @Bind(R.id.yanshouren_tv)
    EditText mYanshourenTv;
    @Bind(R.id.arrow_right_img)
    ImageView mArrowRightImg;
    @Bind(R.id.userSynopsis)
    EditText mUserSynopsis;
    @Bind(R.id.tv_left_num)
    TextView mTvLeftNum;
    @Bind(R.id.commonBtn)
    TextView mCommonBtn;
    @Bind(R.id.btnL)
    RelativeLayout mBtnL;
    @Bind(R.id.beizhu_tv)
    TextView mBeizhuTv;
    @Bind(R.id.xiufubeizhu_tv)
    TextView mXiufubeizhuTv;
    @Bind(R.id.yizhenggai_l)
    LinearLayout mYizhenggaiL;
    @Bind(R.id.xiufubeizhu_edit_fl)
    FrameLayout mXiufubeizhuEditFl;
    @Bind(R.id.xiufubeizhu_edit_submit_rl)
    RelativeLayout mXiufubeizhuEditSubmitRl;
    @Bind(R.id.quexian_xiufubeizhu_rl)
    RelativeLayout mQuexianXiufubeizhuRl;
    @Bind(R.id.photo_rv_quexian)
    RecyclerView mPhotoRvQuexian;
    @Bind(R.id.photo_rv_zhenggai)
    RecyclerView mPhotoRvZhenggai;

    /**
     * Record id from the "data" extra. When it equals Const.INT_NONE.NONE no details request is
     * made; otherwise it is sent again with the correction.
     */
    int id;
    /**
     * Read from the "from" extra; doSubmit refuses to submit while it is empty.
     */
    String orderId;
    /**
     * From the "other" extra, default 0. Together with canAddRecord it decides whether an unfixed
     * record opens the input form; it is unboxed in setData.
     */
    Integer type;
    MakePicAdapter mQuexianMakePicAdapter;
    MakePicAdapter mZhenggaiMakePicAdapter;
    ArrayList<PhotoInfo> photoInfosQuexian = new ArrayList<>();
    /**
     * Backing list for the fix-photo adapter in both branches of setData. It starts empty and is
     * only appended to.
     */
    ArrayList<PhotoInfo> photoInfosZhenggai = new ArrayList<>();
    /**
     * Maps the local compressed path of each uploaded photo to the file id the server returned.
     * uploadImg adds entries, delPic removes them, and doSubmit reads the values.
     */
    HashMap<String,String> mCommentImgMap = new HashMap<>();
    /**
     * Listener received through setPicUploadListener. uploadImg reports each finished upload to
     * it, and nothing is reported while it is null.
     */
    OnImageUploadListener mImageUploadListener;

    /**
     * Path of the photo being processed. The TakePhotoPop callback sets it before a camera shot,
     * the gallery result overwrites it, and onActivityResult passes it on to compression.
     */
    private String fileName;
    /**
     * Overwritten in initData from the "bundle" extra with default false, so the input form
     * appears only if the caller passes true.
     */
    private boolean canAddRecord = true;

    @Override
    protected QuexianPresenterImpl getPresenter() {
        // mApiService comes from the base activity. The presenter reports back through the
        // QuexianContract.View methods below.
        return new QuexianPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quexian_detail;
    }

    @Override
    public void initData() {
        mHeadview.setTitle("缺陷记录详情");
        mHeadview.closeAct(this);
        orderId = getIntent().getStringExtra("from");
        id = getIntent().getIntExtra("data",Const.INT_NONE.NONE);
        type = getIntent().getIntExtra("other",0);
        canAddRecord = getIntent().getBooleanExtra("bundle", false);
        // Without a valid id nothing is fetched and the form stays empty. The photo grid below is
        // still set up, so the layout is complete either way.
        if (id != Const.INT_NONE.NONE){
            mPresenter.defectrecorddetails(id);
        }else{
            ToastUtils.showLongToast(this,"获取id失败");
        }

        // The grid has three columns. The photo callbacks passed here do nothing, so this grid
        // only displays the record's attachments, which setData fills in and makes zoomable.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mPhotoRvQuexian.setLayoutManager(mLayoutManager);
        mQuexianMakePicAdapter = new MakePicAdapter(this, photoInfosQuexian, new IMakePic() {
            @Override
            public void setPicUploadListener(OnImageUploadListener onImageUploadListener) {

            }

            @Override
            public void takePic(int position) {

            }

            @Override
            public void delPic(String url) {

            }
        },10000);
        mPhotoRvQuexian.setAdapter(mQuexianMakePicAdapter);

        // Ties the remark input to the counter view, using the MAX_NUM_CONTENT limit.
        TextWatherUtils.setEditTextMaxNum(this,mUserSynopsis,mTvLeftNum, TextWatherUtils.MAX_NUM_CONTENT);


    }

    @Override
    public void defectrecordlistSuccess(QuexianListBean result) {

    }

    @Override
    public void defectrecorddetailsSuccess(QuexianDetail result) {
        // Either the result or its details may be null; then setData is skipped and the screen
        // keeps its empty fields.
        if (result != null && result.getDefectRecordDetails() != null) {
            setData(result.getDefectRecordDetails());
        }
    }

    @Override
    public void defectrecordsaveSuccess(BaseBean result) {

    }

    @Override
    public void defectrecordremoveSuccess(BaseBean result) {

    }

    @Override
    public void defectrecordcorrectionSuccess(BaseBean result) {
        ToastUtils.showLongToast(this,"已整改");
        // The activity closes right after the toast, so the user does not stay on a form that was
        // already submitted.
        ActivityUtils.getInstance().closeSelf(this);
    }

    private void setData(final DefectRecordList result) {

        // Locks the detail fields before they are filled, so they cannot be edited whichever
        // branch follows.
        setNotClick();

        mPeidianfangNameEt.setText(result.getRoomName()+"");
        mShebeiNameEt.setText(result.getDeviceName() + "");
        mQuexianneirongEt.setText(result.getDefectContent() + "");
        mFaxianriqiEt.setText(result.getDiscoveryDate() + "");
        mFaxianrenEt.setText(result.getDiscoverer() + "");
        mFaxiandanweiEt.setText(result.getDiscoveryCompany() + "");
        mLianxifangshiEt.setText(result.getContactNumber() + "");
        mBeizhuTv.setText(result.getRemark() + "");


        if (result.getAttachmentList() != null) {
            // photoList holds the same URLs as photoInfos, in the same order. The clicked position
            // therefore picks the right image, and the full list lets the viewer page through all
            // of them.
            final List<String> photoList = new ArrayList<>();
            final ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
            for (int i = 0; i < result.getAttachmentList().size(); i++) {
                AttachementList attachment = result.getAttachmentList().get(i);
                PhotoInfo tPhotoInfo = new PhotoInfo();
                tPhotoInfo.setImgUrl(AppConfig.getImgUrl(attachment.getFid(),false));
                photoInfos.add(tPhotoInfo);
                photoList.add(AppConfig.getImgUrl(attachment.getFid(),false));
            }
            mQuexianMakePicAdapter.setDataList(photoInfos);
            mQuexianMakePicAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageZoom.show(QuexianRepairDetailActivity.this, photoInfos.get(position).getImgUrl(), photoList);
                }
            });
        }


        // There are three outcomes. A fixed record shows its fix details read-only, an unfixed one
        // shows the input form only when type is 2 and canAddRecord is true, and otherwise the fix
        // section keeps the visibility the layout gives it.
        if (result.getStatus() == Const.QUEXIAN.has_fixed) {//已整改
            mYizhenggaiL.setVisibility(View.VISIBLE);
            mZhenggairiqiTv.setText(result.getSolveDate()+"");
            mYanshourenTv.setText(result.getSolver()+"");
            mXiufubeizhuTv.setText(result.getSolveRemark()+"");
            // The solver field is an EditText, so all three calls are used to stop input on a
            // fixed record.
            mYanshourenTv.setEnabled(false);
            mYanshourenTv.setClickable(false);
            mYanshourenTv.setFocusable(false);



            if (result.getSolveAttachmentList() != null) {
                final ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
                final List<String> photoList = new ArrayList<>();
                for (int i = 0; i < result.getSolveAttachmentList().size(); i++) {
                    AttachementList attachment = result.getSolveAttachmentList().get(i);
                    PhotoInfo tPhotoInfo = new PhotoInfo();
                    tPhotoInfo.setImgUrl(AppConfig.getImgUrl(attachment.getFid(), false));
                    // Each PhotoInfo goes into two lists: photoInfosZhenggai, which backs the
                    // adapter, and the local photoInfos, which the click listener indexes.
                    photoInfosZhenggai.add(tPhotoInfo);
                    photoInfos.add(tPhotoInfo);
                    photoList.add(AppConfig.getImgUrl(attachment.getFid(), false));
                }


                GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
                mPhotoRvZhenggai.setLayoutManager(mLayoutManager);
                mZhenggaiMakePicAdapter = new MakePicAdapter(this, photoInfosZhenggai, new IMakePic() {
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
                mPhotoRvZhenggai.setAdapter(mZhenggaiMakePicAdapter);
                mZhenggaiMakePicAdapter.setmOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageZoom.show(QuexianRepairDetailActivity.this, photoInfos.get(position).getImgUrl(), photoList);
                    }
                });

            }
        } else if (type == 2 && canAddRecord) {
            mYizhenggaiL.setVisibility(View.VISIBLE);
            /**
             * 提交部分ui
             */
            mXiufubeizhuEditFl.setVisibility(View.VISIBLE);
            mXiufubeizhuEditSubmitRl.setVisibility(View.VISIBLE);

            // Hides the read-only remark row while the remark input frame and the submit button
            // are shown in its place.
            mQuexianXiufubeizhuRl.setVisibility(View.GONE);

            /**
             *  整改图片
             */

            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
            mPhotoRvZhenggai.setLayoutManager(mLayoutManager);
            // Unlike the display grids, this adapter gets the activity itself as IMakePic. Taking
            // photos, deleting them and upload reporting therefore run through takePic, delPic and
            // setPicUploadListener below.
            mZhenggaiMakePicAdapter = new MakePicAdapter(this, photoInfosZhenggai, this, 20000);
            mPhotoRvZhenggai.setAdapter(mZhenggaiMakePicAdapter);


            // The discovery date is captured here so that the picker can check the chosen day
            // against it.
            mZhenggairiqiTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStartTime(result.getDiscoveryDate());
                }
            });


            mCommonBtn.setText("提交");
            mCommonBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSubmit();
                }
            });

        }
    }

    private void doSubmit() {
        // The checks run in order: solver text, then a picked solveDate, then orderId. The first
        // failure shows a toast and returns without calling the presenter. The remark may be
        // empty.
        solver = mYanshourenTv.getText().toString();
        if (TextUtils.isEmpty(solver)) {
            ToastUtils.showLongToast(this,"请输入整改人");
            return;
        }
        if (TextUtils.isEmpty(solveDate)) {
            ToastUtils.showLongToast(this,"请选择整改日期");
            return;
        }
        solveRemark = mUserSynopsis.getText().toString();
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.showLongToast(this,"未获取到orderId");
            return;
        }
        // Each stored file id becomes one attachment, numbered 0, 1, 2 and so on in HashMap
        // iteration order. With no uploaded photos the list is empty and is still sent.
        List<AttachementList> attachementLists = new ArrayList<>();
        Set<Map.Entry<String, String>> entries = mCommentImgMap.entrySet();
        Iterator<Map.Entry<String, String>> iter = entries.iterator();
        int i = 0;
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            final String result = entry.getValue();
            AttachementList attachementList = new AttachementList();
            attachementList.setFid(result);
            attachementList.setOrderNum(i++);
            attachementLists.add(attachementList);
        }
        // id and orderId come from the intent; defectrecordcorrectionSuccess handles the reply.
        mPresenter.defectrecordcorrection(id,orderId,solver,solveDate,solveRemark,attachementLists);
    }

    private void takeOrPick() {
        // The pop-up reports the photo file name through this callback. onActivityResult then
        // compresses that file when the camera result arrives.
        new TakePhotoPop(this, new PhotoFileListenetr() {
            @Override
            public void setPhotoFileName(String name) {
                fileName = name;
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For a gallery pick, the returned URI is turned into a file path. Content URIs are
        // resolved through the MediaStore DATA column, and file URIs by cutting off the scheme.
        if (requestCode == UploadPop.RESULT_LOAD_IMAGE
                && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String picturePath = null;
            if (selectedImage.toString().startsWith("content://")) {
                Cursor cursor = null;
                try {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    cursor = getContentResolver().query(selectedImage, filePathColumn, null,
                            null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // Only the first row of the query is read.
                        cursor.moveToFirst();
                        picturePath = cursor.getString(columnIndex);
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(this,"获取相册图片失败");
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (selectedImage.toString().startsWith("file:///")) {
                picturePath = selectedImage.toString().substring(7,
                        selectedImage.toString().length());
            }

            // A URI of neither form leaves picturePath null, and LubanCompress then does nothing.
            fileName = picturePath;
            LubanCompress(fileName);
        } else if (requestCode == UploadPop.RESULT_TAKE_PICTURE
                && resultCode == RESULT_OK) {

            // For a camera shot, fileName was set earlier by the TakePhotoPop callback and is
            // compressed as it stands.
            LubanCompress(fileName);
        }
    }

    /**
     * A null or empty path does nothing. Compression runs asynchronously, and each result leads to
     * one uploadImg call keyed by the compressed path.
     */
    private void LubanCompress(final String url) {
        if (!TextUtils.isEmpty(url)) {
            Luban.with(this)
                    .load(new File(url))                     //传人要压缩的图片
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件


                            String compresspath = file.getAbsolutePath();

                            if (TextUtils.isEmpty(compresspath)) {
                                uploadImg(url, compresspath);
                            } else {
                                uploadImg(url, compresspath);
                            }

                            // The sizes are logged only. They use integer division by 1024, so a
                            // 2,500,000-byte file shows as 2441 k.
                            String sizeInfo = "原始的大小：" + new File(url).length()
                                    / 1024 + " k";
                            String pathInfo = "原始路径：" + url;

                            String compressedSizeInfo = "压缩后大小：" + new File(compresspath).length()
                                    / 1024 + " k";
                            String compressedPathInfo = "压缩路径：" + compresspath + "\n";

                            KLogUtils.d("鲁班压缩测试-> " + sizeInfo + "   " + pathInfo + "\n"
                                    + compressedSizeInfo + "   " + compressedPathInfo);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // 压缩出错时上传原图
                            uploadImg(url, url);
                        }
                    }).launch();    //启动压缩
        }
    }

    /**
     * 上传照片
     */
    private void uploadImg(final String url, final String compresspath) {
        // Uploads the file at compresspath. The result is stored under compresspath, the same key
        // delPic later receives.
        final HttpFileHelper uploadHelper = new HttpFileHelper();
        // The file that is uploaded is the one at compresspath, not at url.
        uploadHelper.setUploadParamBean(new FileUploadParamBean(compresspath, "auth", 0));
        uploadHelper.upload(this, new HttpFileHelper.Callback() {
            @Override
            public void onFailure(String message) {
                ToastUtils.showMomentToast(QuexianRepairDetailActivity.this,QuexianRepairDetailActivity.this,message);
            }

            @Override
            public void onSuccess(FileUploadBean result) {
                // Entries are keyed by compresspath, so uploading the same compressed path twice
                // keeps only the latest file id.
                mCommentImgMap.put(compresspath, result.getFileId());
                List<PhotoInfo> photoInfos = new ArrayList<>();
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setCompressPath(compresspath);
                photoInfo.setOriginalPath(url);
                photoInfos.add(photoInfo);
                // The listener gets one PhotoInfo that carries both the original and the
                // compressed path.
                if (mImageUploadListener != null) {
                    mImageUploadListener.onImageUploadList(photoInfos);
                }

            }
        });
    }

    /**
     * Set only by the date picker, and only after isSuitbleDate accepts a day. doSubmit refuses to
     * submit while it is empty.
     */
    String solveDate;

    /**
     * solver and solveRemark are read from their input fields in doSubmit just before the
     * presenter call.
     */
    String solver;
    String solveRemark;


    private void setStartTime(final String findDate) {
        /**
         * 选择部分
         */
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Years run from the current one to ten after it, so earlier years cannot be picked.
        // isSuitbleDate then narrows the range to single days.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 10);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setTitle("选择整改时间");
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                // A rejected day leaves solveDate and the date text as they were and only shows a
                // toast.
                if (isSuitbleDate(date, findDate)) {
                    solveDate = format.format(date);
                    mZhenggairiqiTv.setText(solveDate + "");
                } else {
                    ToastUtils.showLongToast(QuexianRepairDetailActivity.this, "整改日期需要在今天到发现日期之间");
                }

            }
        });
        pvTime.show();
    }

    /**
     * Compares yyyy-MM-dd strings, whose text order matches date order for four-digit years. A day
     * is accepted if it is no later than tomorrow and not before findDate. Tomorrow itself passes
     * because compareTo returns 0, and the day after tomorrow gives a positive result and is
     * rejected.
     */
    private boolean isSuitbleDate(Date selectDate, String findDate) {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // calendar.DATE is the static field Calendar.DATE, reached through the instance.
        calendar.add(calendar.DATE, 1);
        date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String selectStr = format.format(selectDate);
        String tomorrowStr = format.format(date);
        int nowAndTomorrow = selectStr.compareTo(tomorrowStr);

        // findDate is compared as plain text, so this check follows dates only while findDate
        // starts with the same yyyy-MM-dd form.
        int findDateAndToday = selectStr.compareTo(findDate);
        return nowAndTomorrow <= 0 && findDateAndToday >= 0;
    }

    /**
     * Locks five EditTexts. The room name and discovery date are TextViews and are left alone, and
     * the solver field is locked only in the fixed branch of setData.
     */
    private void setNotClick() {
        mShebeiNameEt.setClickable(false);
        mShebeiNameEt.setFocusable(false);

        mQuexianneirongEt.setClickable(false);
        mQuexianneirongEt.setFocusable(false);

        mFaxianrenEt.setClickable(false);
        mFaxianrenEt.setFocusable(false);

        mFaxiandanweiEt.setClickable(false);
        mFaxiandanweiEt.setFocusable(false);

        mLianxifangshiEt.setClickable(false);
        mLianxifangshiEt.setFocusable(false);
    }

    @Override
    public void setPicUploadListener(OnImageUploadListener onImageUploadListener) {
        // Stored so that uploadImg can report each finished upload back to whoever registered
        // here.
        mImageUploadListener = onImageUploadListener;
    }

    @Override
    public void takePic(int position) {
        // The position is ignored; every tap opens the same take-or-pick pop-up.
        takeOrPick();
    }

    @Override
    public void delPic(String url) {
        // Removes by the compressed path, matching the key uploadImg stores, so the deleted photo is
        // left out of the next submit.
        mCommentImgMap.remove(url);
    }
}
