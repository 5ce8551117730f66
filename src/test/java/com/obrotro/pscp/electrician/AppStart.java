/*
 * Runs the app end to end as a program rather than as a check. It launches with screenshots going
 * to target/screens, settles, passes the first-run guide, logs in when app.user is given, and
 * prints the page the app stopped on.
 */
package com.obrotro.pscp.electrician;

import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.common.GuideActivity;

/**
 * README 的启动命令（mvn test -Dtest=AppStart ...）：替身服务器与应用一起启动，
 * 从启动页走到应用停下的页面，打印到达的每个页面，并把每屏截图写到 target/screens。
 * 给了 -Dapp.user 与 -Dapp.password 时在登录页登录，再走到该电工类型的首页。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() {
        AppDriver app = AppDriver.launch(new File("target/screens"));
        app.settle();
        if (app.current() instanceof GuideActivity) {
            app.skipGuide();
            app.settle();
        }
        String user = System.getProperty("app.user");
        // Login is attempted only when the app actually stopped on the login page; the password
        // defaults to empty.
        if (user != null && app.current() instanceof LoginActivity) {
            app.type(R.id.userName, user).type(R.id.userPsw, System.getProperty("app.password", ""));
            app.click(R.id.loginL);
            app.settle();
        }
        System.out.println("停在页面: " + app.current().getClass().getName());
    }
}
