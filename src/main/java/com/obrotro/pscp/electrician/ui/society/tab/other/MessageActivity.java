/*
 * Message center screen. It shows the user's messages in a paged list with pull-to-refresh and
 * load-more, and lets the user clear all messages, mark one as read, accept or reject an
 * electrician invitation, and agree to or refuse an unbind request. Requests go through
 * MessagePresenterImpl, which reports back through the MessageContract.View methods here. Every
 * reload goes through getListData, which stores loadtype and offset, empties the adapter on a
 * refresh and asks the presenter for a page. messageListSuccess then appends that page and ends
 * the refresh or load-more animation.
 */
package com.obrotro.pscp.electrician.ui.society.tab.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.evrevex.frame.lllibrary.widget.recyclerview.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrotro.pscp.electrician.MVP_base.MVPBaseActivity;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.MessageAdapter;
import com.obrotro.pscp.electrician.base.BaseBean;
import com.obrotro.pscp.electrician.bean.MessageBean;
import com.obrotro.pscp.electrician.bean.MessageOutputBean;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.common.presenter.MessageContract;
import com.obrotro.pscp.electrician.ui.common.presenter.MessagePresenterImpl;
import com.obrotro.pscp.electrician.ui.society.tab.invite.InvitationSubmitActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.widget.HeadCustomeView;
import com.obrotro.pscp.electrician.widget.message.XMessage;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
* @Description:    消息列表
*/

public class MessageActivity extends MVPBaseActivity<MessagePresenterImpl> implements MessageContract.View, MessageAdapter.IMessageListener {


    /**
     * loadtype takes one of these two values; getListData uses it to decide whether to empty the
     * adapter, and messageListSuccess uses it to decide which animation to finish.
     */
    private static final int REFRESH = 1;//刷新
    private static final int LOADMORE = 2;//加载更多
    @Bind(R.id.headview)
    HeadCustomeView mHeadCustomeView;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private List<MessageBean> mMessageBeanList;
    private MessageAdapter mMessageAdapter;


    //当前刷新状态、偏移量
    private int loadtype = REFRESH;
    /**
     * Start of the next page; it is set from result.nextOffset after each non-empty page and
     * passed on by onListLoadMore.
     */
    private int offset = 0;

    //请求参数
    private String type = "message";
    /**
     * Remembers which answer was last sent for an unbind request, so that confirmunbindSuccess can
     * tell whether to log out (agree) or just reload (reject).
     */
    private String unbindType = Const.MESSAGE.ACTIONTYPE_REJECT;//判断是同意or拒绝解绑
    @Override
    protected MessagePresenterImpl getPresenter() {
        return new MessagePresenterImpl(this,mApiService);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_headview;
    }

    @Override
    public void initData() {
        mHeadCustomeView.setTitle("消息中心");
        mHeadCustomeView.closeAct(this);
        // The right-hand text asks for confirmation first; only the confirm button's callback
        // calls clearall, and the cancel button has no listener.
        mHeadCustomeView.setRightTextViewClick("清空",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XMessage.confirm(MessageActivity.this, "是否清空消息？", "取消", null, "确认", new XCallbackListener() {
                    @Override
                    
                    protected void callback(Object... obj) {
                        mPresenter.clearall();
                    }
                });
            }
        });
        initRv();
    }

    /**
     * 消息列表成功
     */
    @Override
    public void messageListSuccess(MessageOutputBean result) {
        // A null result or a total count of zero counts as empty: a refresh is ended with its
        // no-more flag reset, and the empty layout is attached under the header view.
        if(result==null||result.getTotalCount()==0){
            if(loadtype == REFRESH) {
                mRefreshLayout.resetNoMoreData();//重置加载更多
                mRefreshLayout.finishRefresh();
            }

            mMessageAdapter.setEmptyView(R.layout.layout_common_empty,mHeadCustomeView);
        }else{

            // Rows are appended rather than replaced, because getListData has already emptied the
            // adapter for a refresh; e.g. if the first page returns nextOffset 20, the next
            // load-more asks for offset 20 and adds its rows after the first page.
            mMessageBeanList = result.messages;
            mMessageAdapter.addData(mMessageBeanList);//添加数据

            offset = result.nextOffset;
            if(loadtype == REFRESH) {
                // Resetting the no-more-data flag on a refresh lets load-more work again after an
                // earlier page reported no more data.
                mRefreshLayout.resetNoMoreData();//重置加载更多
                mRefreshLayout.finishRefresh();
            } else {
                // When hasNext is false, load-more events stop until a later refresh resets the
                // flag.
                if (!result.getHasNext()) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    mRefreshLayout.finishLoadmore();
                }
            }
        }

    }



    @Override
    public void setreadSuccess() {
        // After a message is marked read, a GET_PERSPNAL_INFO event is posted on the shared event
        // bus for any subscriber that shows personal info.
        eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.GET_PERSPNAL_INFO));
    }

    /**
     * 清空消息成功
     */
    @Override
    public void clearallSuccess() {
        // The list reloads from offset 0 only after the confirmation message's callback runs.
        XMessage.msg(this, "已清空消息", new XCallbackListener() {
            @Override
            
            protected void callback(Object... obj) {
                getListData(REFRESH,0);
            }

        });
    }


    /**
     * 拒绝成功
     * @param result
     */
    @Override
    public void rejectinvitationSuccess(BaseBean result) {
        XMessage.msg(this, "操作成功", new XCallbackListener() {
            @Override
            
            protected void callback(Object... obj) {
                getListData(REFRESH,0);
            }

        });
    }

    @Override
    public void rejectinvitationFailure(String message, int code) {
        // Appending "" turns a null message into the text "null" rather than passing null; after a
        // failure the list is still reloaded.
        XMessage.msg(this, message+"", new XCallbackListener() {
            @Override
            
            protected void callback(Object... obj) {
                getListData(REFRESH,0);
            }

        });
    }

    /**
     * 确认解绑
     */


    @Override
    public void confirmunbindSuccess(BaseBean result) {
        XMessage.msg(this, "操作成功", new XCallbackListener() {
            @Override
            
            protected void callback(Object... obj) {
                // Agreeing to an unbind clears local data and the stored login, then starts
                // LoginActivity in a new task with the old task cleared, so back cannot return
                // here. A rejection only reloads the list.
                if(unbindType.equals(Const.MESSAGE.ACTIONTYPE_AGREE)){
                    CConfigure.cleanLocalData(MessageActivity.this);
                    CConfigure.saveLoginfo(MessageActivity.this,"","");
                    Intent intent = new Intent(MessageActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    getListData(REFRESH,0);
                }

            }
        });
    }
    
    
    @Override
    public void confirmunbindFailure(String errorMsg,int code) {
        XMessage.msg(this,errorMsg+"" , new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                getListData(REFRESH,0);
            }

        });
    }


    /**
     * 消息列表操作
    */
    @Override
    public void operation(boolean agreeOrRefused,String invitationId,String type) {
        // agreeOrRefused true means accept: an invitation opens InvitationSubmitActivity with the
        // id under the key "data", and an unbind request is confirmed right away. False means
        // refuse.
        if(agreeOrRefused){
            if(type.equals(Const.MESSAGE.ELECTRICIAN_INVITATION)){
                Bundle bundle = new Bundle();
                bundle.putString("data", invitationId);
                ActivityUtils.getInstance().showActivity(this, InvitationSubmitActivity.class, bundle);
            }else if(type.equals(Const.MESSAGE.APPLY_ELECTRICIAN_UNBUND)){
                mPresenter.confirmunbind(invitationId,Const.MESSAGE.ACTIONTYPE_AGREE);
                // unbindType is assigned right after the request is sent; confirmunbindSuccess
                // reads it when the result arrives.
                unbindType = Const.MESSAGE.ACTIONTYPE_AGREE;
            }
        }else{
            // A refusal with an empty id sends nothing and leaves the list unchanged.
            if(!TextUtils.isEmpty(invitationId)){
                if(type.equals(Const.MESSAGE.APPLY_ELECTRICIAN_UNBUND)){
                    mPresenter.confirmunbind(invitationId,Const.MESSAGE.ACTIONTYPE_REJECT);
                    unbindType = Const.MESSAGE.ACTIONTYPE_REJECT;
                }else if(type.equals(Const.MESSAGE.ELECTRICIAN_INVITATION)){
                    mPresenter.rejectinvitation(invitationId);
                }

            }

        }
    }

    /**
     * 初始化列表
     */
    public void initRv() {
        // Draws a divider between the rows of the vertical list.
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setVerticalScrollBarEnabled(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);//内容不满一页不加载更多
        mRefreshLayout.setEnableRefresh(true);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onListRefresh();
            }


        });

        //上拉加载
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                onListLoadMore();
            }
        });
        //装载
        mMessageBeanList = new ArrayList<>();
        // The adapter is built over the new empty list; pages are added to it later through
        // addData.
        mMessageAdapter = new MessageAdapter(this,mMessageBeanList);
        mRecyclerView.setAdapter(mMessageAdapter);
        mMessageAdapter.setIMessageListener(this);
        mMessageAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only an unread message (isRead other than 1) triggers a setread request; tapping
                // a message that is already read does nothing.
                if(mMessageAdapter!=null&&mMessageAdapter.getData() !=null && mMessageAdapter.getData().get(position) !=null && mMessageAdapter.getData().get(position).getIsRead() !=1){
                        setMessageRead(mMessageAdapter.getData().get(position));
                }
            }
        });
        if (mMessageBeanList == null) {
            mMessageAdapter.setEmptyView(R.layout.layout_common_empty,mHeadCustomeView);
        }
    }


    /**
     * 标记为已读消息
     * @param messageBean
     */
    private void setMessageRead(MessageBean messageBean) {
        mPresenter.setread(messageBean.getId());

    }

    /**
     * 设置刷新状态
     * @param loadtype
     * @param offset
     */
    private void setParam(int loadtype ,int offset) {
        this.loadtype = loadtype;
        this.offset=offset;
    }





    @Override
    public void onResume() {
        super.onResume();
        // Reloads from offset 0 on every resume, so the list is up to date after returning from
        // InvitationSubmitActivity or another screen.
        getListData(REFRESH,0);
    }


    /**
     * 获取列表数据
     *
     */
    public void onListRefresh() {
        getListData(REFRESH,0);
    }

    /**
     * 加载更多
     */
    public void onListLoadMore() {
        getListData(LOADMORE, offset);
    }


    /**
     * 根据刷新状态获取列表数据
     */
    private void getListData(int loadtype, int offset) {
        // loadtype must be stored before the request is sent, because messageListSuccess reads it
        // to handle the page that comes back.
        this.loadtype = loadtype;
        this.offset = offset;
        setParam(loadtype,offset);
        if(loadtype == REFRESH && mMessageAdapter!=null ) {
            // Emptying the adapter before a refresh makes the new first page replace the old rows
            // instead of repeating them.
            mMessageAdapter.removeAll();
        }

        // type is always "message"; only the offset changes from one page to the next.
        mPresenter.messageList(type,offset);
    }
}
