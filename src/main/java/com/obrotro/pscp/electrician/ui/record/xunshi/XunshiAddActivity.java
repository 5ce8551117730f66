/*
 * Screen for creating a patrol record. The user picks a room on another screen (its result arrives
 * by EventBus), picks a date that may not be later than today, fills in text fields and attaches
 * photos. Each photo travels takePic → takeOrPick → onActivityResult → LubanCompress → uploadImg.
 * On a successful upload, the compressed path is mapped to the returned file id in mCommentImgMap,
 * and the adapter is told through the listener it registered. doSubmit checks the required fields
 * in a fixed order, turns the map into attachments and hands everything to the presenter's
 * patrolsave. patrolsaveSuccess then closes the screen.
 */
package com.obrotro.pscp.electrician.ui.record.xunshi;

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
import com.obrotro.pscp.electrician.bean.XunshiListBean;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.listener.PhotoFileListenetr;
import com.obrotro.pscp.electrician.net.HttpFileHelper;
import com.obrotro.pscp.electrician.net.upload.FileUploadParamBean;
import com.obrotro.pscp.electrician.pop.TakePhotoPop;
import com.obrotro.pscp.electrician.ui.power.MyPowerRoomActivity;
import com.obrotro.pscp.electrician.ui.record.xunshi.model.XunshiDetail;
import com.obrotro.pscp.electrician.ui.record.xunshi.presenter.XunshiContract;
import com.obrotro.pscp.electrician.ui.record.xunshi.presenter.XunshiPresenterImpl;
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
 * Acts both as the presenter's view, receiving the patrol callbacks, and as the photo grid's
 * IMakePic host, which supplies the capture, upload-listener and delete hooks.
 */
public class XunshiAddActivity extends MVPBaseActivity<XunshiPresenterImpl> implements XunshiContract.View, IMakePic {

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.peidianfang_name_et)
    TextView mPeidianfangNameEt;
    @Bind(R.id.shebei_name_et)
    EditText mShebeiNameEt;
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
     * Taken from the launching intent's "data" extra; it is forwarded both to the room chooser and
     * to patrolsave.
     */
    String orderId;
    /**
     * Set only by roomListSelect. It stays null until a room is chosen, and doSubmit refuses to
     * submit while it is empty.
     */
    String roomId;
    String deviceName;
    String workContent;
    String workDate;
    String leadingOfficial;
    String companyName;
    String contactNumber;
    String remark;
    /**
     * Raw "name-id" string from the last room selection; it is kept but not read again after being
     * split.
     */
    String peidianfangId = "";
    /**
     * Path of the current photo. TakePhotoPop writes it before the camera runs, or
     * onActivityResult sets it from the gallery result; either way it is then compressed and
     * uploaded.
     */
    private String fileName;
    /**
     * The list the photo adapter was built on.
     */
    ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
    MakePicAdapter mMakePicAdapter;
    OnImageUploadListener mImageUploadListener;
    /**
     * Maps a compressed file path to the server file id returned by its upload. It is filled in
     * uploadImg, emptied of an entry in delPic, and read in doSubmit to build the attachments.
     */
    HashMap<String, String> mCommentImgMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_xunshi_add;
    }

    @Override
    protected XunshiPresenterImpl getPresenter() {
        // Builds the presenter with this view and the base class's mApiService.
        return new XunshiPresenterImpl(this, mApiService);
    }

    @Override
    protected boolean userEventBus() {
        // Opts this screen into the base class's EventBus support, which the @Subscribe method
        // roomListSelect relies on.
        return true;
    }


    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("data");


        mHeadview.setTitle("新增巡视记录");
        mHeadview.closeAct(this);

        mCommonBtn.setText("提交");
        mCommonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });

        mXunshiriqiEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStartTime();
            }
        });
        // The room field is not typed in: tapping it opens MyPowerRoomActivity with the same
        // orderId, and the choice comes back through roomListSelect rather than an activity
        // result.
        mPeidianfangNameEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle= new Bundle();
                bundle.putString("data", orderId);
                ActivityUtils.getInstance().showActivity(XunshiAddActivity.this, MyPowerRoomActivity.class, bundle);
            }
        });


        // Photos are shown three per row; the adapter shares the photoInfos list and uses this
        // activity as its IMakePic host.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,3);
        mPhotoRv.setLayoutManager(mLayoutManager);
        mMakePicAdapter = new MakePicAdapter(this,photoInfos,this,20000);
        mPhotoRv.setAdapter(mMakePicAdapter);

        // The two long text fields are limited to MAX_NUM_CONTENT characters, with a counter
        // TextView next to each. The device name is capped at 50 characters and has no counter,
        // hence the null.
        TextWatherUtils.setEditTextMaxNum(this, mXunshirongEt, mXunshineirongLeftTv, TextWatherUtils.MAX_NUM_CONTENT);
        TextWatherUtils.setEditTextMaxNum(this, mUserSynopsis, mTvLeftNum, TextWatherUtils.MAX_NUM_CONTENT);
        TextWatherUtils.setEditTextMaxNum(this, mShebeiNameEt, null,50);
    }

    /**
     * Validates in a fixed order — room, device, content, date, patroller, company, contact — and
     * shows a toast for the first one missing, then returns without calling the presenter. The
     * remark and photos are optional, so an empty map gives an empty attachment list.
     */
    private void doSubmit() {

        if(TextUtils.isEmpty(roomId))
        {
            ToastUtils.showLongToast(this,"请选择配电房");
            return;
        }

        deviceName = mShebeiNameEt.getText().toString();
        if(TextUtils.isEmpty(deviceName))
        {
            ToastUtils.showLongToast(this,"请填写设备信息");
            return;
        }

        workContent = mXunshirongEt.getText().toString();
        if(TextUtils.isEmpty(workContent))
        {
            ToastUtils.showLongToast(this,"请填写巡视内容");
            return;
        }

        // workDate is not read from the TextView; only the date picker sets it, so a date typed in
        // some other way would not count.
        if(TextUtils.isEmpty(workDate))
        {
            ToastUtils.showLongToast(this,"请填写发现日期");
            return;
        }

        leadingOfficial = mFaxianrenEt.getText().toString();
        if(TextUtils.isEmpty(leadingOfficial))
        {
            ToastUtils.showLongToast(this,"请填写巡视人");
            return;
        }

        companyName = mSuoshudanweiEt.getText().toString();
        if(TextUtils.isEmpty(companyName))
        {
            ToastUtils.showLongToast(this,"请填写所属单位");
            return;
        }

        contactNumber = mLianxifangshiEt.getText().toString();
        if(TextUtils.isEmpty(contactNumber))
        {
            ToastUtils.showLongToast(this,"请填写联系方式");
            return;
        }

        // orderNum counts up from 0 in the HashMap's iteration order, not in the order the photos
        // were uploaded. With two uploads, for example, the entries get 0 and 1 in whatever order
        // the map yields them.
        List<AttachementList> attachementLists = new ArrayList<>();
        Set<Map.Entry<String, String>> items = mCommentImgMap.entrySet();
        Iterator<Map.Entry<String, String>> iter = items.iterator();
        int i=0;
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String result = entry.getValue();

            AttachementList attachementList= new AttachementList();
            attachementList.setFid(result);
            attachementList.setOrderNum(i++);
            attachementLists.add(attachementList);
        }

        remark = mUserSynopsis.getText().toString();

        // patrolsaveSuccess handles the result.
        mPresenter.patrolsave(deviceName,workContent,workDate,leadingOfficial,orderId,companyName,contactNumber,roomId,remark,attachementLists);
    }

    private void setStartTime() {
        // The picker is limited to the current year through ten years ahead and starts at now.
        // However, the listener below turns down any day from tomorrow on, so in practice only
        // today and earlier days in this year pass.
        TimePickerView pvTime = new TimePickerView(XunshiAddActivity.this,TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar= Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 10);

        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setTitle("选择发现时间");
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Passing 1 asks whether the picked day is tomorrow or later. If not, the day is
                // formatted as yyyy-MM-dd and stored in both workDate and the field; otherwise a
                // toast explains the limit and nothing changes.
                if(!isTommorrow(date,1))
                {
                    workDate = format.format(date);
                    mXunshiriqiEt.setText(""+workDate);
                } else {
                    ToastUtils.showLongToast(XunshiAddActivity.this,"发现时间不得晚于今天");
                }
            }
        });
        pvTime.show();
    }

    /**
     * Returns true when selectDate falls on or after the day that is num days from now, comparing
     * calendar days only. Time of day is dropped by formatting both as yyyy-MM-dd.
     */
    private boolean isTommorrow(Date selectDate,int num)
    {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, num);//把日期往后移动num天.正数往后推,负数往前移动
        date = calendar.getTime();
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");


        String selectTime = df.format(selectDate);
        String tommorowTime = df.format(date);
        // Zero-padded yyyy-MM-dd strings sort the same way as the dates, so string order works
        // here. With num 1, picking today compares below tomorrow's string and yields false
        // (allowed), while picking tomorrow yields 0 and so true (rejected).
        int i = selectTime.compareTo(tommorowTime);
        return i >= 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomListSelect(MVPEventBusMsg eventBusMsg) {
        if (eventBusMsg.getCode() == Const.EVENTBUS_CODE.ROOM_LIST_SELECT) {
            peidianfangId = eventBusMsg.getBundle().getString("data");
            // Example: "RoomA,-12," splits into "RoomA," and "12,", which gives roomId "12" and
            // the label "RoomA". A name containing another '-' gives more than two parts, and the
            // whole message is then ignored.
            String[] peidianfang= peidianfangId.split("-");
            if(peidianfang!=null && peidianfang.length==2)
            {
                // roomId is only assigned when the id part ends with a comma. Without one, roomId
                // keeps its previous value, which is null before any selection.
                if(peidianfang[1].endsWith(","))
                {
                    roomId= peidianfang[1].substring(0, peidianfang[1].length()-1);
                }

                if(peidianfang[0].endsWith(","))
                {
                    mPeidianfangNameEt.setText(""+ peidianfang[0].substring(0, peidianfang[0].length()-1));
                }
                else {
                    mPeidianfangNameEt.setText(""+ peidianfang[0]);
                }
            }
        }
    }

    /**
     * The list, detail and remove callbacks of the shared contract are not needed on this screen.
     */
    @Override
    public void patrollistSuccess(XunshiListBean result) {

    }

    @Override
    public void patroldetailsSuccess(XunshiDetail result) {

    }

    @Override
    public void patrolremoveSuccess(BaseBean result) {

    }

    @Override
    public void patrolsaveSuccess(BaseBean result) {
        // On a successful save, the user is told and the screen closes.
        ToastUtils.showLongToast(this,"新增成功");
        ActivityUtils.getInstance().closeSelf(this);
    }


    /**
     * The popup reports the path it chose for a camera shot before the camera starts, so
     * onActivityResult can find the picture under fileName.
     */
    private void takeOrPick()
    {
        new TakePhotoPop(XunshiAddActivity.this, new PhotoFileListenetr() {
            @Override
            public void setPhotoFileName(String fileName) {
                XunshiAddActivity.this.fileName = fileName;
            }
        }).show();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery results carry the image Uri in the intent. Camera results do not, so they fall
        // back on the fileName stored earlier by takeOrPick.
        if (requestCode == UploadPop.RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {

            String picturePath = null;
            Uri selectedImage = data.getData();

            // A content Uri is resolved to a file path through the MediaStore DATA column. If the
            // query returns no cursor or throws, picturePath stays null, and LubanCompress then
            // does nothing.
            if (selectedImage.toString().startsWith("content://")) {
                Cursor cursor = null;
                try {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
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
                picturePath = selectedImage.toString().substring(7, selectedImage.toString().length());
            }

            // Other Uri schemes leave picturePath null.
            fileName = picturePath;
            LubanCompress(fileName);

        } else if (requestCode == UploadPop.RESULT_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            LubanCompress(fileName);
        }
    }

    /**
     * Compresses the image at url with Luban and uploads the result. If compression fails, the
     * original file is uploaded instead, so an image is still sent when Luban errors.
     */
    private void LubanCompress(final String url) {

        // An empty or null path, as left by a failed gallery lookup, skips the whole
        // compress-and-upload step.
        if(!TextUtils.isEmpty(url))
        {
            Luban.with(this)
                    .load(new File(url))                     //传人要压缩的图片
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            String compresspath = file.getAbsolutePath();
                            // Both branches upload with the original url and the compressed path.
                            if(TextUtils.isEmpty(compresspath))
                            {
                                uploadImg(url,compresspath);
                            }
                            else {
                                uploadImg(url,compresspath);
                            }
                            // The sizes below are in whole kilobytes from integer division, so a
                            // 1500-byte file logs as "1 k"; they are only used for the debug log.
                            final String beforeSize = "原始的大小：" + new File(url).length() / 1024 + " k";
                            final String beforePath = "原始路径：" + url;
                            final String afterSize = "压缩后大小：" + new File(compresspath).length() / 1024 + " k";
                            final String afterPath = "压缩路径：" + compresspath + "\n";
                            KLogUtils.d("鲁班压缩测试-> " + beforeSize + "   " + beforePath + "\n" + afterSize + "   " + afterPath);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            uploadImg(url,url);
                        }
                    }).launch();
        }
    }

    @Override
    public void setPicUploadListener(OnImageUploadListener onImageUploadListener) {
        // The adapter registers this listener and later receives each successful upload through
        // it.
        mImageUploadListener = onImageUploadListener;
    }

    @Override
    public void takePic(int position) {
        // Position is not used: every tap goes through the same take-or-pick popup.
        takeOrPick();
    }

    /**
     * url is the source image and compresspath the file actually sent. compresspath becomes the
     * key in mCommentImgMap and the compress path of the PhotoInfo handed back to the adapter.
     */
    private void uploadImg(final String url, final String compresspath) {

        HttpFileHelper uploadHelper = new HttpFileHelper();
        uploadHelper.setUploadParamBean(new FileUploadParamBean(compresspath, "auth", 0));
        uploadHelper.upload(XunshiAddActivity.this, new HttpFileHelper.Callback() {
            @Override
            public void onFailure(String errorMsg) {
                // On failure nothing is recorded, so the photo is neither added to the grid nor
                // submitted.
                ToastUtils.showMomentToast(XunshiAddActivity.this, XunshiAddActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(FileUploadBean result) {
                // The file id is stored before the adapter is notified, so any photo shown as
                // uploaded already has an id for doSubmit.
                mCommentImgMap.put(compresspath, result.getFileId());

                // This local one-element list shadows the photoInfos field; it carries only the
                // new photo to the listener.
                List<PhotoInfo> photoInfos = new ArrayList<>();
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setCompressPath(compresspath);
                photoInfo.setOriginalPath(url);
                photoInfos.add(photoInfo);

                // If the adapter has not registered a listener yet, the id is still kept in the
                // map but no thumbnail is added.
                if (mImageUploadListener != null) {
                    mImageUploadListener.onImageUploadList(photoInfos);
                }
            }

        });

    }

    @Override
    public void delPic(String url) {
        // Removes the upload whose key equals url, so it is left out of the next submit. A url
        // that is not a key changes nothing.
        mCommentImgMap.remove(url);
    }
}
