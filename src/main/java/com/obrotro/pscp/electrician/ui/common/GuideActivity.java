/*
 * Guide screen that pages through three solid-colour drawables in a ViewFlow with a circle
 * indicator. It leaves for LoginActivity when a GUIDE_SKIP message arrives on the EventBus. The
 * adapter is given the activity's eventBus along with the pages, and this activity's onEvent
 * subscriber listens on that bus. The back key closes the screen.
 */
package com.obrotro.pscp.electrician.ui.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.adapter.GuideAdapter;
import com.obrotro.pscp.electrician.base.BaseActivity;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.guideViewFlow)
    ViewFlow guideViewFlow;
    @Bind(R.id.guideIndicator)
    CircleFlowIndicator guideIndicator;

    private GuideAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // 无title  全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_guide);
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
    }


    @Override
    public void initContent() {
        // Three pages, built from the platform's holo colour resources loaded as drawables; the
        // final flag makes the list readable inside the switch listener.
        final List<Drawable> datas = new ArrayList<>();
        datas.add(resources.getDrawable(android.R.color.holo_green_dark));
        datas.add(resources.getDrawable(android.R.color.holo_orange_dark));
        datas.add(resources.getDrawable(android.R.color.holo_red_dark));

        adapter = new GuideAdapter(this, eventBus, datas);
        guideViewFlow.setAdapter(adapter);
        guideViewFlow.setSelection(0);
        // The indicator is linked after the adapter is set, so it draws one dot per page, three
        // here.
        guideViewFlow.setFlowIndicator(guideIndicator);
        guideViewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int i) {
                if (i == datas.size() - 1) {
                }
            }
        });
    }

    /**
     * In greenrobot EventBus, priority 80 decides delivery order among subscribers on the same
     * thread mode. MAIN delivery lets skipActivity start the next activity on the UI thread.
     */
    @Subscribe(priority = 80, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.getType()) {
            case GUIDE_SKIP:
                ActivityUtils.getInstance().skipActivity(this, LoginActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press closes this screen, and the event is still passed to super, so the
        // default handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityUtils.getInstance().closeSelf(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
