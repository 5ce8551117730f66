/*
 * Drives the whole app inside Robolectric much as a user would. It resets the server through its
 * /stub paths and opens the manifest's launcher page, then keeps its own stack of
 * ActivityControllers in step with the pages the app starts and finishes. Every interaction
 * (click, tap, back) ends in step(), which runs the main looper, moves its clock and gives
 * background threads a moment. step() then calls follow() to open newly started pages and tear
 * down finished ones. open() and keptInstance() imitate manifest launch modes and task clearing,
 * and every page reached is recorded and can be screenshotted. launch() closes the previous
 * driver, so only one is live at a time.
 */
package com.obrotro.pscp.electrician;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.ui.common.GuideActivity;

import org.taptwo.android.widget.ViewFlow;

import server.StandInServer;

/**
 * 测试与启动命令共用的驱动：启动替身服务器，从清单的启动页打开应用，
 * 推动主线程消息与时钟，跟随应用打开、关闭的每个页面（Robolectric 作宿主）。
 */
public class AppDriver {
    /**
     * The driver from the previous launch() in this sandbox; it is static so the next launch() can
     * close its pages first.
     */
    private static AppDriver last;
    /**
     * Controllers of the open pages in opening order; the last entry is the foreground page that
     * current() returns.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Every page class opened or brought back to the front, in order and with repeats, for callers
     * of reached().
     */
    private final List<Class<?>> reached = new ArrayList<>();
    /**
     * Screenshot folder, or null when screenshots are off; shotCount numbers the files so they
     * sort in the order the pages appeared.
     */
    private File shots;
    private int shotCount;

    /** 启动替身服务器并重置其数据，再从启动图标打开应用。 */
    public static AppDriver launch() {
        return launch(null);
    }

    /** 同上，并把到达的每个页面截图（PNG）写到 shotsDir。 */
    public static AppDriver launch(File shotsDir) {
        StandInServer.start();
        // The reset runs before the first page opens, so each launch starts against the server's
        // reset data.
        stub("POST", "/stub/reset");
        // 同一沙箱里上一个测试留下的页面先关掉（EventBus 等静态状态会带到下一个测试）
        if (last != null) {
            last.close();
        }
        releaseClickDebounce();
        AppDriver app = new AppDriver();
        last = app;
        if (shotsDir != null) {
            shotsDir.mkdirs();
            app.shots = shotsDir;
        }
        // relaunch() clears the task, so whatever this new driver holds, it starts from a single
        // launcher page.
        return app.relaunch();
    }

    /**
     * ButterKnife 的点击防抖用一个静态开关，点击后 post 一个任务把它打开；Robolectric 在测试之间清空主线程队列，
     * 上一个测试最后一次点击留下的任务可能没跑，开关就一直关着，后面测试里的点击全被吞掉。开新测试前把它打开。
     */
    private static void releaseClickDebounce() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 像用户再点一次启动图标：从清单的启动页重新打开应用（服务器与已保存的数据不动）。 */
    public AppDriver relaunch() {
        AppDriver app = this;
        // CLEAR_TASK makes open() destroy every page already on the stack, and it also makes
        // keptInstance() reuse nothing.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only launcher activities in this app's package match, and the first result is taken;
        // with no match, get(0) throws IndexOutOfBoundsException.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        app.open(main);
        return app;
    }

    /** 调替身服务器的测试路径（/stub/...），返回应答正文。 */
    public static String stub(String method, String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.hostTxt + pathAndQuery).openConnection();
            c.setRequestMethod(method);
            // Statuses of 400 and above are read from the error stream, so the body of a refused
            // stub request is returned rather than thrown.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Network failures become an AssertionError, so the calling test fails at this point.
            throw new AssertionError(e);
        }
    }

    public List<Class<?>> reached() {
        return reached;
    }

    public Activity current() {
        // Null before the first page opens and after close().
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current(Class<T> type) {
        // Each unsuccessful try steps the app once; a first-run guide in the way is paged through
        // automatically, unless the caller is waiting for the guide itself.
        waitFor(() -> {
            if (type != GuideActivity.class && current() instanceof GuideActivity) {
                skipGuide();
            }
            return type.isInstance(current());
        });
        // The cast holds because the wait ends only once isInstance is true; otherwise waitFor has
        // already thrown.
        return (T) current();
    }

    /** 首次启动的引导页：像用户一样翻到最后一页，点“立即体验”。 */
    public void skipGuide() {
        ViewFlow flow = current().findViewById(R.id.guideViewFlow);
        // Jump to the last page, then step so that its layout exists before its child is clicked.
        flow.setSelection(flow.getChildCount() - 1);
        step();
        ViewGroup last = (ViewGroup) flow.getChildAt(flow.getChildCount() - 1);
        // The first child of the last page is clicked as the start button; performClick does not
        // need it to be visible.
        last.getChildAt(0).performClick();
        step();
    }

    /** 推动一步：主线程任务、时钟前进一点、等后台网络线程一下，再跟随页面的开关。 */
    public void step() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // idleFor runs the due main-thread tasks and moves the looper clock 100 ms, which lets
        // delays, countdowns and animations progress.
        main.idleFor(Duration.ofMillis(100));
        try {
            // A real sleep, because network calls run on other threads that the looper clock does
            // not drive; their callbacks are posted back to the main thread.
            Thread.sleep(15);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Runs whatever those threads posted during the sleep, before follow() reads which pages
        // were started or finished.
        main.idle();
        follow();
    }

    /** 推动直到条件成立；超过约 20 秒的推动仍不成立则失败。 */
    public void waitFor(BooleanSupplier condition) {
        // The condition is checked before each step, so one that is already true costs no step.
        // The full 400 steps move the looper clock 40 s and sleep at least 400 × 15 ms = 6 s of
        // real time.
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            step();
        }
        throw new AssertionError("等不到条件成立，当前页面：" + current());
    }

    /**
     * Twenty unconditional steps (2 s of looper clock), for when there is no single condition to
     * wait on, such as showing that nothing further happens.
     */
    public void settle() {
        for (int i = 0; i < 20; i++) {
            step();
        }
    }

    public View view(int id) {
        // Only the foreground page is searched, so a view on a page below the top is reported as
        // missing.
        View v = current().findViewById(id);
        if (v == null) {
            throw new AssertionError("当前页面 " + current() + " 没有视图 " + id);
        }
        return v;
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, and returns the driver so calls can be chained.
     */
    public AppDriver type(int id, String text) {
        ((TextView) view(id)).setText(text);
        return this;
    }

    public AppDriver click(int id) {
        // performClick skips touch hit-testing, so unlike tap() it reaches views that are hidden,
        // zero-sized or covered.
        view(id).performClick();
        step();
        return this;
    }

    /**
     * 像手指一样点：在视图于屏幕上的中心按下、抬起，经窗口分发。没有大小、在屏幕外或被别的视图盖住的视图点不到。
     */
    public AppDriver tap(View v) {
        int[] at = new int[2];
        // Window coordinates are what the activity's dispatchTouchEvent takes; for example, a view
        // at (100, 300) sized 200×80 is touched at (200, 340).
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        current().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, well below the long-press
        // timeout, so it counts as a plain click.
        current().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        step();
        return this;
    }

    public AppDriver back() {
        // The step lets follow() see a page that finished in response and bring the page below
        // back to the front.
        current().onBackPressed();
        step();
        return this;
    }

    /** 测试结束时关闭还开着的页面（由上到下），它们的 EventBus 订阅、计时器随之注销，不留给下一个测试。 */
    public void close() {
        // Pages are closed top down. Only the top page can still be resumed, so only it is paused
        // and stopped first; the pages below were stopped when something opened over them.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isDestroyed()) {
                try {
                    if (i == stack.size() - 1 && !c.get().isFinishing()) {
                        c.pause().stop();
                    }
                    c.destroy();
                } catch (IllegalStateException e) {
                    // 上一个测试结束时还排着的界面刷新已随主线程队列清掉，拆窗口时找不到它的同步屏障：不影响关闭
                    System.out.println("关闭上一个测试的页面: " + e);
                }
            }
        }
        // Cleared so that a later current() returns null and a second close() does nothing.
        stack.clear();
    }

    /**
     * Brings up the page an intent names. The top page is paused, and an open page is reused when
     * keptInstance finds one. Otherwise a new controller is built, created and resumed, and pushed
     * on top.
     */
    private void open(Intent intent) {
        // Decided first, because whether the current top is only paused or also stopped depends on
        // it.
        int kept = keptInstance(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                if (!c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
            }
            stack.clear();
        } else if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            // A top page that is already finishing is left for follow() to destroy instead of
            // being paused.
            if (!top.get().isFinishing()) {
                top.pause();
                // When the top page itself is reused (singleTop) it is only paused, so further
                // down it is resumed without a restart.
                if (kept != stack.size() - 1) {
                    top.stop();
                }
            }
        }
        if (kept >= 0) {
            // 像 Android 一样：关掉已开着的那个页面上面的页面，把 intent 交给它的 onNewIntent，让它回到前台，不另开一个
            boolean wasTop = kept == stack.size() - 1;
            for (int i = stack.size() - 1; i > kept; i--) {
                ActivityController<? extends Activity> above = stack.remove(i);
                if (!above.get().isDestroyed()) {
                    above.get().finish();
                    above.destroy();
                }
            }
            // newIntent hands the intent to onNewIntent; a page that was lower down had been
            // stopped when it was covered, so it needs restart and start before resume.
            ActivityController<? extends Activity> c = stack.get(kept).newIntent(intent);
            if (!wasTop) {
                c.restart().start();
            }
            c.resume();
            reached.add(c.get().getClass());
            System.out.println("页面: " + c.get().getClass().getName() + "（沿用已开着的）");
            shoot();
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() creates, starts and resumes the page and makes it visible, so the new page
            // is at once the foreground.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            reached.add(type);
            System.out.println("页面: " + type.getName());
            shoot();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 清单里的启动方式要沿用的已开页面在栈里的位置：singleTop 只看最上面，singleTask、singleInstance 看整个栈；
     * 没有（或 intent 要清空任务栈）时为 -1
     */
    private int keptInstance(Intent intent) {
        // Example with a stack [Login, Home, Web] and an intent for Home: singleTask or
        // singleInstance returns 1, and open() then drops Web. singleTop returns -1 because only
        // Web, the top, is checked, and the standard mode always returns -1.
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // 真机上清单里没有的页面打不开（ActivityNotFoundException）
            throw new AssertionError("清单里没有声明 " + intent.getComponent().getClassName(), e);
        }
        if (mode == ActivityInfo.LAUNCH_MULTIPLE || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            return -1;
        }
        // Lower bound of the scan: the top index alone for singleTop, the whole stack otherwise;
        // on an empty stack the loop never runs and -1 is returned.
        int from = mode == ActivityInfo.LAUNCH_SINGLE_TOP ? stack.size() - 1 : 0;
        for (int i = stack.size() - 1; i >= Math.max(from, 0); i--) {
            Activity a = stack.get(i).get();
            // Pages are matched by class name, and pages on their way out do not count, so a
            // finishing copy leads to a fresh page.
            if (a.getClass().getName().equals(intent.getComponent().getClassName()) && !a.isFinishing() && !a.isDestroyed()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Repeats until a full pass changes nothing, because opening or resuming a page can start or
     * finish further pages.
     */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            // Each call takes one pending startActivity intent off the queue; an intent without an
            // explicit component is dropped, since open() needs a class to build.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                changed = true;
            }
            // Scanned top down, so removing an index leaves the entries still to visit unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    stack.remove(i);
                    Activity finished = c.get();
                    if (!finished.isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    // After the removal, i == size means the removed page was on top; only then
                    // does the page below return to the front, and i > 0 guarantees that such a
                    // page exists.
                    if (i == stack.size() && i > 0) {
                        ActivityController<? extends Activity> below = stack.get(i - 1);
                        Activity caller = below.get();
                        if (shadowOf(finished).getResultIntent() != null) {
                            // 页面带结果关闭：交回打开它的页面（startActivityForResult 的一方）
                            shadowOf(caller).receiveResult(finished.getIntent(),
                                    shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                        }
                        // The page below was stopped when it was covered, so it needs restart and
                        // start before resume.
                        below.restart().start().resume();
                        shoot();
                    }
                    changed = true;
                }
            }
        }
    }

    /**
     * Best effort: returns at once without a folder or a page, and a failed write is printed
     * rather than thrown, so screenshots cannot fail a test.
     */
    private void shoot() {
        if (shots == null || current() == null) {
            return;
        }
        // Runs pending main-thread work first, so the capture reflects the page's latest state.
        shadowOf(Looper.getMainLooper()).idle();
        View root = current().getWindow().getDecorView();
        // A decor view that is not yet laid out has zero size; 480×800 is used then, so the bitmap
        // can still be created.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, a third shot taken on LoginActivity is 03-LoginActivity.png; the counter
        // keeps running across relaunches of the same driver.
        File file = new File(shots, String.format("%02d-%s.png", ++shotCount, current().getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("截图: " + file);
        } catch (Exception e) {
            System.out.println("截图失败: " + e);
        }
    }
}
