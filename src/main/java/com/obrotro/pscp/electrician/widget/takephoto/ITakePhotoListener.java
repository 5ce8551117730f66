package com.obrotro.pscp.electrician.widget.takephoto;

import com.jph.takephoto.model.TResult;

/**
 * Receives the outcome of a capture or file pick: success, failure with a message, or cancel.
 */
public interface ITakePhotoListener {


    /***
     * 拍照,文件选择成功回调
     * @param result TResult
     */
    public void takePhotoSuccess(TResult result);


    /***
     * 拍照,文件选择失败回调
     * @param result TResult
     * @param msg    失败信息
     */
    public void takePhotoFail(TResult result, String msg);


    /***
     * 取消操作回调
     */
    public void takePhotoCancel();

}
