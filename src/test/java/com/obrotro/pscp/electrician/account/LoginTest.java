package com.obrotro.pscp.electrician.account;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void logsInSocietyElectrician() {
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, "13800000001").type(R.id.userPsw, "123456").click(R.id.loginL);
        app.current(SocityHomeActivity.class);
        app.settle();
        System.out.println("reached " + app.reached());
    }
}
