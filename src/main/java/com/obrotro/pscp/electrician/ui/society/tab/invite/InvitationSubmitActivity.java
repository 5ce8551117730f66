/*
 * Collects a name, ID number, front and back ID images and up to four certificate images, then
 * accepts an invitation through the presenter. initData reads the invitation id and requests
 * existing electrician data. The presenter callbacks prefill the form through setAuthData and
 * choose editable or read-only from authStatus. Tapping an image slot records imgUploadType and
 * opens a photo source; onActivityResult compresses the result with Luban and uploads it.
 * showImgUploadResult then stores the returned file id in that slot. AuthData flags, set by text
 * watchers and uploads, style the submit area, and btnL re-validates everything before submitting.
 */
package com.obrotro.pscp.electrician.ui.society.tab.invite;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evrevex.frame.lllibrary.http.ImageLoader;
import com.evrevex.imagezoom.util.ImageZoom;
import com.evrevex.takephoto.PhotoInfo;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AuthData;
import com.obrotro.pscp.electrician.bean.CertificateImg;
import com.obrotro.pscp.electrician.bean.ElectricanAuthtBean;
import com.obrotro.pscp.electrician.bean.ElectricianBean;
import com.obrotro.pscp.electrician.bean.FileUploadBean;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.listener.PhotoFileListenetr;
import com.obrotro.pscp.electrician.net.HttpFileHelper;
import com.obrotro.pscp.electrician.net.upload.FileUploadParamBean;
import com.obrotro.pscp.electrician.pop.TakePhotoPop;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.society.tab.certificate.CertificatePicAdapter;
import com.obrotro.pscp.electrician.ui.society.tab.presenter.AuthContract;
import com.obrotro.pscp.electrician.ui.society.tab.presenter.AuthPresenterImpl;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class InvitationSubmitActivity extends MVPBaseActivity<AuthPresenterImpl> implements AuthContract.View {
    @Bind(R.id.headview)
    HeadCustomeView mHeadView;
    @Bind(R.id.authName)
    EditText mAuthName;
    @Bind(R.id.companyNameEv)
    EditText mAuthId;
    @Bind(R.id.mShenfenzhengZhengmianImg)
    ImageView mMShenfenzhengZhengmianImg;
    @Bind(R.id.mShenfenzhengZhengmianDelImg)
    ImageView mMShenfenzhengZhengmianDelImg;
    @Bind(R.id.mShenfenzhengFanmianImg)
    ImageView mMShenfenzhengFanmianImg;
    @Bind(R.id.mShenfenzhengFanmianDelImg)
    ImageView mMShenfenzhengFanmianDelImg;
    @Bind(R.id.zizhi_1Img)
    ImageView mZizhi1Img;
    @Bind(R.id.zizhi_1DelImg)
    ImageView mZizhi1DelImg;
    @Bind(R.id.zizhi_1L)
    LinearLayout mZizhi1L;
    @Bind(R.id.zizhi_2Img)
    ImageView mZizhi2Img;
    @Bind(R.id.zizhi_2DelImg)
    ImageView mZizhi2DelImg;
    @Bind(R.id.zizhi_2L)
    LinearLayout mZizhi2L;
    @Bind(R.id.zizhi_3Img)
    ImageView mZizhi3Img;
    @Bind(R.id.zizhi_3DelImg)
    ImageView mZizhi3DelImg;
    @Bind(R.id.zizhi_3L)
    LinearLayout mZizhi3L;
    @Bind(R.id.zizhi_4Img)
    ImageView mZizhi4Img;
    @Bind(R.id.zizhi_4DelImg)
    ImageView mZizhi4DelImg;
    @Bind(R.id.zizhi_34L)
    LinearLayout mZizhi34L;
    @Bind(R.id.certificate_1L)
    LinearLayout mCertificate1L;
    @Bind(R.id.commonBtn)
    TextView mCommonBtn;
    @Bind(R.id.btnL)
    RelativeLayout mBtnL;
    @Bind(R.id.authStatueTv)
    TextView mAuthStatueTv;
    @Bind(R.id.authStatueElecTv)
    TextView mAuthStatueElecTv;
    @Bind(R.id.zizhi_4L)
    LinearLayout mZizhi4L;
    @Bind(R.id.elec_certi_l)
    LinearLayout mElecCertiL;
    @Bind(R.id.photo_rv)
    RecyclerView mPhotoRv;

    /**
     * The presenter receives this activity as its view, so its results return through the
     * AuthContract.View callbacks below. mApiService comes from the base activity.
     */
    @Override
    protected AuthPresenterImpl getPresenter() {
        return new AuthPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_work_auth;
    }

    /**
     * Filled from the launching intent in initData, and passed unchanged as the first argument of
     * agreeinvitation.
     */
    String invitationId="";
    private int authStatus = 0;//认证状态，0没有认证，－1拒绝认证，1认证通过,2审核中
    /**
     * Holds a 0/1 completeness flag per requirement: name, card id, front, back and certificate.
     * setSubmitBtnStatue reads these flags to style the submit button.
     */
    private AuthData mAuthData = new AuthData();
    /**
     * Server file ids, not local paths. They come from the upload result or from prefilled data,
     * and an empty string means the slot is cleared.
     */
    private String idCardFrontImg;
    private String idCardBackImg;

    @Override
    public void initData() {
        mCommonBtn.setText("提交");
        mHeadView.setTitle("提交资质");
        mHeadView.closeAct(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().closeSelf(InvitationSubmitActivity.this);
            }
        });

        // Throws if the activity is started without extras. The value stored under "data" is used
        // as the invitation id.
        invitationId=getIntent().getExtras().getString("data");


        mAuthName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag follows whether the field is empty. A button refresh follows either
                // way, so clearing the name greys the button again.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    mAuthData.setName(1);
                    setSubmitBtnStatue(true);
                } else {
                    mAuthData.setName(0);
                    setSubmitBtnStatue(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the name watcher for the ID-number field. setText in setAuthData also fires this
        // watcher, but setAuthData overwrites the flag afterwards when the form is editable.
        mAuthId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    mAuthData.setCardId(1);
                    setSubmitBtnStatue(true);
                } else {
                    mAuthData.setCardId(0);
                    setSubmitBtnStatue(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The data arrives asynchronously in doObtainElectricianSuccess or
        // doObtainElectricianFailure. Until then every flag keeps AuthData's defaults.
        mPresenter.doObtainElectrician();

    }

    /**
     * 访问手机摄像机拍照，为了获取到压缩原图
     */
    private String fileName;

    /**
     * The image-view cases set imgUploadType before opening the picker. The upload callback later
     * reads that value to decide which slot receives the file id. The delete cases clear the
     * stored id and restore the placeholder, but they leave the AuthData flags unchanged.
     */
    @OnClick({R.id.mShenfenzhengZhengmianImg, R.id.mShenfenzhengZhengmianDelImg, R.id.mShenfenzhengFanmianImg, R.id.mShenfenzhengFanmianDelImg,
            R.id.zizhi_1Img, R.id.zizhi_1DelImg, R.id.zizhi_2Img, R.id.zizhi_2DelImg, R.id.zizhi_3Img, R.id.zizhi_3DelImg, R.id.zizhi_4Img, R.id.zizhi_4DelImg})
    public void img(View view) {
        switch (view.getId()) {
            case R.id.mShenfenzhengZhengmianImg://身份证正面
                imgUploadType = 0;
                openPicture();
                break;
            case R.id.mShenfenzhengZhengmianDelImg:
                idCardFrontImg = "";
                ImageLoader.loadLocal(this, R.drawable.ic_pro_card_zheng, mMShenfenzhengZhengmianImg);
                mMShenfenzhengZhengmianDelImg.setVisibility(View.GONE);
                break;
            case R.id.mShenfenzhengFanmianImg://身份证反面
                imgUploadType = -1;
                openPicture();
                break;
            case R.id.mShenfenzhengFanmianDelImg:
                idCardBackImg = "";
                ImageLoader.loadLocal(this, R.drawable.ic_pro_card_fan, mMShenfenzhengFanmianImg);

                mMShenfenzhengFanmianDelImg.setVisibility(View.GONE);
                break;
            case R.id.zizhi_1Img://资质图片1
                imgUploadType = 1;
                openPicture();
                break;
            case R.id.zizhi_1DelImg:
                indexFileId[0] = "";
                ImageLoader.loadLocal(this, R.drawable.ic_upload_photo, mZizhi1Img);
                mZizhi1DelImg.setVisibility(View.GONE);
                break;
            case R.id.zizhi_2Img://资质图片2
                imgUploadType = 2;
                openPicture();
                break;
            case R.id.zizhi_2DelImg:
                indexFileId[1] = "";
                ImageLoader.loadLocal(this, R.drawable.ic_upload_photo, mZizhi2Img);
                mZizhi2Img.setBackgroundResource(R.drawable.ic_upload_photo);
                mZizhi2DelImg.setVisibility(View.GONE);
                break;
            case R.id.zizhi_3Img://资质图片3
                imgUploadType = 3;
                openPicture();
                break;
            case R.id.zizhi_3DelImg:
                indexFileId[2] = "";
                ImageLoader.loadLocal(this, R.drawable.ic_upload_photo, mZizhi3Img);
                mZizhi3DelImg.setVisibility(View.GONE);
                break;
            case R.id.zizhi_4Img://资质图片4
                imgUploadType = 4;
                openPicture();
                break;
            case R.id.zizhi_4DelImg:
                indexFileId[3] = "";
                ImageLoader.loadLocal(this, R.drawable.ic_upload_photo, mZizhi4Img);
                mZizhi4DelImg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 底部button的显示状态
     *
     * @param isVisiable
     */
    private void setSubmitBtnStatue(boolean isVisiable) {
        // When the form is incomplete, the area is only made unclickable and greyed, and its
        // visibility stays as it was. Only the false argument hides it entirely.
        if (isVisiable) {
            // All five flags must equal 1. For example, name=1, card=1, front=1, back=0, cert=1
            // still gives the grey, unclickable state.
            if (mAuthData.getName() == 1 && mAuthData.getCardId() == 1 && mAuthData.getPostive() == 1 && mAuthData.getNegative() == 1
                    && mAuthData.getElecId() == 1) {//全部填写完毕
                mBtnL.setVisibility(View.VISIBLE);
                mBtnL.setClickable(true);
                mCommonBtn.setTextColor(Color.parseColor("#ffffff"));
                mCommonBtn.setBackgroundResource(R.drawable.draw02);
            } else {//未全部填写
                mBtnL.setClickable(false);
                mCommonBtn.setTextColor(Color.parseColor("#999999"));
                mCommonBtn.setBackgroundColor(Color.parseColor("#d7d7d7"));
            }
        } else {
            mBtnL.setVisibility(View.GONE);
        }
    }


    /**
     * 提交保存
     */
    @OnClick(R.id.btnL)
    void btnL() {
        // Validation runs in order: name, ID number, front image, back image, then at least one
        // certificate. Only the first failure is toasted.
        String userName = mAuthName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast(this, "请输入真实姓名");
        } else {
            String idCardNo = mAuthId.getText().toString();
            // Prefilled numbers are shown in masked form through CommonUtils.formatCon. If the
            // text still contains "*", the unmasked number saved in idCardID from the server data
            // is sent instead.
            if (idCardNo.contains("*")) {
                idCardNo = idCardID;
            }
            if (TextUtils.isEmpty(idCardNo)) {
                ToastUtils.showShortToast(this, "请输入身份证号码");
            } else if (TextUtils.isEmpty(idCardFrontImg)) {
                ToastUtils.showShortToast(this, "请上传身份证正面图片");
            } else if (TextUtils.isEmpty(idCardBackImg)) {
                ToastUtils.showShortToast(this, "请上传身份证反面图片");
            } else if (!isUploadWorkerImgs()) {
                ToastUtils.showShortToast(this, "请至少上传一张证件图片");
            } else {
                // index and indexFileId are sent as parallel arrays, so index[i] is the order
                // number of the file in indexFileId[i]. Slots left empty are still sent as "".
                mPresenter.agreeinvitation(invitationId,userName,idCardNo,idCardFrontImg,idCardBackImg,index,indexFileId);

            }
        }
    }

    /**
     * 电工证书
     */
    Integer[] index = {1, 2, 3, 4};
    /**
     * One certificate file id per slot, with position i holding the file for order number i+1.
     * Entries start as "" and are reset to "" on delete.
     */
    String[] indexFileId = {"", "", "", ""};

    /**
     * Returns true as soon as any slot is non-empty. For example, {"", "f9", "", ""} stops at i=1
     * and returns true.
     */
    private boolean isUploadWorkerImgs() {
        boolean flag = false;
        for (int i = 0; i < indexFileId.length; i++) {
            if (!indexFileId[i].equals("")) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public void doObtainElectricianFailure() {
        //全部没有填写
        mAuthData.setCardId(0);
        mAuthData.setName(0);
        mAuthData.setNegative(0);
        mAuthData.setElecId(0);
        mAuthData.setPostive(0);
        setSubmitBtnStatue(true);
        canEditElecCerti(true, null);
    }

    @Override
    public void doObtainElectricianSuccess(ElectricanAuthtBean result) {
        // A response without electrician info is handled like a failure, so a new user gets the
        // same blank, editable form.
        if (result != null && result.getElectricianInfo() != null) {
            setAuthData(result.getElectricianInfo());
        } else {
            //全部没有填写
            mAuthData.setCardId(0);
            mAuthData.setName(0);
            mAuthData.setNegative(0);
            mAuthData.setElecId(0);
            mAuthData.setPostive(0);
            setSubmitBtnStatue(true);
            canEditElecCerti(true, null);
        }
    }

    /**
     * 该电工证书是否可以编辑
     *
     * @param canEdit
     * @param certificateImgs
     */
    private void canEditElecCerti(boolean canEdit, List<CertificateImg> certificateImgs) {
        // The editable upload slots and the read-only grid are mutually exclusive. Exactly one of
        // them is visible after this call.
        if (canEdit) {
            mElecCertiL.setVisibility(View.VISIBLE);
            mPhotoRv.setVisibility(View.GONE);
        } else {
            mElecCertiL.setVisibility(View.GONE);
            mPhotoRv.setVisibility(View.VISIBLE);
            // With a null or empty list, the grid is shown but gets no layout manager or adapter.
            if (certificateImgs != null && certificateImgs.size() != 0) {
                GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);//布局管理器
                mPhotoRv.setLayoutManager(mLayoutManager);
                ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
                PhotoInfo tPhotoInfo;
                for (int i = 0; i < certificateImgs.size(); i++) {
                    tPhotoInfo = new PhotoInfo();
                    // The grid gets getImgUrl(fileId, false), the form uploadOrShowPhoto uses for
                    // zoom, whereas the slot thumbnails use true.
                    tPhotoInfo.setImgUrl(AppConfig.getImgUrl(certificateImgs.get(i).getFileId(), false));
                    photoInfos.add(tPhotoInfo);
                }
                mMakePicAdapter = new CertificatePicAdapter(this, photoInfos);
                mPhotoRv.setAdapter(mMakePicAdapter);
            }
        }
    }

    @Override
    public void doElectricianAuthSuccess(BaseBean result) {
    }

    @Override
    public void agreeinvitationSuccess(BaseBean result) {
        // The message's callback logs the user out. It clears local data and saved credentials,
        // then starts LoginActivity with NEW_TASK|CLEAR_TASK, which removes every activity in the
        // task before this one closes.
        XMessage.msg(InvitationSubmitActivity.this, "与服务商绑定成功，请重新登录", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                CConfigure.cleanLocalData(InvitationSubmitActivity.this);
                CConfigure.saveLoginfo(InvitationSubmitActivity.this, "", "");
                Intent intent = new Intent(InvitationSubmitActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ActivityUtils.getInstance().closeSelf(InvitationSubmitActivity.this);
            }
        });
    }


    /**
     * The unmasked ID number from the server, used by btnL when the field still shows the masked
     * form.
     */
    private String idCardID;
    CertificatePicAdapter mMakePicAdapter;

    /**
     * 显示电工认证信息
     *
     * @param electricianInfo
     */
    private void setAuthData(ElectricianBean electricianInfo) {
        // authStatus must be set first, because every isAuthPass() check below depends on it.
        authStatus = electricianInfo.getAuthStatus();
        idCardID = electricianInfo.getIdCardNo();
        // setText here triggers the text watchers, which set temporary flags. The editable branch
        // further down recomputes every flag from the stored values.
        mAuthId.setText(CommonUtils.formatCon(electricianInfo.getIdCardNo(), CommonUtils.ShowType.SHOW_PROCARD));

        mAuthName.setText(electricianInfo.getUserName());
        if (!TextUtils.isEmpty(mAuthId.getText().toString())) {
            mAuthId.setSelection(mAuthId.getText().toString().length());
        }
        if (!TextUtils.isEmpty(mAuthName.getText().toString())) {
            mAuthName.setSelection(mAuthName.getText().toString().length());
        }
        if (!TextUtils.isEmpty(electricianInfo.getIdCardFrontImg())) {
            idCardFrontImg = electricianInfo.getIdCardFrontImg();
            uploadOrShowPhoto(mMShenfenzhengZhengmianImg, idCardFrontImg);
            if (!isAuthPass()) mMShenfenzhengZhengmianDelImg.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(electricianInfo.getIdCardBackImg())) {
            idCardBackImg = electricianInfo.getIdCardBackImg();
            uploadOrShowPhoto(mMShenfenzhengFanmianImg, idCardBackImg);
            if (!isAuthPass()) mMShenfenzhengFanmianDelImg.setVisibility(View.VISIBLE);
        }

        if (electricianInfo.getCertificateImgs() != null && electricianInfo.getCertificateImgs().size() > 0) {
            // Each certificate goes to slot orderNum-1. Entries with other order numbers are
            // ignored, and when two entries share an order number, the later one wins.
            for (CertificateImg certificateImg : electricianInfo.getCertificateImgs()) {
                if (certificateImg.getOrderNum() == 1) {
                    if (!TextUtils.isEmpty(certificateImg.getFileId())) {
                        indexFileId[0] = certificateImg.getFileId();
                        uploadOrShowPhoto(mZizhi1Img, indexFileId[0]);
                        if (!isAuthPass()) mZizhi1DelImg.setVisibility(View.VISIBLE);
                    }
                } else if (certificateImg.getOrderNum() == 2) {
                    if (!TextUtils.isEmpty(certificateImg.getFileId())) {
                        indexFileId[1] = certificateImg.getFileId();
                        uploadOrShowPhoto(mZizhi2Img, indexFileId[1]);
                        if (!isAuthPass()) mZizhi2DelImg.setVisibility(View.VISIBLE);
                    }

                } else if (certificateImg.getOrderNum() == 3) {
                    if (!TextUtils.isEmpty(certificateImg.getFileId())) {
                        indexFileId[2] = certificateImg.getFileId();
                        uploadOrShowPhoto(mZizhi3Img, indexFileId[2]);
                        if (!isAuthPass()) mZizhi3DelImg.setVisibility(View.VISIBLE);
                    }
                } else if (certificateImg.getOrderNum() == 4) {

                    if (!TextUtils.isEmpty(certificateImg.getFileId())) {
                        indexFileId[3] = certificateImg.getFileId();
                        uploadOrShowPhoto(mZizhi4Img, indexFileId[3]);
                        if (!isAuthPass()) mZizhi4DelImg.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Statuses 0 and -1 keep the form editable, and all five flags are rebuilt from what was
        // just loaded. Any other status disables the text fields and hides every delete icon.
        if (!isAuthPass()) {//可编辑
            mBtnL.setVisibility(View.VISIBLE);
            mAuthName.setEnabled(true);
            mAuthId.setEnabled(true);

            if (!TextUtils.isEmpty(idCardID)) mAuthData.setCardId(1);
            else mAuthData.setCardId(0);

            if (!TextUtils.isEmpty(mAuthName.getText().toString())) mAuthData.setName(1);
            else mAuthData.setName(0);

            if (!TextUtils.isEmpty(idCardFrontImg)) mAuthData.setPostive(1);
            else mAuthData.setPostive(0);

            if (!TextUtils.isEmpty(idCardBackImg)) mAuthData.setNegative(1);
            else mAuthData.setNegative(0);

            // The certificate flag is computed from slots 0 to 2 in this branch.
            if (!TextUtils.isEmpty(indexFileId[0]) || !TextUtils.isEmpty(indexFileId[1]) || !TextUtils.isEmpty(indexFileId[2])) {
                mAuthData.setElecId(1);
            } else mAuthData.setElecId(0);

        } else {//认证过了不可以编辑
            mBtnL.setVisibility(View.GONE);
            mAuthName.setEnabled(false);
            mAuthName.setFocusable(false);
            mAuthId.setFocusable(false);
            mAuthId.setEnabled(false);
            mMShenfenzhengZhengmianDelImg.setVisibility(View.GONE);
            mMShenfenzhengFanmianDelImg.setVisibility(View.GONE);
            mZizhi1DelImg.setVisibility(View.GONE);
            mZizhi2DelImg.setVisibility(View.GONE);
            mZizhi3DelImg.setVisibility(View.GONE);
            mZizhi4DelImg.setVisibility(View.GONE);
        }

        String authStatueText;
        String authStatueElecText;
        // Statuses 1 and 2 hide the submit area and show the server's certificates read-only.
        // Status -1 and every other value show the upload prompts and the editable slots.
        if (authStatus == 1) {//审核通过
            setSubmitBtnStatue(false);
            authStatueText = "身份证正反面";
            authStatueElecText = "电工证书";
            canEditElecCerti(false, electricianInfo.getCertificateImgs());
        } else if (authStatus == 2) {//审核中
            setSubmitBtnStatue(false);
            authStatueText = "身份证正反面";
            authStatueElecText = "电工证书";
            canEditElecCerti(false, electricianInfo.getCertificateImgs());
        } else if (authStatus == -1) {//拒绝认证
            setSubmitBtnStatue(true);
            authStatueText = "请上传身份证正反面";
            authStatueElecText = "请上传电工证书";
            canEditElecCerti(true, null);
        } else {//未上传认证
            //全部没有填写
            setSubmitBtnStatue(true);
            authStatueText = "请上传身份证正反面";
            authStatueElecText = "请上传电工证书";
            canEditElecCerti(true, null);
        }
        mAuthStatueTv.setText(authStatueText);
        mAuthStatueElecTv.setText(authStatueElecText);
    }


    /**
     * Thumbnails load getImgUrl(url, true), while a tap zooms getImgUrl(url, false). This listener
     * replaces the img() binding on the view; a tap zooms while the slot still holds this url and
     * otherwise falls back to img().
     */
    private void uploadOrShowPhoto(ImageView imageView, final String url) {
        // Thumbnails load getImgUrl(url, true), while a tap zooms getImgUrl(url, false). This
        // listener replaces the img() binding on the view. A tap zooms while the slot still holds
        // this url, and otherwise falls back to img().
        ImageLoader.load(this, AppConfig.getImgUrl(url, true), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a delete, the slot holds "" and no longer matches url, so the tap goes to
                // img() and re-opens the picker.
                if (url.equals(slotFileId(v.getId()))) {
                    ImageZoom.show(InvitationSubmitActivity.this, AppConfig.getImgUrl(url, false));
                } else {
                    img(v);
                }
            }
        });
    }

    /**
     * Current file id held by the slot whose image view has the given id.
     */
    private String slotFileId(int viewId) {
        // Only the six image-view ids map to a slot; any other id returns null. Because url is
        // never null, a null here always means the tap goes to img().
        switch (viewId) {
            case R.id.mShenfenzhengZhengmianImg:
                return idCardFrontImg;
            case R.id.mShenfenzhengFanmianImg:
                return idCardBackImg;
            case R.id.zizhi_1Img:
                return indexFileId[0];
            case R.id.zizhi_2Img:
                return indexFileId[1];
            case R.id.zizhi_3Img:
                return indexFileId[2];
            case R.id.zizhi_4Img:
                return indexFileId[3];
        }
        return null;
    }


    /**
     * 是否认证通过
     */
    private boolean isAuthPass() {
        // Only 0 and -1 count as not passed. Status 2 (under review) and any unknown value lock
        // the form just like status 1.
        if (authStatus == 0 || -1 == authStatus) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 上传图片
     *
     * @param imgPath path for image you want to upload
     */
    private void uploadImg(final String imgPath, final int type) {
        HttpFileHelper uploadHelper = new HttpFileHelper();
        // The upload goes through HttpFileHelper with a FileUploadParamBean built from the path,
        // "auth" and 1. On failure, only the message is toasted and the slot stays unchanged.
        uploadHelper.setUploadParamBean(new FileUploadParamBean(imgPath, "auth", 1));
        uploadHelper.upload(this, new HttpFileHelper.Callback() {
            @Override
            public void onFailure(String message) {
                ToastUtils.showMomentToast(InvitationSubmitActivity.this, InvitationSubmitActivity.this, message);
            }

            @Override
            public void onSuccess(FileUploadBean result) {
                KLogUtils.d("upload success " + result.fileUrl + ", " + result.fileId);
                // The type was captured when uploadImg was called, so later taps on other slots
                // cannot redirect this result.
                showImgUploadResult(imgPath, result, type);
            }
        });
    }

    private void showImgUploadResult(String imgPath, FileUploadBean result, int type) {
        ImageView showResultImg = null;
        // -1 and 0 fill the back and front ID slots, and 1 to 4 fill certificate slots 0 to 3.
        // Each case sets that slot's flag and shows its delete icon.
        switch (type) {
            case -1://反面
                showResultImg = mMShenfenzhengFanmianImg;
                idCardBackImg = result.getFileId();
                mAuthData.setNegative(1);
                mMShenfenzhengFanmianDelImg.setVisibility(View.VISIBLE);
                break;
            case 0://正面
                showResultImg = mMShenfenzhengZhengmianImg;
                idCardFrontImg = result.getFileId();
                mMShenfenzhengZhengmianDelImg.setVisibility(View.VISIBLE);
                mAuthData.setPostive(1);
                break;
            case 1:
                showResultImg = mZizhi1Img;
                indexFileId[0] = result.getFileId();
                mAuthData.setElecId(1);
                mZizhi1DelImg.setVisibility(View.VISIBLE);
                break;
            case 2:
                showResultImg = mZizhi2Img;
                mAuthData.setElecId(1);
                indexFileId[1] = result.getFileId();
                mZizhi2DelImg.setVisibility(View.VISIBLE);
                break;
            case 3:
                showResultImg = mZizhi3Img;
                mAuthData.setElecId(1);
                indexFileId[2] = result.getFileId();
                mZizhi3DelImg.setVisibility(View.VISIBLE);
                break;
            case 4:
                showResultImg = mZizhi4Img;
                mAuthData.setElecId(1);
                indexFileId[3] = result.getFileId();
                mZizhi4DelImg.setVisibility(View.VISIBLE);
                break;
        }
        // The preview comes from the local path just uploaded, not from the server url, which
        // avoids another download.
        ImageLoader.load(this, imgPath, showResultImg);
        com.evrevex.frame.lllibrary.widget.toast.ToastUtils.showLongToast(this, "上传成功");
        setSubmitBtnStatue(true);
    }

    /**
     * The callback in LubanCompress reads this value when compression finishes, not when the photo
     * was picked.
     */
    private int imgUploadType = 0;//上传图片类型：0正面，-1反面，1-4资质图片
    private static final int REQUEST_CODE_PICK_IMAGE = 1;
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 2;

    /**
     * 选择图片
     */
    private void openPicture() {
        // After a pass or while under review, tapping an image does nothing. This stops new
        // uploads once the form is locked.
        if (!isAuthPass()) {
            takeOrPick();
        }
    }

    private void takeOrPick() {
        new TakePhotoPop(this, new PhotoFileListenetr() {
            @Override
            public void setPhotoFileName(String photoname) {
                fileName = photoname;
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理结果
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                String picturePath = null;
                Uri selectedImage = data.getData();
                if (selectedImage.toString().startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        //查询我们需要的数据
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        cursor = this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            cursor.moveToFirst();
                            picturePath = cursor.getString(columnIndex);
                        }
                    } catch (Exception e) {
                        ToastUtils.showLongToast(InvitationSubmitActivity.this, "获取相册图片失败");
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else if (selectedImage.toString().startsWith("file:///")) {
                    picturePath = selectedImage.toString().substring(7, selectedImage.toString().length());
                }
                fileName = picturePath;
                // A null or empty path makes LubanCompress do nothing, so a failed lookup never
                // uploads.
                LubanCompress(fileName);
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA && resultCode == RESULT_OK) {
            LubanCompress(fileName);
        }
    }

    //鲁班压缩测试(自带压缩质量压缩)
    private void LubanCompress(final String url) {
        // Every path ends in exactly one uploadImg call. The compressed file is uploaded when its
        // path is non-empty; otherwise, or on error, the original file is uploaded.
        if (!TextUtils.isEmpty(url)) {
            Luban.with(this)
                    .load(new File(url))                     //传人要压缩的图片
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            String compresspath = file.getAbsolutePath();
                            if (TextUtils.isEmpty(compresspath)) {
                                uploadImg(url, imgUploadType);
                            } else {
                                uploadImg(compresspath, imgUploadType);
                            }
                            // The sizes use integer division by 1024. For example, a
                            // 2,560,000-byte file logs as 2500 k.
                            String text = "原始的大小：" + new File(url).length() / 1024 + " k" + "   " + "原始路径：" + url + "\n" +
                                    "压缩后大小：" + new File(compresspath).length() / 1024 + " k" + "   " + "压缩路径：" + compresspath + "\n";
                            KLogUtils.d("鲁班压缩测试-> " + text);
                        }

                        @Override
                        public void onError(Throwable e) {
                            uploadImg(url, imgUploadType);
                        }
                    }).launch();    //启动压缩
        }
    }
}
