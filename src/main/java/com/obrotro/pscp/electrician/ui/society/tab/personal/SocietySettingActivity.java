/*
 * Shows and edits the signed-in member's profile. Each time the screen resumes, the presenter
 * fetches the user info, and getUserInfohSuccess stores it in CConfigure, keeps it in a field,
 * fills in name, sex, phone, company and avatar, and chooses which company entry to show. An
 * avatar change runs from the photo popup or gallery, through onActivityResult, Luban compression
 * and the HttpFileHelper upload, to updateUserInfo with the new file id. Picking a sex calls
 * updateUserInfo with no id. Logout asks for confirmation, calls the presenter, and on either
 * outcome wipes local data and restarts at login.
 */
package com.obrotro.pscp.electrician.ui.society.tab.personal;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.FileUploadBean;
import com.obrotro.pscp.electrician.bean.MemberOutputBean;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.listener.PhotoFileListenetr;
import com.obrotro.pscp.electrician.net.HttpFileHelper;
import com.obrotro.pscp.electrician.net.upload.FileUploadParamBean;
import com.obrotro.pscp.electrician.pop.TakePhotoPop;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.account.ModifyPswActivity;
import com.obrotro.pscp.electrician.ui.society.tab.histroycompany.HistroyCompanyActivity;
import com.obrotro.pscp.electrician.ui.society.tab.owncompany.CompanyBindActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.widget.CircleImageView;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.UploadPop;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SocietySettingActivity extends MVPBaseActivity<BaseInfoPresenterImpl> implements BaseInfoContract.View {
    @Bind(R.id.headview)
    HeadCustomeView mHeadview;
    @Bind(R.id.personalIogo)
    CircleImageView personalIogo;
    @Bind(R.id.personalName)
    TextView personalName;
    @Bind(R.id.personalSex)
    TextView personalSex;
    @Bind(R.id.personalPhone)
    TextView personalPhone;
    @Bind(R.id.personalCompany)
    TextView personalCompany;
    @Bind(R.id.personalUseCompanyL)
    RelativeLayout personalUseCompanyL;
    @Bind(R.id.personalUseSexL)
    RelativeLayout personalUseSexL;
    @Bind(R.id.commonBtn)
    TextView commonBtn;
    @Bind(R.id.personalUserServicedRL)
    RelativeLayout mPersonalUserServicedRL;//服务中单位
    /**
     * Last profile received from the presenter, null until the first getUserInfohSuccess. It is
     * passed as the "data" parcel to the company screens, so opening one before then passes null.
     */
    private MemberOutputBean sMemberOutputBeanInfo = null;
    /**
     * Sex code chosen in the picker, 1 or 2. 0 means nothing has been picked yet, and
     * updateUserInfo then falls back to the stored code.
     */
    private int sex = 0;
    /**
     * Picker labels. The position of each label is what onOptionsSelect turns into a sex code.
     */
    private ArrayList<String> sexValue = new ArrayList<>();

    private OptionsPickerView optionsPickerView;

    @Override
    protected BaseInfoPresenterImpl getPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // BaseInfoContract.View callbacks below.
        return new BaseInfoPresenterImpl(this, mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_society_setting;
    }

    @Override
    public void initData() {
        commonBtn.setText(R.string.persnal_logout);
        mHeadview.setTitle(CommonUtils.obtainString(getResources(), R.string.title_personal));
        mHeadview.closeAct(this);

        sexValue.add("男");
        sexValue.add("女");
        optionsPickerView = new OptionsPickerView<String>(this);
        optionsPickerView.setPicker(sexValue);
        optionsPickerView.setTitle("选择性别");
        optionsPickerView.setCyclic(false);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String value = sexValue.get(options1);
                // Position to code: picking the second entry (options1 = 1) stores sex = 2 and
                // shows its label. The change is then saved at once, with no avatar id.
                if (options1 == 0) {
                    sex = 1;
                } else if (options1 == 1) {
                    sex = 2;
                }

                personalSex.setText("" + value);
                updateUserInfo(null);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume, not only on create, refreshes the screen after returning
        // from the company, password or other screens.
        mPresenter.getUserInfo();
    }

    @OnClick(R.id.personalUserLogoL)
    void personalUserLogoL() {
        takeOrPick();
    }

    /**
     * Path of the photo being changed. The popup callback sets it for the camera case and
     * onActivityResult sets it from a gallery result; it is then handed to compression.
     */
    private String fileName;

    private void takeOrPick() {
        new TakePhotoPop(SocietySettingActivity.this, new PhotoFileListenetr() {
            @Override
            public void setPhotoFileName(String result) {
                fileName = result;
            }
        }).show();
    }

    @OnClick(R.id.personalUserServicedRL)
    void histroyCompany() {
        // Both company screens receive the current profile under the key "data".
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", sMemberOutputBeanInfo);
        ActivityUtils.getInstance().showActivity(this, HistroyCompanyActivity.class, bundle);

    }

    @OnClick(R.id.personalUseCompanyL)
    void gotoUnbindCompany() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", sMemberOutputBeanInfo);
        ActivityUtils.getInstance().showActivity(this, CompanyBindActivity.class, bundle);
    }

    /**
     * 更换密码
     */
    @OnClick(R.id.personalUseModifyPswL)
    void personalUseModifyPswL() {
        ActivityUtils.getInstance().showActivityAnima(this, ModifyPswActivity.class, R.anim.zoomin, R.anim.zoomout);
    }


    @OnClick(R.id.btnL)
    void btnL() {
        // Logout happens only after the user confirms; the cancel button has no listener.
        XMessage.confirm(SocietySettingActivity.this, "请确认退出当前账号！", "取消", null, "退出", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
//退出登录
                mPresenter.dologout();
            }
        });
    }

    //修改用户信息（性别、头像）
    private void updateUserInfo(String id) {
        // This local variable shadows the field and reads CConfigure's stored info instead. With
        // nothing stored, no request is sent.
        MemberOutputBean sMemberOutputBeanInfo = CConfigure.getMemberOutputBeanInfo();
        if (sMemberOutputBeanInfo != null) {
            // The current sex field is always sent, so an avatar update also sends the last picked
            // code, or the stored code if none was picked.
            mPresenter.doModifyMember(id, sMemberOutputBeanInfo.memberInfo.getNickName(), sex != 0 ? sex : sMemberOutputBeanInfo.memberInfo.getSex(), sMemberOutputBeanInfo.memberInfo.getAge());
        }
    }

    //获取个人信息        如果是个人则展示服务中单位入口，如果是团队则展示单位信息
    @Override
    public void getUserInfohSuccess(MemberOutputBean result) {
        if (result != null) {
            // The result is saved first, and the visibility checks that follow read it back from
            // CConfigure rather than from result.
            CConfigure.saveMemberInfo(this, result);

            // Only electricians of type 2 see the own-company entry. Type 1, an unknown type, a
            // missing electricianInfo (type stays 0) and non-electricians all get the
            // serviced-company entry instead.
            if (CConfigure.getMemberOutputBeanInfo() != null && CConfigure.getMemberOutputBeanInfo().memberInfo != null && CConfigure.getMemberOutputBeanInfo().memberInfo.getIsElectrician() == 1) {
                int type = 0;
                if (CConfigure.getMemberOutputBeanInfo().electricianInfo != null) {
                    type = CConfigure.getMemberOutputBeanInfo().electricianInfo.getType();
                }
                switch (type) {
                    case 1:// 个人
                        personalUseCompanyL.setVisibility(View.GONE);
                        mPersonalUserServicedRL.setVisibility(View.VISIBLE);
                        break;
                    case 2://单位
                        personalUseCompanyL.setVisibility(View.VISIBLE);
                        mPersonalUserServicedRL.setVisibility(View.GONE);
                        break;
                    default:// 先默认为个人
                        personalUseCompanyL.setVisibility(View.GONE);
                        mPersonalUserServicedRL.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                personalUseCompanyL.setVisibility(View.GONE);
                mPersonalUserServicedRL.setVisibility(View.VISIBLE);
            }


            if (CConfigure.getMemberOutputBeanInfo().memberInfo != null && CConfigure.getMemberOutputBeanInfo().memberInfo.getIsElectrician() == 1 && CConfigure.getMemberOutputBeanInfo().electricianInfo != null) {//如果是电力工人
                // For other types this method never writes personalCompany, so it keeps whatever
                // text it already had.
                if (CConfigure.getMemberOutputBeanInfo().electricianInfo.getType() == 2) {//如果认证类型是单位则展示在职单位
                    if (result.electricianInfo != null) {
                        personalCompany.setText("" + result.electricianInfo.getCompanyName());
                    }
                }
            }
            sMemberOutputBeanInfo = result;

            if (sMemberOutputBeanInfo.getElectricianInfo() == null) {
                personalName.setText("");
            } else {
                personalName.setText(("" + sMemberOutputBeanInfo.getElectricianInfo().getUserName()));
            }

            // Example: an electrician of type 1 with authStatus 1 and stored sex 2 shows 未知, while
            // with authStatus 2 the same member shows 女. Non-electricians, members without
            // electricianInfo and any other type also show 未知.
            String sex = "未知";
            //如果是电力工人并且认证类型为个人===>>审核通过才显示性别
            if (CConfigure.getMemberOutputBeanInfo().memberInfo != null && CConfigure.getMemberOutputBeanInfo().memberInfo.getIsElectrician() == 1 && CConfigure.getMemberOutputBeanInfo().electricianInfo != null) {
                if (CConfigure.getMemberOutputBeanInfo().electricianInfo.getType() == 2) {
                    if (sMemberOutputBeanInfo.memberInfo.getSex() == 1) {
                        sex = "男";
                    } else if (sMemberOutputBeanInfo.memberInfo.getSex() == 2) {
                        sex = "女";
                    }
                } else if (CConfigure.getMemberOutputBeanInfo().electricianInfo.getType() == 1) {
                    if (CConfigure.getMemberOutputBeanInfo().electricianInfo.getAuthStatus() == 2) {//如果审核通过
                        if (sMemberOutputBeanInfo.memberInfo.getSex() == 1) {
                            sex = "男";
                        } else if (sMemberOutputBeanInfo.memberInfo.getSex() == 2) {
                            sex = "女";
                        }
                    } else {
                        sex = "未知";
                    }
                }
            }
            personalSex.setText("" + sex);
            // The mobile number goes through CommonUtils.formatCon with SHOW_PHONE before it is
            // displayed.
            personalPhone.setText(CommonUtils.formatCon("" + sMemberOutputBeanInfo.memberInfo.getMobile(), CommonUtils.ShowType.SHOW_PHONE));
            //设置图片
            Glide.with(this).load(AppConfig.getImgUrl(sMemberOutputBeanInfo.memberInfo.getTxImg(), false)).into(personalIogo);
        }
    }

    @Override
    public void dologoutSuccess() {
        // Local data is wiped and the saved login set to empty strings before login starts. The
        // new-task plus clear-task flags drop every activity in the task, so Back cannot return to
        // this screen.
        CConfigure.cleanLocalData(SocietySettingActivity.this);
        CConfigure.saveLoginfo(SocietySettingActivity.this, "", "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void dologoutFailure(String result) {
        // A failed logout request still signs the user out locally, after showing the error.
        ToastUtils.showShortToast(SocietySettingActivity.this, "退出异常:" + result);
        CConfigure.cleanLocalData(SocietySettingActivity.this);
        CConfigure.saveLoginfo(SocietySettingActivity.this, "", "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void doModifyMemberSuccess() {
        ToastUtils.showShortToast(this, "修改成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UploadPop.RESULT_LOAD_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                String picturePath = null;
                Uri selectedImage = data.getData();
                // A content Uri is resolved through the media store's DATA column. If the query
                // throws or returns no cursor, picturePath stays null and LubanCompress skips it.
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
            }
        } else if (requestCode == UploadPop.RESULT_TAKE_PICTURE) {
            // A camera result carries no path here, so this branch relies on fileName set earlier
            // by the popup callback.
            if (resultCode == RESULT_OK) {
                LubanCompress(fileName);
            }
        }

    }


    private void LubanCompress(final String url) {
        // A null or empty path does nothing, so a failed gallery lookup ends here with no upload.
        if (!TextUtils.isEmpty(url)) {
            //启动鲁班压缩
            Luban.with(this)
                    .load(new File(url))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            String compresspath = file.getAbsolutePath();
                            // The compressed file is uploaded, or the original path if Luban
                            // reports an empty path. A compression error also falls back to the
                            // original, in onError.
                            if (TextUtils.isEmpty(compresspath)) {
                                uploadImg(url);
                            } else {
                                uploadImg(compresspath);
                            }
                            //压缩对比
                            String mBitmapString_origin = "原始的大小：" + (new File(url).length() / 1024) + " k";
                            String mBitmapPath_origin = "原始路径：" + url;
                            String mBitmapString_compress = "压缩后大小：" + (new File(compresspath).length() / 1024) + " k";
                            String mBitmapPath_compress = "压缩路径：" + compresspath + "\n";
                            KLogUtils.d("鲁班压缩测试-> " + mBitmapString_origin + "   " + mBitmapPath_origin + "\n" + mBitmapString_compress + "   " + mBitmapPath_compress);
                        }

                        @Override
                        public void onError(Throwable e) {
                            uploadImg(url);
                        }
                    }).launch();
        }
    }

    private void uploadImg(final String url) {
        HttpFileHelper uploadHelper = new HttpFileHelper();
        // Each upload uses a new helper set up with the path and the fixed "auth" and 1
        // parameters.
        uploadHelper.setUploadParamBean(new FileUploadParamBean(url, "auth", 1));
        uploadHelper.upload(SocietySettingActivity.this, new HttpFileHelper.Callback() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.showMomentToast(SocietySettingActivity.this, SocietySettingActivity.this, msg);
            }

            @Override
            public void onSuccess(FileUploadBean files) {
                KLogUtils.d("upload success " + files.fileUrl + ", " + files.fileId);
                // The avatar view shows the local file at once. The server's file id then goes to
                // updateUserInfo, which sends it as the first argument of doModifyMember.
                Glide.with(SocietySettingActivity.this).load(url).into(personalIogo);

                KLogUtils.d("upload success " + files.fileUrl + ", " + files.fileId);
                updateUserInfo(files.fileId);
            }
        });
    }
}
