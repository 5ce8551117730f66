/*
 * Bottom sheet for picking a photo from the album or taking a new one, built on UploadPop with
 * this Activity passed as every context-like argument.
 */
package com.obrotro.pscp.electrician.pop;

import android.app.Activity;
import android.view.Gravity;

import com.obrotro.pscp.electrician.listener.PhotoFileListenetr;
import com.obrotro.pscp.electrician.listener.PoponDismissListener;
import com.obrotro.pscp.electrician.widget.UploadPop;

/**
 * 拍照/相册选择弹窗，从底部弹出。
 * 结果回到 Activity 的 onActivityResult：相册 UploadPop.RESULT_LOAD_IMAGE(1)，拍照 UploadPop.RESULT_TAKE_PICTURE(2)，
 * 拍照前先通过 PhotoFileListenetr 告知照片文件路径。
 */
public class TakePhotoPop extends UploadPop {

    private Activity aty;

    public TakePhotoPop(Activity aty, PhotoFileListenetr photoFileListenetr) {
        super(aty, aty, photoFileListenetr, aty.getWindowManager(), aty.getResources());
        this.aty = aty;
    }

    public void show() {
        showUi();
        // 点弹窗外关闭时也恢复界面亮度
        setOnDismissListener(new PoponDismissListener(aty));
        // Shown at the bottom edge of the decor view with no offset. The dismiss listener is
        // already in place, so every dismissal restores the alpha.
        showAtLocation(aty.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
