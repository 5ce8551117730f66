/*
 * Screen for adding a survey record to an order: the user types text and attaches photos, and Save
 * sends both through the presenter. Photos are taken or picked via TakePhotoPop, come back in
 * onActivityResult, are compressed with Luban and are then uploaded one by one through
 * HttpFileHelper. Each successful upload stores its file id in mCommentImgMap under the uploaded
 * path and reports the photo to MakePicAdapter through the listener that adapter registered.
 * doSubmit turns the map values into attachments and needs both text and at least one uploaded
 * photo; the screen closes when the presenter reports that the save succeeded.
 */
package com.obrotro.pscp.electrician.ui.record.kancha;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.evrevex.takephoto.IMakePic;
import com.evrevex.takephoto.MakePicAdapter;
import com.evrevex.takephoto.OnImageUploadListener;
import com.evrevex.takephoto.PhotoInfo;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.FileUploadBean;
import com.obrotro.pscp.electrician.bean.KanchaList;
import com.obrotro.pscp.electrician.bean.requestbody.KanchaDetail;
import com.obrotro.pscp.electrician.listener.PhotoFileListenetr;
import com.obrotro.pscp.electrician.net.HttpFileHelper;
import com.obrotro.pscp.electrician.net.upload.FileUploadParamBean;
import com.obrotro.pscp.electrician.pop.TakePhotoPop;
import com.obrotro.pscp.electrician.ui.record.kancha.presenter.KanchaContract;
import com.obrotro.pscp.electrician.ui.record.kancha.presenter.KanchaPresenterImpl;
import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.UploadPop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class KanchaAddActivity extends MVPBaseActivity<KanchaPresenterImpl> implements KanchaContract.View, IMakePic {
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.content_et)
    EditText mContentEt;
    @Bind(R.id.photo_rv)
    RecyclerView mPhotoRv;

    /**
     * Photo list shared with MakePicAdapter, which is given this same list.
     */
    ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
    MakePicAdapter mMakePicAdapter;
    /**
     * Path of the photo being added. TakePhotoPop sets it for a camera shot, or the gallery result
     * sets it, and it is read when the result comes back.
     */
    private String fileName;
    /**
     * Set by MakePicAdapter through setPicUploadListener; used to hand uploaded photos back to the
     * grid.
     */
    OnImageUploadListener mImageUploadListener;
    /**
     * Maps the uploaded path to the server file id. Only successful uploads are added, and delPic
     * removes entries by the same key.
     */
    HashMap<String, String> mCommentImgMap = new HashMap<String, String>();
    String orderId;

    @Override
    protected KanchaPresenterImpl getPresenter() {
        return new KanchaPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kancha_add;
    }

    @Override
    public void initData() {
        // Order id passed in under the "data" extra; it is sent with the saved record.
        orderId = getIntent().getStringExtra("data");
        mHeadview.setTitle("新增勘查记录");
        mHeadview.closeAct(this);
        mHeadview.setRightTextViewClick("保存",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });

        // Photo grid with three columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mPhotoRv.setLayoutManager(mLayoutManager);
        // This activity is passed as the IMakePic callback, so the adapter's takePic,
        // setPicUploadListener and delPic calls land here.
        mMakePicAdapter = new MakePicAdapter(this, photoInfos, this, 20000);
        mPhotoRv.setAdapter(mMakePicAdapter);

    }

    /**
     * 提交勘查记录
     */
    private void doSubmit() {
        String content = mContentEt.getText().toString();
        // Empty text stops the save with a prompt before any attachments are gathered.
        if(TextUtils.isEmpty(content)){
            ToastUtils.showLongToast(this,"请输入内容");
            return;
        }

        List<AttachementList> attachementLists = new ArrayList<>();
        Set<Map.Entry<String,String>> entries = mCommentImgMap.entrySet();
        Iterator<Map.Entry<String, String>> iter = entries.iterator();
        // Each uploaded file id becomes one attachment with orderNum 0, 1, 2 and so on. They are
        // numbered in the HashMap's iteration order, which need not match the order in which
        // photos were added.
        int i = 0;
        while (iter.hasNext()){
            Map.Entry<String, String> entry = iter.next();
            String result = entry.getValue();
            AttachementList attachementList = new AttachementList();
            attachementList.setFid(result);
            attachementList.setOrderNum(i++);
            attachementLists.add(attachementList);
        }

        // With no successful uploads the map is empty, and the save is refused.
        if (attachementLists == null || attachementLists.isEmpty()) {
            ToastUtils.showLongToast(this,"请上传勘查附件");
            return;
        }

        // The presenter reports back through savesurveyreportSuccess.
        mPresenter.savesurveyreport(content, orderId, attachementLists);
    }

    @Override
    public void listsurveyreportSuccess(KanchaList result) {

    }

    @Override
    public void detailsurveyreportSuccess(KanchaDetail result) {

    }

    /**
     * Confirms and closes the screen; the other presenter callbacks do nothing on this screen.
     */
    @Override
    public void savesurveyreportSuccess(BaseBean result) {
        ToastUtils.showLongToast(this,"新增成功");
        finish();
    }

    @Override
    public void removesurveyreportSuccess(BaseBean result) {

    }

    /**
     * Opens the photo source choice. The listener records the camera output path in fileName so
     * the take-picture result can find the file.
     */
    private void takeOrPick() {
        new TakePhotoPop(this, new PhotoFileListenetr() {
            @Override
            public void setPhotoFileName(String path) {
                fileName = path;
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery result: the image URI is turned into a file path, which then goes through the
        // same compress and upload path as a camera shot.
        if (requestCode == UploadPop.RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
            // Without an intent there is no URI to read, so nothing is added.
            if (data == null) {
                return;
            }
            String picturePath = null;
            Uri selectedImage = data.getData();
            // Content URIs are resolved through the media store's DATA column. If the query fails
            // or yields no row, picturePath stays null and LubanCompress then returns early.
            if (selectedImage.toString().startsWith("content://")) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(
                            selectedImage, filePathColumn, null, null, null);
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
                String selectedPath = selectedImage.toString();
                picturePath = selectedPath.substring(7, selectedPath.length());
            }
            // Any other scheme leaves picturePath null, which LubanCompress ignores.
            fileName = picturePath;
            LubanCompress(fileName);
        } else if (requestCode == UploadPop.RESULT_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            // Camera result: no path comes in the intent, so this relies on fileName having been
            // set earlier by TakePhotoPop's listener.
            LubanCompress(fileName);
        }
    }

    /**
     * Compresses one image and uploads the result; url is kept as the original path shown in the
     * grid. An empty path does nothing.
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
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Either way, the compressed file is uploaded and its path becomes the map
                        // key.
                        String compresspath = file.getAbsolutePath();
                        if (TextUtils.isEmpty(compresspath)) {
                            uploadImg(url, compresspath);
                        } else {
                            uploadImg(url, compresspath);
                        }

                        // Sizes are whole kilobytes by integer division, e.g. 2500 bytes logs as 2
                        // k; these values are used only for the debug log.
                        String originalSize = "原始的大小：" + new File(url).length() / 1024 + " k";
                        String originalPath = "原始路径：" + url;
                        String compressedSize = "压缩后大小：" + new File(compresspath).length() / 1024 + " k";
                        String compressedPath = "压缩路径：" + compresspath + "\n";

                        KLogUtils.d("鲁班压缩测试-> " + originalSize + "   " + originalPath + "\n" + compressedSize + "   " + compressedPath);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // When compression fails, the original image is uploaded instead, and its
                        // path then also becomes the map key on success.
                        uploadImg(url, url);
                    }
                }).launch();
    }

    /**
     * Stores the adapter's listener so upload results can be pushed into the grid.
     */
    @Override
    public void setPicUploadListener(OnImageUploadListener onImageUploadListener) {
        mImageUploadListener = onImageUploadListener;
    }

    /**
     * The adapter asks for a new photo. position is not used, so every request opens the same
     * chooser.
     */
    @Override
    public void takePic(int position) {
        takeOrPick();
    }

    /**
     * Uploads compresspath; url is only carried along as the photo's original path.
     */
    private void uploadImg(final String url, final String compresspath) {


        HttpFileHelper uploadHelper = new HttpFileHelper();
        uploadHelper.setUploadParamBean(new FileUploadParamBean(compresspath, "auth", 0));
        uploadHelper.upload(this, new HttpFileHelper.Callback() {
            @Override
            public void onFailure(String message) {
                // A failed upload only shows the message; nothing is added to the map or the grid.
                ToastUtils.showMomentToast(KanchaAddActivity.this,KanchaAddActivity.this,message);
            }

            @Override
            public void onSuccess(FileUploadBean result) {
                // Recording the file id here is what lets doSubmit attach this photo.
                mCommentImgMap.put(compresspath, result.getFileId());
                // Only the new photo is sent to the listener, as a one-item list; this local list
                // hides the photoInfos field.
                List<PhotoInfo> photoInfos = new ArrayList<>();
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
     * Removes the attachment whose key equals url, so it is left out of the next save. A path that
     * was never uploaded changes nothing.
     */
    @Override
    public void delPic(String url) {
        mCommentImgMap.remove(url);
    }
}
