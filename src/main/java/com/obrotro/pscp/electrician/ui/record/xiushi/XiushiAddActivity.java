/*
 * Form screen that records a new repair/test entry and submits it through XiushiPresenterImpl. The
 * user picks a power room on a second screen, and that screen's choice comes back as an event bus
 * message that fills roomId. The date comes from a picker that rejects future days and fills
 * workDate. Each photo passes from TakePhotoPop through onActivityResult to compression and
 * upload, and the file id returned by the server is kept in mCommentImgMap. doSubmit checks the
 * fields in a fixed order, turns the stored file ids into attachments, and calls repairtestsave.
 * The repairtestsaveSuccess callback then shows a toast and closes the screen.
 */
package com.obrotro.pscp.electrician.ui.record.xiushi;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.evrevex.takephoto.IMakePic;
import com.evrevex.takephoto.MakePicAdapter;
import com.evrevex.takephoto.OnImageUploadListener;
import com.evrevex.takephoto.PhotoInfo;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.MVP_base.MVPEventBusMsg;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.FileUploadBean;
import com.obrotro.pscp.electrician.bean.XuishiListBean;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.listener.PhotoFileListenetr;
import com.obrotro.pscp.electrician.net.HttpFileHelper;
import com.obrotro.pscp.electrician.net.upload.FileUploadParamBean;
import com.obrotro.pscp.electrician.pop.TakePhotoPop;
import com.obrotro.pscp.electrician.ui.power.MyPowerRoomActivity;
import com.obrotro.pscp.electrician.ui.record.xiushi.model.XiushiDetail;
import com.obrotro.pscp.electrician.ui.record.xiushi.presenter.XiushiContract;
import com.obrotro.pscp.electrician.ui.record.xiushi.presenter.XiushiPresenterImpl;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 新增修试记录界面
 */
public class XiushiAddActivity extends MVPBaseActivity<XiushiPresenterImpl> implements XiushiContract.View, IMakePic {
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.peidianfang_name_et)
    TextView mPeidianfangNameEt;
    @Bind(R.id.shebei_name_et)
    EditText mShebeiNameEt;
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
    @Bind(R.id.commonBtn)
    TextView mCommonBtn;
    @Bind(R.id.btnL)
    RelativeLayout mBtnL;
    @Bind(R.id.submit_btn_rl)
    RelativeLayout mSubmitBtnRl;
    @Bind(R.id.photo_rv)
    RecyclerView mPhotoRv;


    /**
     * Read from the "data" intent extra, so it is null if the caller passed none. It is forwarded
     * to the room picker and to the save request.
     */
    String orderId;
    /**
     * Raw room selection string from the event, expected in the form "name,-id,". It is only split
     * apart; the value actually submitted comes from roomId.
     */
    String peidianfangId = "";


    //提交参数
    String deviceName;
    /**
     * Most of these request fields are read from the inputs in doSubmit. workDate is set only by
     * the date picker, and roomId only by roomListSelect.
     */
    String workContent;
    String workDate;
    String leadingOfficial;
    String companyName;
    String contactNumber;
    String receiver;
    String roomId;
    String remark;

    /**
     * Backing list handed to MakePicAdapter. Uploaded photos reach the adapter through
     * mImageUploadListener, not by adding to this list.
     */
    ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
    MakePicAdapter mMakePicAdapter;
    OnImageUploadListener mImageUploadListener;
    /**
     * Maps the uploaded file's path (the compressed path, or the original path if compression
     * failed) to the file id the server returned. The key has to match the url that delPic
     * receives, or a deleted photo is still submitted.
     */
    HashMap<String,String> mCommentImgMap = new HashMap<>();

    @Override
    protected XiushiPresenterImpl getPresenter() {
        return new XiushiPresenterImpl(this, mApiService);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_xiushi_add;
    }

    @Override
    public void initData() {
        // Must run before the click listeners below can use orderId, because they forward it.
        orderId = getIntent().getStringExtra("data");
        mHeadview.setTitle("新增修试记录");
        mHeadview.closeAct(this);
        mCommonBtn.setText("提交");
        mCommonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });

        mFaxianriqiEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStartTime();
            }
        });

        mPeidianfangNameEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", orderId);
                ActivityUtils.getInstance().showActivity(XiushiAddActivity.this, MyPowerRoomActivity.class, bundle);
            }
        });
        // Shows the photo thumbnails in three columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mPhotoRv.setLayoutManager(mLayoutManager);

        mMakePicAdapter = new MakePicAdapter(this, photoInfos, this, 20000);
        mPhotoRv.setAdapter(mMakePicAdapter);

        // Links each input to its counter view. The device name is capped at 50 characters and
        // passes null, so it has no counter.
        TextWatherUtils.setEditTextMaxNum(this, mXiushineirongEt, mJianxiuneirongLeftTv, TextWatherUtils.MAX_NUM_CONTENT);
        TextWatherUtils.setEditTextMaxNum(this, mUserSynopsis, mTvLeftNum, TextWatherUtils.MAX_NUM_CONTENT);
        TextWatherUtils.setEditTextMaxNum(this, mShebeiNameEt,null, 50);

    }

    //提交修试记录
    private void doSubmit() {
        // Checks run in a fixed order, and the first one that fails shows its toast and stops the
        // submit. roomId is checked before any field is read, and workDate is checked from the
        // picker's stored value rather than from the text view.
        if (TextUtils.isEmpty(roomId)){
            ToastUtils.showLongToast(this, "请选择配电房");
            return;
        }
        deviceName = mShebeiNameEt.getText().toString();
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtils.showLongToast(this, "请填写设备信息");
            return;
        }
         workContent = mXiushineirongEt.getText().toString();
        if (TextUtils.isEmpty(workContent)) {
            ToastUtils.showLongToast(this, "请填写检修内容");
            return;
        }

        if (TextUtils.isEmpty(workDate)) {
            ToastUtils.showLongToast(this, "请填写检修日期");
            return;
        }

        leadingOfficial = mFaxianrenEt.getText().toString();
        if (TextUtils.isEmpty(leadingOfficial)) {
            ToastUtils.showLongToast(this, "请填写工作负责人");
            return;
        }
        receiver = mYanshourenTv.getText().toString();
        if (TextUtils.isEmpty(receiver)) {
            ToastUtils.showLongToast(this, "请填写验收人");
            return;
        }

        companyName = mFaxiandanweiEt.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showLongToast(this, "请填写检修单位");
            return;
        }


        contactNumber = mLianxifangshiEt.getText().toString();
        if (TextUtils.isEmpty(contactNumber)) {
            ToastUtils.showLongToast(this, "请填写联系方式");
            return;
        }

        // Builds one attachment per uploaded photo from the stored file ids. orderNum counts up
        // from 0 in HashMap iteration order, which is not guaranteed to match the order the photos
        // were uploaded.
        List<AttachementList> attachementLists = new ArrayList<>();
        Set<Map.Entry<String, String>> items1 = mCommentImgMap.entrySet();
        Iterator<Map.Entry<String, String>> iter = items1.iterator();
        int i = 0;
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String result = entry.getValue();
            AttachementList attachementList = new AttachementList();
            attachementList.setFid(result);
            attachementList.setOrderNum(i++);
            attachementLists.add(attachementList);
        }


        // The remark is the only text sent without an emptiness check, so it may be submitted as
        // an empty string.
        remark = mUserSynopsis.getText().toString();
        mPresenter.repairtestsave(deviceName, workContent, workDate, leadingOfficial, orderId, companyName, contactNumber, receiver, roomId, remark, attachementLists);
    }

    private void setStartTime() {
        // The picker's year range runs from the current year to ten years ahead. Future days are
        // rejected in the callback, not by this range.
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 10);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setTitle("选择检修时间");

        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                final SimpleDateFormat sdf_yvd = new SimpleDateFormat("yyyy-MM-dd");
                // isTommorrow(date, 1) returns true for tomorrow or any later day. Today and
                // earlier days are therefore accepted and stored as "yyyy-MM-dd", and later days
                // only raise a toast.
                boolean isTommorow = isTommorrow(date, 1);//false时可选 true时不可选
                if (!isTommorow) {
                    workDate = sdf_yvd.format(date);
                    mFaxianriqiEt.setText("" + workDate);

                } else {
                    ToastUtils.showLongToast(XiushiAddActivity.this, "检修时间不得晚于今天");
                }
            }
        });
        pvTime.show();
    }


    /**
     * 判断所选日期是否不早于今天往后推num天的日期
     */
    private boolean isTommorrow(Date selectDate,int num){
        // Compares only the calendar day. Both dates are formatted as zero-padded "yyyy-MM-dd"
        // strings, and for four-digit years their lexicographic order equals date order. The
        // target day is today shifted by num days; a negative num moves it back.
        boolean flag=false;
        Date date = new Date();
        Calendar calendar1 = new GregorianCalendar();
        calendar1.setTime(date);
        //整数往后推,负数往前移动
        calendar1.add(calendar1.DATE, num);
        date = calendar1.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        String dateString = formatter.format(selectDate);
        String tommorowStr = formatter.format(date);
        int result=dateString.compareTo(tommorowStr);
        // A result of 0 or more means the selected day is on or after the target day.
        if (result>=0){
            flag=true;
        }else{
            flag=false;
        }
        return flag;
    }



    @Override
    protected boolean userEventBus() {
        return true;
    }

    /**
     * Handles only ROOM_LIST_SELECT messages, on the main thread. For example, "Room A,-12,"
     * splits into "Room A," and "12,", which gives the name "Room A" and roomId "12". If the name
     * itself contains "-", the split yields more than two parts and the selection is ignored. If
     * the id part has no trailing comma, roomId keeps its previous value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomListSelect(MVPEventBusMsg eventBusMsg) {

        if (eventBusMsg.getCode() == Const.EVENTBUS_CODE.ROOM_LIST_SELECT) {
            peidianfangId = eventBusMsg.getBundle().getString("data");
            String[] peidianfang = peidianfangId.split("-");
            if (peidianfang != null && peidianfang.length == 2) {
                if (peidianfang[1].endsWith(",")){
                    roomId = peidianfang[1].substring(0,peidianfang[1].length()-1);
                }
                if (peidianfang[0].endsWith(",")) {
                    mPeidianfangNameEt.setText("" + peidianfang[0].substring(0, peidianfang[0].length() - 1));
                } else {
                    mPeidianfangNameEt.setText("" + peidianfang[0]);
                }
            }
        }
    }


    @Override
    public void repairtestlistSuccess(XuishiListBean result) {

    }

    @Override
    public void repairtestdetailsSuccess(XiushiDetail result) {

    }

    @Override
    public void repairtestremoveSuccess(BaseBean result) {

    }

    @Override
    public void repairtestsaveSuccess(BaseBean result) {
        // Closes the screen only after the presenter reports a successful save, so a failed save
        // keeps the form and its input.
        ToastUtils.showLongToast(this, "新增成功");
        ActivityUtils.getInstance().closeSelf(XiushiAddActivity.this);
    }


    /**
     * For the camera, TakePhotoPop sets this to the target file before the capture. For a gallery
     * pick, onActivityResult overwrites it with the resolved path.
     */
    private String fileName;//拍照或相片保存的文件名
    private void takeOrPick() {
        new TakePhotoPop(this, new PhotoFileListenetr() {
            @Override
            public void setPhotoFileName(String name) {
                fileName = name;
            }
        }).show();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UploadPop.RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            //相册回调
            String picturePath = null;
            Uri selectedImage = data.getData();
            if (selectedImage.toString().startsWith("content://")) {
                Cursor cursor = null;
                try {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        cursor.moveToFirst();
                        picturePath = cursor.getString(columnIndex);
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(this, "获取相册图片失败");
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (selectedImage.toString().startsWith("file:///")) {
                picturePath = selectedImage.toString().substring(7, selectedImage.toString().length());

            }
            fileName = picturePath;
            //压缩上传
            LubanCompress(fileName);

        } else if (requestCode == UploadPop.RESULT_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            //相机回调
            //压缩上传
            LubanCompress(fileName);

        }
    }



    /**
     * Returns immediately on a null or empty path. If compression succeeds, the compressed file is
     * uploaded. If it fails, the original file is uploaded and its path is used for both
     * arguments.
     */
    private void LubanCompress(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        //鲁班压缩图片
        Luban.with(this).load(new File(url)).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                String compresspath = file.getAbsolutePath();
                if (TextUtils.isEmpty(compresspath)){
                    uploadImg(url, compresspath);
                }else{
                    //压缩成功 使用压缩图
                    uploadImg(url, compresspath);
                }

                // Logs the sizes before and after compression in whole KiB, using integer
                // division; a 2047-byte file shows as 1 k.
                String before = "原始的大小：" + new File(url).length() / 1024 + " k";
                String beforePath = "原始路径：" + url;
                String after = "压缩后大小：" + new File(compresspath).length() / 1024 + " k";
                String afterPath = "压缩路径：" + compresspath + "\n";
                KLogUtils.d("鲁班压缩测试-> " + before + "   " + beforePath + "\n" + after + "   " + afterPath);
            }

            @Override
            public void onError(Throwable e) {
                uploadImg(url, url);
            }
        }).launch();


    }


    @Override
    public void setPicUploadListener(OnImageUploadListener onImageUploadListener) {
        // Stores the adapter's callback. uploadImg calls it after each successful upload to add
        // the photo to the grid.
        mImageUploadListener = onImageUploadListener;
    }

    @Override
    public void takePic(int position) {
        // Any tap on an add slot opens the same photo popup; the slot position is not used.
        takeOrPick();
    }

    /**
     * Uploads the file at compresspath. On success, the returned file id is stored under
     * compresspath, and the adapter receives a one-item list holding both paths. On failure, only
     * a toast is shown, so that photo never appears in the grid or in the submitted attachments.
     */
    private void uploadImg(final String url, final String compresspath) {
        HttpFileHelper uploadHelper = new HttpFileHelper();
        uploadHelper.setUploadParamBean(new FileUploadParamBean(compresspath, "auth", 0));
        uploadHelper.upload(this,new HttpFileHelper.Callback() {
            @Override
            public void onFailure(String message) {
                ToastUtils.showMomentToast(XiushiAddActivity.this, XiushiAddActivity.this, message);
            }

            @Override
            public void onSuccess(FileUploadBean result) {
                //上传成功
                mCommentImgMap.put(compresspath, result.getFileId());
                List<PhotoInfo> photoInfos = new ArrayList<>();
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setCompressPath(compresspath);
                photoInfo.setOriginalPath(url);
                photoInfos.add(photoInfo);
                if (mImageUploadListener != null)
                    mImageUploadListener.onImageUploadList(photoInfos);
            }

        });
    }

    @Override
    public void delPic(String url) {
        // Removing the entry stops doSubmit from attaching the deleted photo. This works only if
        // url equals the key stored in uploadImg.
        mCommentImgMap.remove(url);
    }
}
