package com.obrotro.pscp.electrician.worker;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;

@RunWith(RobolectricTestRunner.class)
public class WorkerHomeTest {

    static AppDriver login(String phone) {
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, phone).type(R.id.userPsw, "123456");
        app.click(R.id.loginL);
        app.current(WorkHomeActivity.class);
        app.settle();
        return app;
    }

    @Test
    public void workerReachesHome() {
        AppDriver app = login("13800000003");
        assertTrue(app.current() instanceof WorkHomeActivity);
    }
}
