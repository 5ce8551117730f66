// 替身：代替 com.scwang.smartrefresh.layout.SmartRefreshLayout（下拉刷新、上拉加载容器）。
// 一个 FrameLayout，包住布局里的内容控件：在内容顶端下拉或在底端上拉超过一段距离即触发对应监听，
// 进行中在顶部/底部显示一行提示，直到页面调用 finishRefresh / finishLoadmore。
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mTriggerDistance;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableLoadmoreWhenContentNotFull = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private TextView mHeaderTip;
    private TextView mFooterTip;
    private float mDownY;
    /** 1：正在下拉，-1：正在上拉，0：没有拖动 */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = dp(60);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderTip = makeTip(Gravity.TOP);
        mFooterTip = makeTip(Gravity.BOTTOM);
    }

    private TextView makeTip(int gravity) {
        TextView tip = new TextView(getContext());
        tip.setGravity(Gravity.CENTER);
        tip.setPadding(0, dp(10), 0, dp(10));
        tip.setTextColor(Color.DKGRAY);
        tip.setBackgroundColor(0xFFEEEEEE);
        tip.setVisibility(GONE);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return tip;
    }

    /** 内容控件：布局里写在本容器内的第一个子控件 */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderTip && child != mFooterTip) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = getContent();
        return mEnableRefresh && !mRefreshing && !mLoading
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getContent();
        if (!mEnableLoadmore || mNoMoreData || mRefreshing || mLoading || content == null
                || content.canScrollVertically(1)) {
            return false;
        }
        // 内容不满一屏（上下都滚不动）时，按设置决定能否上拉加载
        return mEnableLoadmoreWhenContentNotFull || content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mDragDirection = 1;
                } else if (dy < -mTouchSlop && canPullUp()) {
                    mDragDirection = -1;
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragDirection == 0) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                showPullTip(dy);
                break;
            case MotionEvent.ACTION_UP:
                if (mDragDirection > 0 && dy >= mTriggerDistance) {
                    startRefresh();
                } else if (mDragDirection < 0 && -dy >= mTriggerDistance) {
                    startLoadmore();
                } else {
                    updateTips();
                }
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                updateTips();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The content never moves while the user drags here; only this text tip appears. The library
     * slides the content together with its header or footer.
     */
    private void showPullTip(float dy) {
        if (mDragDirection > 0) {
            mHeaderTip.setText(dy >= mTriggerDistance ? "释放立即刷新" : "下拉可以刷新");
            mHeaderTip.setVisibility(VISIBLE);
        } else {
            mFooterTip.setText(-dy >= mTriggerDistance ? "释放立即加载" : "上拉加载更多");
            mFooterTip.setVisibility(VISIBLE);
        }
    }

    private void updateTips() {
        if (mHeaderTip == null) {
            return;
        }
        mHeaderTip.setText("正在刷新...");
        mHeaderTip.setVisibility(mRefreshing ? VISIBLE : GONE);
        mFooterTip.setText("正在加载...");
        mFooterTip.setVisibility(mLoading ? VISIBLE : GONE);
    }

    private void startRefresh() {
        mRefreshing = true;
        updateTips();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        updateTips();
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    /**
     * 在主线程的下一轮消息里开始刷新，所以调用之后才设的监听也会收到。
     */
    @Override
    public boolean autoRefresh() {
        // No header animation or delay comes before the listener here: the tip shows at once and
        // onRefresh runs on the next main-thread message. The library first animates its header
        // open.
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        updateTips();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (!mEnableLoadmore || mNoMoreData || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        updateTips();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadmoreListener != null) {
                    mLoadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The tip is hidden immediately here, whereas the library closes its header with an
        // animation.
        mRefreshing = false;
        updateTips();
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        mLoading = false;
        updateTips();
        return this;
    }

    @Override
    public RefreshLayout finishLoadmoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        updateTips();
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
