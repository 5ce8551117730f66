/*
 * Runs a verification form where the user enters a name and an ID number, adds front and back
 * ID-card photos and up to four certificate photos, then submits them for review. initData wires
 * the header and text watchers and asks the presenter for the stored electrician record. The
 * presenter answers through doObtainElectricianSuccess or doObtainElectricianFailure, which fill
 * the form and decide whether it can be edited. Tapping an empty photo slot records the slot in
 * imgUploadType and opens a picker; onActivityResult resolves a local path, LubanCompress shrinks
 * it, and uploadImg sends it. showImgUploadResult then stores the returned file id in that slot.
 * mAuthData holds five filled/empty flags that style the submit button, and btnL rechecks the
 * inputs before calling doElectricianAuth.
 */
package com.obrotro.pscp.electrician.ui.society.tab.personal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.certificate.CertificatePicAdapter;
import com.obrotro.pscp.electrician.ui.society.tab.presenter.AuthContract;
import com.obrotro.pscp.electrician.ui.society.tab.presenter.AuthPresenterImpl;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.UploadPop;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SocietyAuthActivity extends MVPBaseActivity<AuthPresenterImpl> implements AuthContract.View {
	/**
	 * These are compared with the "type" extra. Only ENTER_REGISTER is tested by name, so any
	 * other value takes the close-this-screen paths.
	 */
	public  static final int ENTER_REGISTER = 0;
	public  static final int ENTER_PERSONAL = 1;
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
	@Bind(R.id.zizhi_4L)
	LinearLayout mZizhi4L;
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
	@Bind(R.id.elec_certi_l)
	LinearLayout mElecCertiL;
	@Bind(R.id.photo_rv)
	RecyclerView mPhotoRv;

	/**
	 * The two image fields hold server file ids, not local paths, once setAuthData or an upload
	 * sets them; null or empty means the slot has no image. work keeps the "auth" extra so
	 * skipAuth can pass it on.
	 */
	private String idCardFrontImg, idCardBackImg,work;
	String invitationId = "";
	private int type = 1;
	private int authStatus = 0; // （0 未实名认证 1 审核中 2 审核通过 -1 审核不通过）
    /**
     * fileName is the local path of the latest camera or gallery photo. idCardID keeps the
     * unmasked ID number from the server, because the text field only shows a masked form.
     */
    private String fileName, idCardID;
	private AuthData mAuthData = new AuthData();
	/**
	 * Names the slot the pending photo belongs to: -1 for the back side, 0 for the front, 1 to 4
	 * for certificate slots. img sets it before the picker opens, and the upload result is routed
	 * by it.
	 */
	private int imgUploadType = 0;
	/**
	 * File ids of the four certificate slots, paired by position with index, so indexFileId[2] is
	 * sent with order number 3. An empty string marks an empty slot, and isUploadWorkerImgs calls
	 * equals on each element, so none may be null.
	 */
	String[] indexFileId = {"","","",""};
	Integer[] index = {1, 2, 3, 4};
	@Override
	protected AuthPresenterImpl getPresenter() {
		// The presenter gets this activity as its view and reports every result back through the
		// AuthContract.View methods below.
		return new AuthPresenterImpl(this, mApiService);
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_work_auth;
	}

	CertificatePicAdapter mMakePicAdapter;
	@Override
	public void initData() {
		mCommonBtn.setText("提交审核");
		mHeadView.setTitle("实名认证");
		// getExtras is used without a null check, so the launching intent must carry a bundle.
		// getInt returns 0 when "type" is missing, which equals ENTER_REGISTER.
		Bundle bundle = getIntent().getExtras();
		invitationId = bundle.getString("data");
		type = bundle.getInt("type");
		// Coming from registration, the header offers a skip action. Otherwise its close action
		// just finishes this screen.
		if (type == ENTER_REGISTER) {
			work=bundle.getString("auth");
			mHeadView.setRightTextViewClick("跳过", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					skipAuth();
				}
			});
		} else {
			mHeadView.closeAct(this, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ActivityUtils.getInstance().closeSelf(SocietyAuthActivity.this);
				}
			});
		}
		mAuthName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				// TextUtils.isEmpty already covers length 0, so the flag is 1 for any non-empty
				// text. The button is restyled on every change.
				if (!TextUtils.isEmpty(s) && s.length() > 0) {
				    mAuthData.setName(1);
					setSubmitBtnStatue(true);
				} else {
                    mAuthData.setName(0);
					setSubmitBtnStatue(true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// This watcher also fires when setAuthData writes the masked number, so loaded data marks
		// the field as filled.
		mAuthId.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				if (!TextUtils.isEmpty(s)&&s.length() > 0) {
					mAuthData.setCardId(1);
					setSubmitBtnStatue(true);
				} else {
					mAuthData.setCardId(0);
					setSubmitBtnStatue(true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// The record is requested after the watchers are attached, so the setText calls in
		// setAuthData also pass through them.
		mPresenter.doObtainElectrician();
	}

	@OnClick({ R.id.mShenfenzhengZhengmianImg,
			   R.id.mShenfenzhengZhengmianDelImg,
			   R.id.mShenfenzhengFanmianImg,
			   R.id.mShenfenzhengFanmianDelImg,
			   R.id.zizhi_1Img,
			   R.id.zizhi_1DelImg,
			   R.id.zizhi_2Img,
			   R.id.zizhi_2DelImg,
			   R.id.zizhi_3Img,
			   R.id.zizhi_3DelImg,
			   R.id.zizhi_4Img,
			   R.id.zizhi_4DelImg
			})
	public void img(View view)
	{
		// An image view opens the picker when its slot is empty and a zoomed view when it holds a
		// file id. A delete view clears the stored id, restores the placeholder and hides itself.
		// Deleting leaves the mAuthData flags as they were, which is why btnL rechecks the stored
		// ids.
		switch (view.getId())
		{
			case R.id.mShenfenzhengZhengmianImg:
				imgUploadType = 0;
				if (TextUtils.isEmpty(idCardFrontImg))
					openPicture();
				else
					showPhoto(idCardFrontImg);
				break;
			case R.id.mShenfenzhengZhengmianDelImg:
				idCardFrontImg = "";
				ImageLoader.loadLocal(this, R.drawable.ic_pro_card_zheng, mMShenfenzhengZhengmianImg);
				mMShenfenzhengZhengmianDelImg.setVisibility(View.GONE);
				break;
			case R.id.mShenfenzhengFanmianImg:
				// -1 marks the back side; showImgUploadResult maps it back to
				// mMShenfenzhengFanmianImg.
				imgUploadType = -1;
				if (TextUtils.isEmpty(idCardBackImg))
					openPicture();
				else
					showPhoto(idCardBackImg);
				break;
			case R.id.mShenfenzhengFanmianDelImg:
				idCardBackImg = "";
				ImageLoader.loadLocal(this, R.drawable.ic_pro_card_fan, mMShenfenzhengFanmianImg);
				mMShenfenzhengFanmianDelImg.setVisibility(View.GONE);
				break;
			case R.id.zizhi_1Img:
				imgUploadType = 1;
				if (TextUtils.isEmpty(indexFileId[0]))
					openPicture();
				else
					showPhoto(indexFileId[0]);
				break;
			case R.id.zizhi_1DelImg:
				indexFileId[0] = "";
				ImageLoader.loadLocal(this, R.drawable.ic_upload_photo, mZizhi1Img);
				mZizhi1DelImg.setVisibility(View.GONE);
				break;
			case R.id.zizhi_2Img:
				imgUploadType = 2;
				if (TextUtils.isEmpty(indexFileId[1]))
					openPicture();
				else
					showPhoto(indexFileId[1]);
				break;
			case R.id.zizhi_2DelImg:
				indexFileId[1] = "";
				ImageLoader.loadLocal(this, R.drawable.ic_upload_photo, mZizhi2Img);
				mZizhi2Img.setBackgroundResource(R.drawable.ic_upload_photo);
				mZizhi2DelImg.setVisibility(View.GONE);
				break;
			case R.id.zizhi_3Img:
				imgUploadType = 3;
				if (TextUtils.isEmpty(indexFileId[2]))
					openPicture();
				else
					showPhoto(indexFileId[2]);
				break;
			case R.id.zizhi_3DelImg:
				indexFileId[2] = "";
				ImageLoader.loadLocal(this, R.drawable.ic_upload_photo, mZizhi3Img);
				mZizhi3DelImg.setVisibility(View.GONE);
				break;
			case R.id.zizhi_4Img:
				imgUploadType = 4;
				if (TextUtils.isEmpty(indexFileId[3]))
					openPicture();
				else
					showPhoto(indexFileId[3]);
				break;
			case R.id.zizhi_4DelImg:
				indexFileId[3] = "";
				ImageLoader.loadLocal(this, R.drawable.ic_upload_photo, mZizhi4Img);
				mZizhi4DelImg.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void doObtainElectricianFailure() {
		// With no record, every flag is zeroed, so the button starts greyed, and the certificate
		// upload section is shown instead of the read-only grid.
		mAuthData.setCardId(0);
		mAuthData.setName(0);
		mAuthData.setNegative(0);
		mAuthData.setElecId(0);
		mAuthData.setPostive(0);
		setSubmitBtnStatue(true);
		canEditElecCerti(true, null);
	}

	private void skipAuth() {
		// The cancel callback does nothing, so the dialog closes and the user stays here.
		XMessage.confirm(this, "是否跳过认证？", "取消", new XCallbackListener() {
			@Override
			protected void callback(Object... obj) {

			}
		}, "跳过", new XCallbackListener() {
			@Override
			protected void callback(Object... obj) {
				// The home screen replaces the whole task and receives the
				// "auth" value from the intent.
				if (type == ENTER_REGISTER) {
					Bundle bundle = new Bundle();
					bundle.putString("auth", work);
					ActivityUtils.getInstance().skipActivity(SocietyAuthActivity.this, SocityHomeActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
				} else {
					// Reached from the personal entry, skipping only closes this screen.
					ActivityUtils.getInstance().closeSelf(SocietyAuthActivity.this);
				}
			}
		});
	}

    /**
     * With true, the button becomes clickable and gets the active style only when all five flags
     * are 1; otherwise it is greyed and unclickable but keeps its visibility. For example, name,
     * ID and front set but back missing leaves Negative at 0, so the button is greyed. With false,
     * the container is hidden.
     */
    private void setSubmitBtnStatue(boolean isVisiable) {
		if (isVisiable) {
			if (mAuthData.getName() == 1&&mAuthData.getCardId() == 1&&
			    mAuthData.getPostive() == 1&&
                mAuthData.getNegative() == 1&&mAuthData.getElecId() ==1
                ) {
				mBtnL.setVisibility(View.VISIBLE);
				mBtnL.setClickable(true);
				mCommonBtn.setTextColor(Color.parseColor("#ffffff"));
				mCommonBtn.setBackgroundResource(R.drawable.draw02);
			} else {
				mBtnL.setClickable(false);
				mCommonBtn.setTextColor(Color.parseColor("#999999"));
				mCommonBtn.setBackgroundColor(Color.parseColor("#d7d7d7"));
			}
		} else {
			mBtnL.setVisibility(View.GONE);
		}
	}
	/** 提交审核 */
	@OnClick(R.id.btnL)
	void btnL() {
		// Checks run in a fixed order and stop at the first missing item with one toast: name, ID
		// number, front image, back image, then at least one certificate.
		String authName = mAuthName.getText().toString();
		if (TextUtils.isEmpty(authName)) {
			ToastUtils.showShortToast(SocietyAuthActivity.this, "请输入真实姓名");
		} else {
			String authId = mAuthId.getText().toString();
			// A "*" means the field still shows the masked number from setAuthData, so the stored
			// idCardID is sent instead. If the user edits digits but leaves any "*", the stored
			// number is still used.
			if (authId.contains("*")) {
                authId = idCardID;
            }
			if (TextUtils.isEmpty(authId)) {
				ToastUtils.showShortToast(SocietyAuthActivity.this, "请输入身份证号码");
			} else if (TextUtils.isEmpty(idCardFrontImg)) {
				ToastUtils.showShortToast(SocietyAuthActivity.this, "请上传身份证正面图片");
			} else if (TextUtils.isEmpty(idCardBackImg)) {
				ToastUtils.showShortToast(SocietyAuthActivity.this, "请上传身份证反面图片");
			} else if (!isUploadWorkerImgs()) {
				ToastUtils.showShortToast(SocietyAuthActivity.this, "请至少上传一张证件图片");
			}else {
				// index and indexFileId are sent as parallel arrays, including empty strings for
				// unused slots.
				mPresenter.doElectricianAuth(authName, authId, idCardFrontImg, idCardBackImg, index, indexFileId);
			}
		}
	}

	/**
	 * Returns true at the first non-empty slot; for example, {"", "", "f3", ""} returns true at i
	 * = 2.
	 */
	private boolean isUploadWorkerImgs() {
		boolean flag = false;
		for (int i=0; i < indexFileId.length; ++i) {
			if (!indexFileId[i].equals("")) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	@Override
	public void doObtainElectricianSuccess(ElectricanAuthtBean result) {
		// A null result and a null electrician record are handled exactly like
		// doObtainElectricianFailure.
		if (result == null || result.getElectricianInfo() == null) {
			mAuthData.setCardId(0);
			mAuthData.setName(0);
			mAuthData.setNegative(0);
			mAuthData.setElecId(0);
			mAuthData.setPostive(0);
			setSubmitBtnStatue(true);
			canEditElecCerti(true, null);
		} else {
			setAuthData(result.getElectricianInfo());
		}
	}

	/**
	 * true shows the upload section and hides the grid. false hides the section and fills a
	 * two-column grid with one PhotoInfo per certificate, each URL built by
	 * AppConfig.getImgUrl(fileId, false). With a null or empty list, the grid is shown but gets no
	 * new adapter.
	 */
	private void canEditElecCerti(boolean flag, List<CertificateImg> certificateImgs) {
		if (flag) {
			mElecCertiL.setVisibility(View.VISIBLE);
			mPhotoRv.setVisibility(View.GONE);
		} else {
			mElecCertiL.setVisibility(View.GONE);
			mPhotoRv.setVisibility(View.VISIBLE);
			//设置展示电工证图片
			if (certificateImgs != null && certificateImgs.size() != 0)  {
				GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
				mPhotoRv.setLayoutManager(mLayoutManager);
				ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
				for (int i = 0; i < certificateImgs.size(); i++) {
					PhotoInfo tPhotoInfo = new PhotoInfo();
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
		ToastUtils.showShortToast(SocietyAuthActivity.this, "上传成功，请耐心等待审核");
		// type为0时为注册完成的状态
		if (type == ENTER_REGISTER) {
			Bundle bundle = new Bundle();
			// After registration, the home screen opens in a cleared task with the "from" marker
			// and a zoom animation.
			bundle.putString("from", SocityHomeActivity.SOCIETY_LOGIN);
			ActivityUtils.getInstance().showActivityAnima(SocietyAuthActivity.this,
					SocityHomeActivity.class,
					Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle,
					R.anim.zoomin,
					R.anim.zoomout);
		} else { // 在我的界面点击实名认证过来的
			ActivityUtils.getInstance().closeSelf(SocietyAuthActivity.this);
		}
	}

	@Override
	public void agreeinvitationSuccess(BaseBean result) {

	}

	/** 初始化认证数据 */
	private void setAuthData(ElectricianBean electricianBean) {

		/**
		 * 显示审核状态
		 */
		authStatus = electricianBean.getAuthStatus();
        // The full number is kept before the field receives the masked form from
        // CommonUtils.formatCon, because btnL needs the unmasked value.
        idCardID = electricianBean.getIdCardNo();
		mAuthId.setText(CommonUtils.formatCon(electricianBean.getIdCardNo(), CommonUtils.ShowType.SHOW_PROCARD));
		mAuthName.setText(electricianBean.getUserName());
		// Moves the cursor to the end of the loaded text so editing continues after it.
		if (! TextUtils.isEmpty(mAuthId.getText().toString())) {
		    mAuthId.setSelection(mAuthId.getText().toString().length());
        }
        if (! TextUtils.isEmpty(mAuthName.getText().toString())) {
            mAuthName.setSelection(mAuthName.getText().toString().length());
        }

		// Server images are shown through uploadOrShowPhoto. Their delete icons appear only while
		// isAuthPass is false.
		if (!TextUtils.isEmpty(electricianBean.getIdCardFrontImg())) {
			idCardFrontImg = electricianBean.getIdCardFrontImg();
			uploadOrShowPhoto(mMShenfenzhengZhengmianImg, idCardFrontImg);
			if (!isAuthPass())
				mMShenfenzhengZhengmianDelImg.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(electricianBean.getIdCardBackImg())) {
			idCardBackImg = electricianBean.getIdCardBackImg();
			uploadOrShowPhoto(mMShenfenzhengFanmianImg, idCardBackImg);
			if (!isAuthPass())
				mMShenfenzhengFanmianDelImg.setVisibility(View.VISIBLE);
		}
		// Each certificate fills the slot matching its order number 1 to 4. Other order numbers
		// and empty file ids are ignored, and a later entry with the same order number overwrites
		// the earlier one.
		if (electricianBean.getCertificateImgs() != null && electricianBean.getCertificateImgs().size() > 0) {
			for (CertificateImg certificateImg : electricianBean.getCertificateImgs()) {
				if (certificateImg.getOrderNum() == 1) {
					if (!TextUtils.isEmpty(certificateImg.getFileId()))  {
						indexFileId[0] = certificateImg.getFileId();
						uploadOrShowPhoto(mZizhi1Img, indexFileId[0]);
						if (!isAuthPass()) 
							mZizhi1DelImg.setVisibility(View.VISIBLE);
					}
                    } else if (certificateImg.getOrderNum() == 2) {
                    if (!TextUtils.isEmpty(certificateImg.getFileId())){
						indexFileId[1] = certificateImg.getFileId();
						uploadOrShowPhoto(mZizhi2Img, indexFileId[1]);
						if (!isAuthPass()) 
							mZizhi2DelImg.setVisibility(View.VISIBLE);
					}
				} else if (certificateImg.getOrderNum() == 3) {
                    if (!TextUtils.isEmpty(certificateImg.getFileId())){
						indexFileId[2] = certificateImg.getFileId();
						uploadOrShowPhoto(mZizhi3Img, indexFileId[2]);
						if (!isAuthPass()) 
							mZizhi3DelImg.setVisibility(View.VISIBLE);
					}
				} else if (certificateImg.getOrderNum() == 4) {
					if (!TextUtils.isEmpty(certificateImg.getFileId())) {
						indexFileId[3] = certificateImg.getFileId();
						uploadOrShowPhoto(mZizhi4Img, indexFileId[3]);
						if (!isAuthPass()) 
							mZizhi4DelImg.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		// The flags are rebuilt from the loaded data. The ID flag uses idCardID rather than the
		// masked text in the field.
		if (!isAuthPass()) { //未经过认证，允许点击提交审核
			mBtnL.setVisibility(View.VISIBLE);
			mAuthName.setEnabled(true);
			mAuthId.setEnabled(true);
			if (!TextUtils.isEmpty(idCardID)) {
                 mAuthData.setCardId(1);
            } else {
                mAuthData.setCardId(0);
            }

            if (!TextUtils.isEmpty(mAuthName.getText().toString())) {
                mAuthData.setName(1);
             } else {
                mAuthData.setName(0);
            }

            if (!TextUtils.isEmpty(idCardFrontImg)) {
                mAuthData.setPostive(1);
            } else {
                mAuthData.setPostive(0);
            }

            if (!TextUtils.isEmpty(idCardBackImg)) {
                mAuthData.setNegative(1);
            } else {
                mAuthData.setNegative(0);
            }

            if (!TextUtils.isEmpty(indexFileId[0]) || !TextUtils.isEmpty(indexFileId[1])
                    || !TextUtils.isEmpty(indexFileId[2])) {
                mAuthData.setElecId(1);
            } else {
                mAuthData.setElecId(0);
            }

		} else { //实名认证通过，不可点击提交审核和实名信息更改
			// Once isAuthPass is true, both text fields are locked and every delete icon is
			// hidden; openPicture refuses for the same condition.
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

		/**
		 * 在实名未通过情况下，设置提交审核按钮外观
		 */
		String strName, strCertify;
		// Statuses 1 and 2 hide the button and show the read-only certificate grid. -1 and any
		// other value keep the upload section and the styled button.
		if (authStatus == 1) {
			setSubmitBtnStatue(false);
			strName = "身份证正反面";
			strCertify = "电工证书";
			canEditElecCerti(false, electricianBean.getCertificateImgs());
		} else if (authStatus == 2) {
			setSubmitBtnStatue(false);
			strName = "身份证正反面";
			strCertify = "电工证书";
			canEditElecCerti(false, electricianBean.getCertificateImgs());
		} else if (authStatus == -1){
			setSubmitBtnStatue(true);
			strName = "请上传身份证正反面";
			strCertify = "请上传电工证书";
			canEditElecCerti(true, null);
		} else {
			setSubmitBtnStatue(true);
			strName = "请上传身份证正反面";
			strCertify = "请上传电工证书";
			canEditElecCerti(true, null);
		}
		// The two labels above the photo sections change with the status chosen above.
		mAuthStatueTv.setText(strName);
		mAuthStatueElecTv.setText(strCertify);
	}

	private void uploadOrShowPhoto(ImageView img, String url) {
		// A stored file id becomes a URL with the flag true for the inline view. showPhoto uses
		// false for the zoomed view.
		url = AppConfig.getImgUrl(url, true);
		ImageLoader.load(this, url, img);
	}

	private void showPhoto(String url) {
		url = AppConfig.getImgUrl(url, false);
		ImageZoom.show(this, url);
	}

	/**
	 * True for every status except 0 and -1, so status 1 also locks the form.
	 */
	private boolean isAuthPass() {
		return authStatus != 0 && authStatus != -1;
	}

	/**
	 * Uploads the local file with the parameters "auth" and 1. On failure, a toast shows the
	 * message and the slot keeps its old value. type is captured when the call is made, so tapping
	 * another slot while the upload runs cannot redirect this result.
	 */
	private void uploadImg(final String url, final int type)
	{
		HttpFileHelper uploadHelper = new HttpFileHelper();
		uploadHelper.setUploadParamBean(new FileUploadParamBean(url, "auth", 1));
		uploadHelper.upload(this, new HttpFileHelper.Callback(){
			@Override
			public void onFailure(String message) {
				ToastUtils.showMomentToast(SocietyAuthActivity.this, SocietyAuthActivity.this, message);
			}

			@Override
			public void onSuccess(FileUploadBean result) {
				KLogUtils.d("upload success " + result.fileUrl + ", " + result.fileId);
				showImgUploadResult(url, result, type);
			}
		});
	}

	/**
	 * Stores the returned file id for the slot named by type, sets the matching flag and shows its
	 * delete icon. The view then loads the local path just uploaded, not a server URL.
	 */
	private void showImgUploadResult(String url, FileUploadBean result, int type)
	{
		ImageView showResultImg = null;
		switch (type)
		{
			case -1:
				showResultImg = mMShenfenzhengFanmianImg;
				idCardBackImg = result.getFileId();
				mAuthData.setNegative(1);
				mMShenfenzhengFanmianDelImg.setVisibility(View.VISIBLE);
				break;
			case 0:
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
		ImageLoader.load(this, url, showResultImg);
		com.evrevex.frame.lllibrary.widget.toast.ToastUtils.showLongToast(this, "上传成功");
		setSubmitBtnStatue(true);
	}

	/**
	 * Pickers open only while the status is 0 or -1. Otherwise tapping an empty slot does nothing.
	 */
	private void openPicture() {
		if (!isAuthPass())
			takeOrPick();
	}

  /*
     调用相机或系统相册，提交照片
     */
	private void takeOrPick() {
		// The pop-up reports the camera's output path through setPhotoFileName before the camera
		// returns. RESULT_TAKE_PICTURE then compresses that stored path.
		new TakePhotoPop(this, new PhotoFileListenetr() {
			@Override
			public void setPhotoFileName(String fileName) {
				SocietyAuthActivity.this.fileName = fileName;
			}
		}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// RESULT_LOAD_IMAGE returns a gallery pick. RESULT_TAKE_PICTURE follows a camera capture
			// and reuses fileName as set through setPhotoFileName.
			case UploadPop.RESULT_LOAD_IMAGE: //相册
				if (resultCode == Activity.RESULT_OK && null != data) {
					String imgPath = null;
					Uri selectedImage = data.getData();
					// A content URI is resolved through the MediaStore DATA column. If the query
					// throws, a toast is shown and imgPath stays null.
					if (selectedImage.toString().startsWith("content://")) {
						Cursor cursor = null;
						try {
							String[] filePathColumn = {MediaStore.Images.Media.DATA};
							cursor = this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
							if (cursor != null) {
								int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
								cursor.moveToFirst();
								imgPath = cursor.getString(columnIndex);
							}
						} catch (Exception e) {
							ToastUtils.showLongToast(this, "获取相册图片失败");
						} finally {
							if (cursor != null) {
								cursor.close();
							}
						}
					} else if (selectedImage.toString().startsWith("file:///")) {
						imgPath = selectedImage.toString().substring(7, selectedImage.toString().length());
					}
					// fileName may become null here. LubanCompress then does nothing because the
					// path is empty.
					this.fileName = imgPath;
					LubanCompress(fileName);
				}
				break;
			case UploadPop.RESULT_TAKE_PICTURE: //拍照
				if (resultCode == Activity.RESULT_OK) {
					LubanCompress(fileName);
				}
				break;
		}
	}

	/**
	 * Compression runs asynchronously. On success, the compressed file is uploaded, or the
	 * original if the new path is empty; on error, the original is uploaded. imgUploadType is read
	 * when the callback fires, not when compression starts.
	 */
	private void LubanCompress(final String path) {
		if (!TextUtils.isEmpty(path)) {
			Luban.with(this)
					.load(new File(path))
					.setCompressListener(new OnCompressListener() {
						@Override
						public void onStart() {

						}

						@Override
						public void onSuccess(File file) {
							String compresspath = file.getAbsolutePath();
							if (TextUtils.isEmpty(compresspath))
								uploadImg(path, imgUploadType);
							else
								uploadImg(compresspath, imgUploadType);
							// Sizes are logged in whole kilobytes by integer division; for
							// example, 250000 bytes logs as 244 k.
							String list = "原始的大小：" + (new File(path).length() / 1024 + " k");
							String listPath = "原始路径：" + path;
							String presslist = "压缩后大小：" + new File(compresspath).length() / 1024 + " k";
							String presslistPath = "压缩路径：" + compresspath + "\n";
							KLogUtils.d("鲁班压缩测试-> " + list + "   " + listPath + "\n" + presslist + "   " + presslistPath);
						}

						@Override
						public void onError(Throwable e) {
							uploadImg(path, imgUploadType);
						}
					}).launch();
		}
	}

}
