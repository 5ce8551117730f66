/*
 * Shows a list of bank cards in swipe-to-delete rows and reports taps on a row, or on its delete
 * button, through two optional listeners. BaseQuickAdapter asks createBaseViewHolder for a holder
 * built from item_bankcard. The holder's constructor binds the views, sizes the content area and
 * registers this adapter as the row's sliding listener, and convert then fills the holder from a
 * BankCardBean. Through onMenuIsOpen and onDownOrMove, the adapter remembers the one row whose
 * menu is open and closes it when the user touches a different row.
 */
package com.obrotro.pscp.electrician.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrevex.frame.lllibrary.http.ImageLoader;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.BankCardBean;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.listener.OnDeleteClickListener;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.CircleImageView;
import com.obrotro.pscp.electrician.widget.DeleteableView;

import java.util.List;

/**
 * 自定义Adapter
 */
public class BankCardAdapter extends BaseQuickAdapter<BankCardBean, BankCardAdapter.BankCardViewHolder> implements DeleteableView.IonSlidingButtonListener {
    /**
     * The row whose delete menu is open, or null. All holders share it because they all report to
     * this adapter.
     */
    private DeleteableView dView = null;
    /**
     * Used for inflating, image loading and resources. It must be an Activity, because the holder
     * constructor casts it to reach the WindowManager.
     */
    private Context context;
    /**
     * 定义成员变量
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 设置事件结果回掉
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Read in convert, so set it before rows are bound; rows bound while it is null get no
        // item click handler.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 定义成员变量
     */
    private OnDeleteClickListener mIDeleteBtnClickListener;

    /**
     * 设置删除结果回掉
     *
     * @param mIDeleteBtnClickListener
     */
    public void setmIDeleteBtnClickListener(OnDeleteClickListener mIDeleteBtnClickListener) {
        // Like the item listener, this is only attached to rows bound after it is set.
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
    }

    /**
     * The datas list becomes the base adapter's item list; context must be an Activity (see
     * BankCardViewHolder).
     */
    public BankCardAdapter(Context context, List<BankCardBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    protected BankCardViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layoutResId argument is ignored: every row uses item_bankcard. Its root must be a
        // DeleteableView, because the holder constructor casts itemView to that type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bankcard, parent, false);

        return new BankCardViewHolder(view,context);
    }

    @Override
    protected void convert(final BankCardViewHolder helper, BankCardBean item) {
        // A null item skips all binding for this row.
        if (item != null) {
            helper.bankLogo.setBorderColorResource(android.R.color.white);
            helper.bankLogo.setBorderWidth(2);
            // When an icon name is present, the card image is loaded from the URL that AppConfig
            // builds with flag false. Otherwise the local draw_bank_02 drawable is set as the
            // image's background.
            if(!TextUtils.isEmpty(item.getIcon())){
                ImageLoader.load(context, AppConfig.getImgUrl(item.getIcon(),false), helper.imgCard);
            }else{
                CommonUtils.loadBackground(helper.imgCard,context.getResources().getDrawable(R.drawable.draw_bank_02));
            }
            // The account is shown through formatCon in SHOW_CARD mode rather than as the raw
            // string.
            helper.bankCardNo.setText(CommonUtils.formatCon(item.getAccount(), CommonUtils.ShowType.SHOW_CARD));
            if (mIDeleteBtnClickListener != null) {
                helper.deleteL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read when the click happens, not when the row is
                        // bound, so the position reported is the row's current place in the
                        // layout.
                        mIDeleteBtnClickListener.onDeleteBtnCilck(v, helper.getLayoutPosition());
                    }
                });
            }
            if (onItemClickListener != null) {
                helper.itemL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, helper.getLayoutPosition());
                    }
                });
            }
        }
    }

    /**
     * A row calls this when its menu opens. The view is cast to DeleteableView and remembered, so
     * a later touch on another row can close it.
     */
    @Override
    public void onMenuIsOpen(View view) {
        dView = (DeleteableView) view;
    }

    /**
     * When a touch goes down or moves on some row while a different row's menu is open, that menu
     * is closed and forgotten. Touching the open row itself leaves it open. For example, if row A
     * is open and the user touches row B, A closes and dView becomes null.
     */
    @Override
    public void onDownOrMove(DeleteableView deleteableView) {
        if (dView != null && dView != deleteableView) {
            dView.closeMenu();
            dView = null;
        }
    }


    /**
     * An inner, non-static class, because the constructor registers the enclosing adapter
     * (BankCardAdapter.this) as the sliding listener.
     */
    public class BankCardViewHolder extends BaseViewHolder {

        @Bind(R.id.deleteT)
        TextView deleteT;
        @Bind(R.id.deleteL)
        RelativeLayout deleteL;
        @Bind(R.id.itemL)
        LinearLayout itemL;

        /**
         * 标准布局
         */
        @Bind(R.id.bankCardL)
        RelativeLayout bankCardL;
        @Bind(R.id.bankCardInfoL)
        RelativeLayout bankCardInfoL;
        @Bind(R.id.bankLogo)
        CircleImageView bankLogo;
        @Bind(R.id.bankName)
        TextView bankName;
        @Bind(R.id.bankCardType)
        TextView bankCardType;
        @Bind(R.id.bankCardNo)
        TextView bankCardNo;
        @Bind(R.id.imgCard)
        ImageView imgCard;

        public BankCardViewHolder(View itemView, Context context) {
            super(itemView);
            // The cast fails unless the context passed to the adapter is an Activity.
            WindowManager wm = ((Activity)context).getWindowManager();
            // Must run before itemL and deleteT are used below; until it does, those fields are
            // null.
            ButterKnife.bind(this, itemView);
            // 内容区域宽度设为屏幕宽度，删除按钮在滑动后露出
            RelativeLayout.LayoutParams tp = (RelativeLayout.LayoutParams)itemL.getLayoutParams();
            // The content area gets the display's full width in pixels. On a display 1080 pixels
            // wide, for example, itemL becomes 1080 wide, so the delete area starts past the right
            // edge.
            tp.width = wm.getDefaultDisplay().getWidth();

            ((DeleteableView) itemView).setSlidingButtonListener(BankCardAdapter.this);

            // Centers the delete label inside its parent.
            RelativeLayout.LayoutParams lp01 = (RelativeLayout.LayoutParams) deleteT.getLayoutParams();
            lp01.addRule(RelativeLayout.CENTER_IN_PARENT);
            deleteT.setLayoutParams(lp01);
        }
    }

}
