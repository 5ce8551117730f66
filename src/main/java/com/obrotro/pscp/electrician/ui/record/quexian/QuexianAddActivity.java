/*
 * Builds and submits a new defect record tied to the order id passed in the starting Intent. The
 * user picks a power room in MyPowerRoomActivity, and the choice comes back through an EventBus
 * message that roomListSelect parses into roomId and a display name. The discovery date comes from
 * a day picker that rejects dates after today. Photos are taken or picked, compressed with Luban,
 * and uploaded one at a time. Each upload's file id is stored in mCommentImgMap, keyed by the
 * compressed path. doSubmit checks the required fields in a fixed order, turns the map into an
 * attachment list, and hands everything to the presenter. On defectrecordsaveSuccess it shows a
 * toast and closes the screen.
 */
package com.obrotro.pscp.electrician.ui.record.quexian;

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
import com.obrotro.pscp.electrician.bean.QuexianDetail;
import com.obrotro.pscp.electrician.bean.QuexianListBean;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.listener.PhotoFileListenetr;
import com.obrotro.pscp.electrician.net.HttpFileHelper;
import com.obrotro.pscp.electrician.net.upload.FileUploadParamBean;
import com.obrotro.pscp.electrician.pop.TakePhotoPop;
import com.obrotro.pscp.electrician.ui.power.MyPowerRoomActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class QuexianAddActivity
        extends MVPBaseActivity<QuexianPresenterImpl>
        implements QuexianContract.View, IMakePic {

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.peidianfang_name_et)
    TextView mPeidianfangNameEt;
    @Bind(R.id.shebei_name_et)
    EditText mShebeiNameEt;
    @Bind(R.id.quexianneirong_et)
    EditText mQuexianneirongEt;
    @Bind(R.id.quexianneirong_left_tv)
    TextView mQuexianneirongLeftTv;
    @Bind(R.id.faxianriqi_et)
    TextView mFaxianriqiEt;
    @Bind(R.id.faxianren_et)
    EditText mFaxianrenEt;
    @Bind(R.id.faxiandanwei_et)
    EditText mFaxiandanweiEt;
    @Bind(R.id.lianxifangshi_et)
    EditText mLianxifangshiEt;
    @Bind(R.id.beizhu_et)
    EditText mBeizhuEt;
    @Bind(R.id.beizhu_left_tv)
    TextView mBeizhuLeftTv;
    @Bind(R.id.commonBtn)
    TextView mCommonBtn;
    @Bind(R.id.btnL)
    RelativeLayout mBtnL;
    @Bind(R.id.photo_rv)
    RecyclerView mPhotoRv;

    /**
     * These values are filled from the form only when doSubmit runs. The exception is
     * discoveryDate, which the date picker sets.
     */
    String discoveryDate,//发现日期
            discoverer,//发现人
            discoveryCompany,//发现单位
            remark,//备注
            orderId;//工单id
    /**
     * Holds the raw selection string from the room-list event. It starts empty and is overwritten
     * on each ROOM_LIST_SELECT message.
     */
    String peidianfangId = "";
    /**
     * Stays null until roomListSelect parses a usable selection, so doSubmit refuses to submit
     * before a room is chosen.
     */
    String roomId;//配电房id
    String deviceName;
    String defectContent;//缺陷内容描述
    String contactNumber;//联系方式
    /**
     * The list handed to MakePicAdapter. uploadImg does not add to it; it passes its own new list
     * to mImageUploadListener.
     */
    ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
    MakePicAdapter mMakePicAdapter;
    /**
     * Set by the adapter through setPicUploadListener. While it is null, finished uploads are
     * stored in mCommentImgMap but not reported back to the grid.
     */
    OnImageUploadListener mImageUploadListener;

    @Override
    protected QuexianPresenterImpl getPresenter() {
        return new QuexianPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quexian_add;
    }

    @Override
    public void initData() {
        // The same "data" extra is forwarded to MyPowerRoomActivity and sent as orderId on save.
        // It may be null if the Intent lacks it.
        orderId = getIntent().getStringExtra("data");
        mHeadview.setTitle("新增缺陷记录");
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
                // The chosen room is not returned through onActivityResult. It arrives later as an
                // EventBus message handled by roomListSelect.
                Bundle bundle = new Bundle();
                bundle.putString("data", orderId);
                ActivityUtils.getInstance().showActivity(QuexianAddActivity.this, MyPowerRoomActivity.class, bundle);
            }
        });
        // Photos are laid out three per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mPhotoRv.setLayoutManager(mLayoutManager);
        mMakePicAdapter = new MakePicAdapter(this, photoInfos, this, 20000);
        mPhotoRv.setAdapter(mMakePicAdapter);
        TextWatherUtils.setEditTextMaxNum(this, mQuexianneirongEt, mQuexianneirongLeftTv, TextWatherUtils.MAX_NUM_CONTENT);
        TextWatherUtils.setEditTextMaxNum(this, mBeizhuEt, mBeizhuLeftTv, TextWatherUtils.MAX_NUM_CONTENT);
        TextWatherUtils.setEditTextMaxNum(this, mShebeiNameEt, null, 50);
    }

    /**
     * Path of the image to compress next. The TakePhotoPop callback sets it before a camera
     * capture, and the gallery branch of onActivityResult sets it too.
     */
    private String fileName;

    /**
     * Validates in this order: room, device, defect content, date, discoverer, unit, contact. The
     * first empty value shows its toast and stops the submit. The remark may be empty. roomId and
     * discoveryDate are checked as stored fields because they come from the picker and event
     * handler, not from text boxes.
     */
    private void doSubmit() {
        if (TextUtils.isEmpty(roomId)) {
            ToastUtils.showLongToast(this, "请选择配电房");
            return;
        }

        deviceName = mShebeiNameEt.getText().toString();
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtils.showLongToast(this, "请填写设备信息");
            return;
        }

        defectContent = mQuexianneirongEt.getText().toString();
        if (TextUtils.isEmpty(defectContent)) {
            ToastUtils.showLongToast(this, "请填写缺陷内容");
            return;
        }

        if (TextUtils.isEmpty(discoveryDate)) {
            ToastUtils.showLongToast(this, "请填写发现日期");
            return;
        }
        discoverer = mFaxianrenEt.getText().toString();
        if (TextUtils.isEmpty(discoverer)) {
            ToastUtils.showLongToast(this, "请填写发现人");
            return;
        }
        discoveryCompany = mFaxiandanweiEt.getText().toString();
        if (TextUtils.isEmpty(discoveryCompany)) {
            ToastUtils.showLongToast(this, "请填写发现单位");
            return;
        }
        contactNumber = mLianxifangshiEt.getText().toString();
        if (TextUtils.isEmpty(contactNumber)) {
            ToastUtils.showLongToast(this, "请填写联系方式");
            return;
        }
        remark = mBeizhuEt.getText().toString();

        // Each uploaded photo becomes one attachment with its server file id. orderNum counts 0,
        // 1, 2 in HashMap iteration order, which need not match the order the photos were added.
        List<AttachementList> attachementLists = new ArrayList<>();
        Set<Map.Entry<String, String>> entries = mCommentImgMap.entrySet();
        Iterator<Map.Entry<String, String>> iter = entries.iterator();
        int index = 0;
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String result = entry.getValue();
            AttachementList attachementList = new AttachementList();
            attachementList.setFid(result);
            attachementList.setOrderNum(index++);
            attachementLists.add(attachementList);
        }

        // The argument order must match the presenter's defectrecordsave signature. Every argument
        // is a String except the attachment list.
        mPresenter.defectrecordsave(
                discoverer,
                discoveryCompany,
                discoveryDate,
                remark,
                orderId,
                defectContent,
                contactNumber,
                deviceName,
                roomId,
                attachementLists);

    }

    /**
     * The picker's range runs from this year to ten years ahead. Future days can still be scrolled
     * to, but onTimeSelect rejects any day from tomorrow on, so only dates up to today are kept.
     */
    private void setStartTime() {
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 10);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setTitle("选择发现时间");
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // With num = 1, picking today gives a "yyyy-MM-dd" string that sorts before
                // tomorrow's, so it is accepted. Picking tomorrow or later is refused with a toast
                // and leaves discoveryDate unchanged.
                boolean tommorrow = isTommorrow(date, 1);
                if (tommorrow) {
                    ToastUtils.showLongToast(QuexianAddActivity.this, "发现时间不得晚于今天");
                } else {
                    discoveryDate = format.format(date);
                    mFaxianriqiEt.setText("" + discoveryDate);
                }
            }
        });
        pvTime.show();
    }

    /**
     * Returns true when selectDate falls on or after the day that is num days from now. Only the
     * day is compared, because both dates are formatted as "yyyy-MM-dd" first.
     */
    private boolean isTommorrow(Date selectDate, int num) {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(calendar.DATE, num);//把日期往后推num天.整数往后推,负数往前移动
        date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String selectStr = format.format(selectDate);
        String tomorrowStr = format.format(date);
        // Plain string comparison orders these dates correctly because the format is fixed-width
        // and zero-padded, with the year first.
        int result = selectStr.compareTo(tomorrowStr);
        if (result >= 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean userEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it writes to mPeidianfangNameEt. Messages with other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomListSelect(MVPEventBusMsg eventBusMsg) {
        if (eventBusMsg.getCode() == Const.EVENTBUS_CODE.ROOM_LIST_SELECT) {
            peidianfangId = eventBusMsg.getBundle().getString("data");
            // The expected value is "name-id", with an optional trailing comma on each part. For
            // example, "A,-12," splits into "A," and "12,", which gives roomId "12" and shows "A".
            // A name containing "-" gives more than two parts and the message is dropped.
            String[] peidianfang = peidianfangId.split("-");
            if (peidianfang == null) {
                return;
            }
            if (peidianfang.length != 2) {
                return;
            }
            // roomId is updated only when the id part ends with a comma. Otherwise the previous
            // roomId, possibly null, is kept while the name text still changes.
            if (peidianfang[1].endsWith(",")) {
                roomId = peidianfang[1].substring(0, peidianfang[1].length() - 1);
            }
            if (peidianfang[0].endsWith(",")) {
                mPeidianfangNameEt.setText("" + peidianfang[0].substring(0, peidianfang[0].length() - 1));
            } else {
                mPeidianfangNameEt.setText("" + peidianfang[0]);
            }
        }
    }

    @Override
    public void defectrecordlistSuccess(QuexianListBean result) {

    }

    @Override
    public void defectrecorddetailsSuccess(QuexianDetail result) {

    }

    /**
     * Closing the screen here means the form is left only after the server confirms the save.
     * Failures are handled outside this class.
     */
    @Override
    public void defectrecordsaveSuccess(BaseBean result) {
        ToastUtils.showLongToast(this, "新增成功");
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    public void defectrecordremoveSuccess(BaseBean result) {

    }

    @Override
    public void defectrecordcorrectionSuccess(BaseBean result) {

    }

    /**
     * Maps a compressed file path to the file id the server returned. Keys are compressed paths,
     * so delPic removes an entry only when it receives that same path.
     */
    HashMap<String, String> mCommentImgMap = new HashMap<>();

    private void takeOrPick() {
        new TakePhotoPop(this, new PhotoFileListenetr() {
            @Override
            public void setPhotoFileName(String name) {
                fileName = name;
            }
        }).show();
    }

    /**
     * Gallery results carry the image Uri in data. Camera results rely on fileName having been set
     * through takeOrPick's callback before the camera started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择照片
        if (requestCode == UploadPop.RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String picturePath = null;
            // A content Uri is resolved to a file path through the MediaStore DATA column. If the
            // query returns no cursor or throws, picturePath stays null and LubanCompress does
            // nothing.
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
            LubanCompress(fileName);

            //拍照
        } else if (requestCode == UploadPop.RESULT_TAKE_PICTURE && resultCode == RESULT_OK) {
            // If the camera result arrives without fileName having been set, the null or empty
            // path is skipped by LubanCompress.
            LubanCompress(fileName);
        }
    }

    /**
     * Compresses the image, then uploads it. An empty or null path does nothing.
     */
    private void LubanCompress(String url) {
        if (!TextUtils.isEmpty(url)) {
            //鲁班压缩
            Luban.with(this)
                    .load(new File(url))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            String compresspath = file.getAbsolutePath();

                            if (TextUtils.isEmpty(compresspath)) {
                                uploadImg(url, compresspath);

                            } else {
                                uploadImg(url, compresspath);
                            }

                            String originalSize = "原始的大小：" + new File(url).length() / 1024 + " k";
                            String originalPath = "原始路径：" + url;
                            String compressedSize = "压缩后大小：" + new File(compresspath).length() / 1024 + " k";
                            String compressedPath = "压缩路径：" + compresspath + "\n";
                            KLogUtils.d("鲁班压缩测试-> " + originalSize + "   " + originalPath + "\n" + compressedSize + "   " + compressedPath);
                        }

                        // If compression fails, the original file is uploaded instead, with url
                        // passed as both the original and the compressed path.
                        @Override
                        public void onError(Throwable e) {
                            uploadImg(url, url);
                        }
                    }).launch();
        }
    }

    /**
     * An IMakePic callback. The adapter supplies the listener that uploadImg uses to add finished
     * photos to the grid.
     */
    @Override
    public void setPicUploadListener(OnImageUploadListener onImageUploadListener) {
        mImageUploadListener = onImageUploadListener;
    }

    /**
     * The position of the tapped cell is not used. Every tap opens the same take-or-pick popup.
     */
    @Override
    public void takePic(int position) {
        takeOrPick();
    }

    /**
     * url is the original image and compresspath is the file actually sent. Both are passed to the
     * adapter, and compresspath becomes the key for the returned file id.
     */
    private void uploadImg(String url, String compresspath) {
        HttpFileHelper uploadHelper = new HttpFileHelper();
        FileUploadParamBean uploadParamBean = new FileUploadParamBean(compresspath, "auth", 0);
        uploadHelper.setUploadParamBean(uploadParamBean);
        uploadHelper.upload(this, new HttpFileHelper.Callback() {

            @Override
            public void onFailure(String message) {
                ToastUtils.showMomentToast(QuexianAddActivity.this, QuexianAddActivity.this, message);
            }

            @Override
            public void onSuccess(FileUploadBean result) {
                //添加压缩前后的路径
                mCommentImgMap.put(compresspath, result.getFileId());
                // This is a new one-item list that shadows the photoInfos field. The adapter
                // receives only the photo that just finished uploading.
                List<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setCompressPath(compresspath);
                photoInfo.setOriginalPath(url);
                photoInfos.add(photoInfo);
                if (mImageUploadListener != null) {
                    mImageUploadListener.onImageUploadList(photoInfos);
                }
            }
        });
    }

    /**
     * Removes the photo's file id so doSubmit no longer attaches it. A url that is not a stored
     * compressed path is silently ignored.
     */
    @Override
    public void delPic(String url) {
        mCommentImgMap.remove(url);
    }
}
