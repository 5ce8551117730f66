/*
 * Lets the user write a work-log text for an order, attach pictures and submit it. Pictures come
 * from the camera or the gallery through onActivityResult, are compressed by Luban and then
 * uploaded. Each successful upload records a server file id in mCommentImgMap and hands a
 * PhotoInfo to the adapter's upload listener, which shows it in the grid. doSubmit turns the map's
 * file ids into WorkLogFile entries and calls the presenter. The presenter reports success through
 * doAddWorkLogSuccess, which posts a refresh event and closes the screen.
 */
package com.obrotro.pscp.electrician.ui.worklog;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.evrevex.takephoto.IMakePic;
import com.evrevex.takephoto.MakePicAdapter;
import com.evrevex.takephoto.OnImageUploadListener;
import com.evrevex.takephoto.PhotoInfo;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.FileUploadBean;
import com.obrotro.pscp.electrician.bean.WorkLogDetail;
import com.obrotro.pscp.electrician.bean.WorkLogFile;
import com.obrotro.pscp.electrician.bean.WorkLogs;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.listener.PhotoFileListenetr;
import com.obrotro.pscp.electrician.net.HttpFileHelper;
import com.obrotro.pscp.electrician.net.upload.FileUploadParamBean;
import com.obrotro.pscp.electrician.pop.TakePhotoPop;
import com.obrotro.pscp.electrician.ui.worker.presenter.WorkLogContract;
import com.obrotro.pscp.electrician.ui.worker.presenter.WorkLogPresenterImpl;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.UploadPop;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 新增工作记录
 */
public class WorkLogAddActivity extends MVPBaseActivity<WorkLogPresenterImpl> implements WorkLogContract.View, IMakePic {

    /**
     * Read from the "orderId" intent extra in initData and passed unchanged to the presenter with
     * each submitted log.
     */
    String orderId;

    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.content_et)
    EditText mContentEt;
    @Bind(R.id.photo_rv)
    RecyclerView mPhotoRv;
    @Bind(R.id.tv_left_num)
    TextView mTvLeftNum;

    MakePicAdapter mMakePicAdapter;
    /**
     * Backing list the grid adapter is built on; new pictures reach the grid through
     * mImageUploadListener, not by adding to this field here.
     */
    ArrayList<PhotoInfo> photoInfos = new ArrayList<>();

    /**
     * The watcher truncates beyond this length, but the counter texts "0/1000", "1000/1000" and
     * "/1000" are written out literally, so changing it means changing those strings too.
     */
    private static final int MAX_NUM = 1000;//1000个字

    @Override
    protected WorkLogPresenterImpl getPresenter() {
        return new WorkLogPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_worklog_add;
    }

    @Override
    public void initData() {
        orderId = getIntent().getExtras().getString("orderId");
        mHeadview.setTitle("新增工作记录");
        mHeadview.closeAct(this);
        mHeadview.setRightTextViewClick("保存", v -> {
            doSubmit();
        });

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mPhotoRv.setLayoutManager(mLayoutManager);

        mMakePicAdapter = new MakePicAdapter(this, photoInfos, this, 20000);
        // The adapter caps how many pictures the grid accepts at the count set in AppConfig.
        mMakePicAdapter.setMaxCount(AppConfig.workLogFileNum);
        mPhotoRv.setAdapter(mMakePicAdapter);
        mTvLeftNum.setText("0/1000");

        mContentEt.addTextChangedListener(watcher);
    }

    /**
     * 提交数据
     */
    private void doSubmit() {
        String content = mContentEt.getText().toString();
        // isDigitsOnly is true for an empty string as well as for all-digit text, so both cases
        // show the prompt instead of submitting.
        if (TextUtils.isDigitsOnly(content)) {
            ToastUtils.showLongToast(this, "请输入工作记录内容");
        } else {
            List<WorkLogFile> attachementLists = new ArrayList<>();

            // Each map value is a server file id; orderNum counts 0, 1, 2… in the HashMap's
            // iteration order, which is not tied to upload order.
            Set<Map.Entry<String, String>> entries = mCommentImgMap.entrySet();
            Iterator<Map.Entry<String, String>> iter = entries.iterator();
            int i = 0;
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String result = entry.getValue();
                WorkLogFile attachementList = new WorkLogFile();
                attachementList.setFileId(result);
                attachementList.setOrderNum(i++);
                attachementLists.add(attachementList);
            }

            // At least one uploaded picture is required, so a log with text only is refused here.
            if (attachementLists == null || attachementLists.isEmpty()) {
                ToastUtils.showLongToast(this, "请上传工作附件");
            } else {
                mPresenter.doAddWorkLog(content, orderId, attachementLists);
            }
        }
    }

    @Override
    public void doAddWorkLogSuccess(BaseBean result) {
        // The event post and the close happen only when the message's callback fires, so the list
        // screen refreshes just before this screen goes away.
        XMessage.msg(this, "新增成功", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                EventBus.getDefault().post(new EventBusMsg(EventBusMsg.EventBusType.REFRESH_WORKLOG_INFO));
                ActivityUtils.getInstance().closeSelf(WorkLogAddActivity.this);
            }
        });
    }

    @Override
    public void doDelWorkLogSuccess(BaseBean result) {

    }

    @Override
    public void doObtainWorkLogsSuccess(WorkLogs result) {

    }

    @Override
    public void workLogDetail(WorkLogDetail result) {

    }

    /**
     * Set by the adapter through setPicUploadListener; uploadImg reports each uploaded picture
     * through it.
     */
    OnImageUploadListener mImageUploadListener;

    @Override
    public void setPicUploadListener(OnImageUploadListener onImageUploadListener) {
        mImageUploadListener = onImageUploadListener;
    }

    @Override
    public void takePic(int position) {
        // The grid position is ignored; every tap opens the same camera-or-gallery popup.
        takeOrPick();
    }

    @Override
    public void delPic(String url) {
        // The map is keyed by compressed local path, so an entry is dropped only when the adapter
        // passes that same path.
        mCommentImgMap.remove(url);
    }

    /**
     * 拍照
     */
    private void takeOrPick() {
        // The popup reports the camera's output file name before the photo is taken; it is kept in
        // fileName for the RESULT_TAKE_PICTURE branch.
        TakePhotoPop pop = new TakePhotoPop(this, new PhotoFileListenetr() {
            @Override
            public void setPhotoFileName(String name) {
                fileName = name;
            }
        });
        pop.show();
    }

    /**
     * Shared between the popup callback and onActivityResult; the gallery branch overwrites it
     * with the picked picture's path.
     */
    private String fileName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UploadPop.RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && null != data) {
            // 获取选中图片的路径
            String picturePath = null;
            Uri selectedImage = data.getData();
            // Content URIs are resolved to a file path by reading the MediaStore DATA column of
            // the first row.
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
                // File URIs are cut after their first eight characters to form the path.
                picturePath = selectedImage.toString().substring("file://".length() + 1, selectedImage.toString().length());
            }
            // picturePath stays null when the URI has neither prefix, the cursor is null or the
            // query throws; LubanCompress then returns without uploading.
            fileName = picturePath;
            LubanCompress(fileName);
        } else if (requestCode == UploadPop.RESULT_TAKE_PICTURE && resultCode == RESULT_OK) {
            LubanCompress(fileName);
        }
    }

    /**
     * Compresses the picture at url and uploads it. On compression error, the original path is
     * used as the compressed path, so the upload still happens.
     */
    private void LubanCompress(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Luban.with(this)
                .load(new File(url))
                .setCompressListener(new OnCompressListener() {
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

                        //打印压缩前后图片的大小和路径
                        String originalSizeText = "原始的大小：" + (new File(url).length() / 1024) + " k";
                        String originalPathText = "原始路径：" + url;
                        String compressedSizeText = "压缩后大小：" + (new File(compresspath).length() / 1024) + " k";
                        String compressedPathText = "压缩路径：" + compresspath + "\n";
                        KLogUtils.d("鲁班压缩测试-> " + originalSizeText + "   " + originalPathText + "\n" + compressedSizeText + "   " + compressedPathText);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                        uploadImg(url, url);
                    }
                }).launch();
    }

    /**
     * Maps each compressed local path to the file id the server returned. uploadImg fills it,
     * delPic removes entries, and doSubmit reads the values.
     */
    HashMap<String, String> mCommentImgMap = new HashMap<>();

    private void uploadImg(String url, String compresspath) {

        HttpFileHelper uploadHelper = new HttpFileHelper();
        uploadHelper.setUploadParamBean(new FileUploadParamBean(url, "auth", 0));
        uploadHelper.upload(this, new HttpFileHelper.Callback() {
            @Override
            public void onFailure(String message) {
                ToastUtils.showLongToast(WorkLogAddActivity.this, message);
            }

            @Override
            public void onSuccess(FileUploadBean result) {
                // Storing under compresspath matches the key that delPic later removes by.
                mCommentImgMap.put(compresspath, result.getFileId());

                // This local list shadows the photoInfos field and carries only the one new
                // picture for the listener.
                List<PhotoInfo> photoInfos = new ArrayList<>();
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setCompressPath(compresspath);
                photoInfo.setOriginalPath(url);
                photoInfos.add(photoInfo);

                // Null until the adapter registers itself; without it the upload is stored but not
                // shown in the grid.
                if (mImageUploadListener != null) {
                    mImageUploadListener.onImageUploadList(photoInfos);
                }
            }
        });
    }

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Deleting inside afterTextChanged makes Android call this method again with the
            // shortened text. For example, pasting up to 1005 characters deletes 1000–1005, and
            // the nested call then sets "1000/1000".
            if (s.length() > MAX_NUM) {
                ToastUtils.showLongToast(WorkLogAddActivity.this, "输入字数已超出");
                s.delete(MAX_NUM, s.length());
                mTvLeftNum.setText("1000/1000");
            } else {
                mTvLeftNum.setText(s.length() + "/1000");
            }
        }

    };
}
