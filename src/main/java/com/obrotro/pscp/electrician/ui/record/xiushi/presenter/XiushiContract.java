/*
 * Declares the two sides of this screen's MVP pair: Presenter methods start list, detail, save and
 * remove requests, and each has a View callback that receives the parsed result when that request
 * succeeds.
 */
package com.obrotro.pscp.electrician.ui.record.xiushi.presenter;

import com.evrevex.frame.lllibrary.ui.presenter.BasePresenter;
import com.evrevex.frame.lllibrary.ui.view.BaseView;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.AttachementList;
import com.obrotro.pscp.electrician.bean.XuishiListBean;
import com.obrotro.pscp.electrician.ui.record.xiushi.model.XiushiDetail;

import java.util.List;

public interface XiushiContract {
    interface Presenter extends BasePresenter<XiushiContract.View> {
        void repairtestlist(String orderId, int offset, String projectId, String roomId);
        void repairtestdetails(int id);


        /**
         * The eleven arguments are passed in this order into the save request body, so callers
         * must keep the order exactly, since most are plain strings.
         */
        void repairtestsave(String deviceName, String workContent, String workDate, String leadingOfficial,
                            String orderId, String companyName, String contactNumber,
                            String receiver, String roomId, String remark, List<AttachementList> fileList);

        void repairtestremove(int id);

    }

    interface View extends BaseView {
        void repairtestlistSuccess(XuishiListBean xuishiListBean);

        void repairtestdetailsSuccess(XiushiDetail xiushiDetail);
        void repairtestsaveSuccess(BaseBean baseBean);
        void repairtestremoveSuccess(BaseBean baseBean);
    }
}
