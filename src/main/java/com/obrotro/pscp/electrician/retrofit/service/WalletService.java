package com.obrotro.pscp.electrician.retrofit.service;

import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.BankCardOutputBean;
import com.obrotro.pscp.electrician.bean.BankOutputBean;
import com.obrotro.pscp.electrician.bean.WalletBooksOutputBean;
import com.obrotro.pscp.electrician.bean.WalletDetailOutputBean;
import com.obrotro.pscp.electrician.bean.WalletOutputBean;
import com.obrotro.pscp.electrician.bean.WithdrawalOutputBean;
import com.obrotro.pscp.electrician.bean.requestbody.BankCardAddRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.BankCardDelRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.BaseParamRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.WalletAckWithdrawRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.WalletDetailRequestBody;
import com.obrotro.pscp.electrician.bean.requestbody.WalletListRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述: （钱包接口）
 */
public interface WalletService {
    //钱包首页
    @POST("/wallet/home")
    Call<WalletOutputBean> doObtainWalletHome(@Body BaseParamRequestBody baseParamRequestBody);
    //获取流水详情
    @POST("/wallet/detail")
    Call<WalletDetailOutputBean> doObtainWalletDetail(@Body WalletDetailRequestBody walletDetailRequestBody);
    //流水分页获取
    @POST("/wallet/daybook")
    Call<WalletBooksOutputBean> doObtainWalletBooks(@Body WalletListRequestBody walletListRequestBody);
    //获取银行卡列表
    @POST("/wallet/mybankcards")
    Call<BankCardOutputBean> doObtainCards(@Body BaseParamRequestBody baseParamRequestBody);
    //预提款
    @POST("/wallet/prewithdrawals")
    Call<WithdrawalOutputBean> doPrewithdrawals(@Body BaseParamRequestBody baseParamRequestBody);
    //提款确认
    @POST("/wallet/ackwithdrawals")
    Call<BaseBean> doAckwithdraws(@Body WalletAckWithdrawRequestBody withdrawRequestBody);
    //获取银行列表
    @POST("/wallet/getbanks")
    Call<BankOutputBean> doObtainBanks(@Body BaseParamRequestBody baseParamRequestBody);
    //添加银行卡
    @POST("/wallet/addbankcard")
    Call<BaseBean> doAddBankCards(@Body BankCardAddRequestBody bankCardAddRequestBody);
    //删除银行卡
    @POST("/wallet/delbankcard")
    Call<BaseBean> doDelBankCards(@Body BankCardDelRequestBody bankCardDelRequestBody);
}
