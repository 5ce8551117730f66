/*
 * Turns MessageBean items into item_message rows showing title, content and push time, plus a read
 * or unread icon. For two request categories it parses the message's ext JSON into a MessageExt
 * and shows two buttons that report a decision and the invitation id through IMessageListener.
 * Tapping an unread row's content area calls the OnItemClickListener, marks that item read in the
 * shared list and rebinds the row, which then loses its tap handler. Both listeners should be set
 * before rows are bound for the rows to react.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.MessageBean;
import com.obrotro.pscp.electrician.bean.MessageExt;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.net.JSONUtil;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, MessageAdapter.MessageViewHolder> {

    /**
     * Receives accept or reject decisions from the two action buttons; their handlers call it
     * directly when tapped.
     */
    private IMessageListener mIMessageListener;
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * The same list passed to super, kept so the tap handler can set isRead on the tapped item.
     */
    List<MessageBean> mDatas;

    public void setIMessageListener(IMessageListener iMessageListener) {
        this.mIMessageListener = iMessageListener;
    }


    public MessageAdapter(Context context, List<MessageBean> datas) {
        super(datas);
        this.context = context;
        mDatas = datas;

    }


    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected MessageViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    protected void convert(final MessageViewHolder helper, final MessageBean message) {

        if (message != null) {

            // Appending an empty string turns a null value into the text "null" instead of passing
            // null to setText.
            helper.mMessageTitle.setText(message.getTitle() + "");
            helper.mMessageContent.setText(message.getContent() + "");
            helper.mMessageTime.setText(message.getPushTime() + "");
            // An isRead of 1 means read; any other value, such as 0, shows the unread icon.
            // getIsRead must not return null here, since intValue is called on it.
            if (message.getIsRead().intValue() == 1) {
                helper.mMessageStatue.setBackgroundResource(R.drawable.ic_msg_normal);
            } else {
                helper.mMessageStatue.setBackgroundResource(R.drawable.ic_msg_unread);
            }

            // Invitation and unbind requests get accept/reject buttons while still pending
            if (message.getCategory().equals(Const.MESSAGE.ELECTRICIAN_INVITATION) || message.getCategory().equals(Const.MESSAGE.APPLY_ELECTRICIAN_UNBUND)) {

                if (!TextUtils.isEmpty(message.getExt())) {

                    final MessageExt ext = getExt(message.getExt());
                    // An actionType other than ACTIONTYPE_NONE hides the button row; with NONE
                    // both buttons are shown and rewired with this message's ext, replacing any
                    // handler from a recycled row.
                    if (!ext.getActionType().equals(Const.MESSAGE.ACTIONTYPE_NONE)) {
                        helper.mActionL.setVisibility(View.GONE);
                    } else {
                        helper.mActionL.setVisibility(View.VISIBLE);
                        helper.mLeftTv.setText("拒绝");
                        helper.mLeftTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The left button reports isAccept false and the right button
                                // true; both pass the invitation id and category captured for this
                                // item.
                                mIMessageListener.operation(false, ext.getInvitationId(), message.getCategory());
                            }
                        });

                        helper.mRightTv.setText("同意");
                        helper.mRightTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mIMessageListener.operation(true, ext.getInvitationId(), message.getCategory());
                            }
                        });
                    }

                } else {
                    // Without ext there is no invitation id to send, so no buttons are offered.
                    helper.mActionL.setVisibility(View.GONE);
                }


            } else {
                helper.mActionL.setVisibility(View.GONE);
            }


            // Read rows, and rows bound with no listener, get a null tap listener so a recycled
            // holder does not keep an earlier row's handler.
            if (mOnItemClickListener != null && message.getIsRead().intValue() != 1) {
                helper.mContentRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                        // Marking the item read and rebinding makes convert show the read icon and
                        // take the null-listener branch, so a second tap on this row does nothing.
                        mDatas.get(helper.getLayoutPosition()).setIsRead(1);
                        notifyItemChanged(helper.getLayoutPosition());

                    }
                });
            } else {
                helper.mContentRl.setOnClickListener(null);
            }

        }

    }

    /**
     * Parses the ext JSON through JSONUtil.toBean, passing a new MessageExt; convert uses whatever
     * object toBean returns.
     */
    private MessageExt getExt(String ext) {
        MessageExt messageExt = new MessageExt();
        JSONUtil<MessageExt> jsonUtil = new JSONUtil<>();
        messageExt = jsonUtil.toBean(ext, messageExt);
        return messageExt;
    }


    /**
     * Holds the row views; mActionL wraps both buttons and mContentRl is the tappable content
     * area.
     */
    public static class MessageViewHolder extends BaseViewHolder {

        @Bind(R.id.messageStatue)
        ImageView mMessageStatue;
        @Bind(R.id.messageTitle)
        TextView mMessageTitle;
        @Bind(R.id.messageContent)
        TextView mMessageContent;
        @Bind(R.id.messageTime)
        TextView mMessageTime;
        @Bind(R.id.left_tv)
        TextView mLeftTv;
        @Bind(R.id.view_line)
        View mViewLine;
        @Bind(R.id.right_tv)
        TextView mRightTv;
        @Bind(R.id.action_l)
        RelativeLayout mActionL;
        @Bind(R.id.content_click_rl)
        RelativeLayout mContentRl;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host to act on a request: isAccept is true from the right button and
     * false from the left, invid is the invitation id from ext, and category is the message's
     * category.
     */
    public interface IMessageListener {
        void operation(boolean isAccept, String invid, String category);
    }
}
