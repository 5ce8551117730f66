/*
 * Shared helpers for the record and work-record tests. They log in as an enterprise electrician,
 * open a work order from the home list, answer camera and gallery requests with generated images,
 * tap popups, dialogs and rows, and swipe list items. The photo helpers pair with Gallery, a
 * content provider under the media authority. Gallery maps an address ending in a list index to a
 * file path and answers the system's scan_file call. A popup must be showing before clickInPopup,
 * camera or album, and a photo cell is tapped first to open that popup.
 */
package com.obrotro.pscp.electrician.records;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.power.MyPowerRoomActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.obrotro.pscp.electrician.ui.workorder.WorkOrderDetailActivity;

/**
 * 记录、工作记录测试共用：登录、按详情页给的参数打开页面、手机的相机与相册（用测试自己画的图片答复页面的请求）、
 * 弹窗按钮、列表项的点击与侧滑。
 */
public class Device {

    /**
     * 企业电工（班组长 13800000002 或组员 13800000003）登录到工人首页
     */
    public static AppDriver login(String phone) {
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, phone).type(R.id.userPsw, "123456");
        app.click(R.id.loginL);
        app.current(WorkHomeActivity.class);
        app.settle();
        return app;
    }

    /**
     * 登录后在首页的未完成工单里点开一张工单的详情：班组长切到“负责人”，组员留在“普通工人”
     */
    public static AppDriver openOrder(String phone, boolean asLeader, String orderId) {
        AppDriver app = login(phone);
        // Only a leader switches to the leader tab; a worker stays on the tab shown after login.
        if (asLeader) {
            app.click(R.id.rb_work_leader);
        }
        clickOrder(app, orderId);
        return app;
    }

    /**
     * 在首页当前的未完成工单列表里点开一张工单，等详情载入
     */
    public static void clickOrder(AppDriver app, String orderId) {
        WorkHomeActivity home = app.current(WorkHomeActivity.class);
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        RecyclerView list = null;
        // Scans the child pages for one whose status argument is unfinished and whose view exists;
        // if several match, the last one wins.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if ("unfinished".equals(f.getArguments().getString("status")) && f.getView() != null) {
                list = (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        assertNotNull("没有未完成工单列表", list);
        final RecyclerView orders = list;
        // Waits for the first page to arrive; only after that does a missing order mean it sits on
        // a later page.
        app.waitFor(() -> orders.getAdapter().getItemCount() > 0);
        app.settle();
        if (position(orders, orderId) < 0) {
            // 不在第一页：上拉加载下一页
            ((SmartRefreshLayout) orders.getParent()).autoLoadmore();
        }
        app.waitFor(() -> position(orders, orderId) >= 0);
        // Scrolls to the row and steps once so its holder is laid out;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        orders.scrollToPosition(position(orders, orderId));
        app.step();
        orders.findViewHolderForAdapterPosition(position(orders, orderId)).itemView.performClick();
        app.current(WorkOrderDetailActivity.class);
        // The detail page counts as loaded once its status text is non-empty.
        app.waitFor(() -> !app.text(R.id.orderStatue).isEmpty());
        app.settle();
    }

    /**
     * Linear search of the adapter's data by order id, returning -1 when absent, e.g. before the
     * next page has loaded; every row must be a WorkOrderBean or the cast fails.
     */
    private static int position(RecyclerView orders, String orderId) {
        List<?> rows = ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (orderId.equals(((WorkOrderBean) rows.get(i)).getOrderId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 当前显示的弹窗（TakePhotoPop、XMessage 的确认框和消息框）
     */
    public static PopupWindow popup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("没有弹窗", pop);
        return pop;
    }

    /**
     * 当前消息框（XMessage.msg）的文字；最近的弹窗不是消息框时为 null
     */
    public static String popupMessage() {
        // Only the message box has an error_title view, which is how it is told apart from a
        // confirmation box or the photo popup.
        View title = popup().getContentView().findViewById(R.id.error_title);
        return title == null ? null : ((TextView) title).getText().toString();
    }

    /**
     * 点弹窗里的按钮
     */
    public static void clickInPopup(AppDriver app, int id) {
        popup().getContentView().findViewById(id).performClick();
        app.step();
    }

    /**
     * 照片弹窗里选“拍照”：相机把一张图片写到页面给的文件里并返回 RESULT_OK
     */
    public static void camera(AppDriver app) {
        // Mounts storage and installs Gallery first, so the screen opens the camera and a content
        // output address can be resolved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Gallery.install();
        Activity page = app.current();
        clickInPopup(app, R.id.cameraL);
        ShadowActivity.IntentForResult request = request(page, MediaStore.ACTION_IMAGE_CAPTURE);
        // For an output address ending in /3, the image is drawn to Gallery.files.get(3); for a
        // file address it goes to that address's path.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // 旧 targetSdk 下系统先让媒体库把 file 地址换成 content 地址
        draw(new File("content".equals(output.getScheme())
                ? Gallery.files.get(Integer.parseInt(output.getLastPathSegment())) : output.getPath()));
        // No data Intent: the screen reads the image from the output it chose.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, null);
        app.step();
    }

    /**
     * 照片弹窗里选“相册”：相册答复一张图片的 content 地址，媒体库按地址查得到它的文件
     */
    public static void album(AppDriver app) {
        Gallery.install();
        Activity page = app.current();
        clickInPopup(app, R.id.photoL);
        ShadowActivity.IntentForResult request = request(page, Intent.ACTION_PICK);
        // System.nanoTime in the name keeps the files from separate calls apart.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album-" + System.nanoTime() + ".png");
        draw(file);
        // Registers the path and returns its content address; the first path added gets index 0.
        Uri picked = Gallery.add(file.getAbsolutePath());
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        app.step();
    }

    /**
     * 点标题栏右边的文字按钮（“新增”“添加”“保存”“删除”）
     */
    public static void headRight(AppDriver app) {
        app.click(R.id.tv_headview_right);
    }

    /**
     * 等到出现这条提示
     */
    public static void toast(AppDriver app, String text) {
        app.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * 点一个按钮，等它引出的这条提示
     */
    public static void clickExpect(AppDriver app, int id, String text) {
        // Reset first so a toast left from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        app.click(id);
        toast(app, text);
    }

    /**
     * 照片格子里已有的照片张数（不算“添加”格；MakePicAdapter 里“添加”格的视图类型是 2）
     */
    public static int photos(RecyclerView grid) {
        // The add cell is not counted: 3 photos plus the add cell give an item count of 4 and a
        // result of 3. When the grid is full and the last cell is a photo, nothing is subtracted.
        return ((com.evrevex.takephoto.MakePicAdapter) grid.getAdapter()).getItemCount()
                - (grid.getAdapter().getItemViewType(grid.getAdapter().getItemCount() - 1) == 2 ? 1 : 0);
    }

    /**
     * 点照片格子的“添加”格，用相机拍一张，等它上传好出现在格子里
     */
    public static void addCameraPhoto(AppDriver app, RecyclerView grid) {
        int before = photos(grid);
        // While the grid has room, the last cell is the add cell; the wait then holds until the
        // count has grown by exactly one.
        clickPhotoCell(app, grid, grid.getAdapter().getItemCount() - 1);
        camera(app);
        app.waitFor(() -> photos(grid) == before + 1);
    }

    /**
     * 同上，从相册选一张
     */
    public static void addAlbumPhoto(AppDriver app, RecyclerView grid) {
        int before = photos(grid);
        clickPhotoCell(app, grid, grid.getAdapter().getItemCount() - 1);
        album(app);
        app.waitFor(() -> photos(grid) == before + 1);
    }

    /**
     * 在打开的日期选择器里选某天并点“确定”（滚轮依次是年、月、日）
     */
    public static void pickDate(AppDriver app, Calendar day) {
        // Uses the latest dialog and takes its first three NumberPickers, in layout order, as
        // year, month and day.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("没有日期选择器", dialog);
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> buttons = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels, buttons);
        wheels.get(0).setValue(day.get(Calendar.YEAR));
        // Calendar months count from 0 and the month wheel counts from 1, so Calendar.MARCH (2)
        // becomes 3.
        wheels.get(1).setValue(day.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(day.get(Calendar.DAY_OF_MONTH));
        // Taps every text view whose text is the confirm label.
        for (TextView b : buttons) {
            if ("确定".contentEquals(b.getText())) {
                b.performClick();
            }
        }
        app.step();
    }

    /**
     * Depth-first walk: a NumberPicker is collected whole without descending into it, and every
     * other leaf TextView is kept as a candidate button; a Button counts because it extends
     * TextView.
     */
    private static void collect(View v, List<NumberPicker> wheels, List<TextView> buttons) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels, buttons);
            }
        } else if (v instanceof TextView) {
            buttons.add((TextView) v);
        }
    }

    /**
     * 在“我的配电房”里选第 position 间并确定，回到新增页
     */
    public static void pickRoom(AppDriver app, int position) {
        app.current(MyPowerRoomActivity.class);
        RecyclerView rooms = (RecyclerView) app.view(R.id.rv_power_room);
        // Waits until the list holds more than position rooms, e.g. position 1 needs at least two.
        app.waitFor(() -> rooms.getAdapter().getItemCount() > position);
        item(rooms, position).findViewById(R.id.peidianfang_rl).performClick();
        app.step();
        // commonBtn confirms the choice; the wait ends once the room list is no longer the current
        // screen.
        app.click(R.id.commonBtn);
        app.waitFor(() -> !(app.current() instanceof MyPowerRoomActivity));
    }

    /**
     * 页面发出的某个动作的 startActivityForResult 请求
     */
    private static ShadowActivity.IntentForResult request(Activity page, String action) {
        // Takes the requests in order and drops those with other actions, so each matching request
        // is used once; if none matches, the test fails naming the screen and the action.
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(page).getNextStartedActivityForResult()) != null) {
            if (action.equals(r.intent.getAction())) {
                return r;
            }
        }
        throw new AssertionError(page + " 没有发出 " + action);
    }

    private static void draw(File file) {
        // Draws a 64x48 gradient: red grows with x (up to 63*4 = 252), green with y (up to 47*5 =
        // 235) and blue stays 0x80, so each channel fits in one byte.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, x * 4 << 16 | y * 5 << 8 | 0x80);
            }
        }
        try {
            file.getParentFile().mkdirs();
            ImageIO.write(image, "png", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 列表某一项的视图：已布局的取布局里的，否则按适配器新建并绑定一个
     */
    public static View item(RecyclerView list, int position) {
        // A holder already laid out is reused; otherwise a new holder is created and bound, and
        // its view is not attached to the list.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            RecyclerView.Adapter adapter = list.getAdapter();
            holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /**
     * 点照片格子的某一格（最后一格未满时是“添加”）
     */
    public static void clickPhotoCell(AppDriver app, RecyclerView grid, int position) {
        ((ViewGroup) item(grid, position)).getChildAt(0).performClick();
        app.step();
    }

    /**
     * 在列表的某一项上向左划过整个菜单
     */
    public static void swipeLeft(AppDriver app, RecyclerView list, int position) {
        // The item must be on screen, because the swipe coordinates come from its laid-out
        // position.
        View item = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("第 " + position + " 项不在屏幕上", item);
        // Starts 5 px inside the right edge at the item's vertical centre, moves 40 px left every
        // 10 ms for ten moves, then lifts 400 px left after 120 ms; on a 720-wide list that is
        // x=715 to x=315.
        float y = item.getTop() + item.getHeight() / 2f;
        float x = list.getWidth() - 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
        app.step();
    }

    /**
     * 测试里的媒体库：content://media/.../images/media/序号 → 该序号图片的文件路径（_data 列）；
     * 也答复系统的 scan_file 调用（把文件登记进来，给回它的 content 地址）
     */
    public static class Gallery extends ContentProvider {
        /**
         * Shared by all instances and calls; an entry's index is the last path segment of its
         * content address, and entries are never removed.
         */
        static final List<String> files = new ArrayList<>();

        public static void install() {
            // Registers the provider under the media authority, so the screen's content resolver
            // reaches it for media addresses.
            Robolectric.setupContentProvider(Gallery.class, "media");
        }

        public static Uri add(String path) {
            files.add(path);
            // The index is the position just filled, e.g. the third path gives an address ending
            // in /2.
            return Uri.parse("content://media/external/images/media/" + (files.size() - 1));
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // scan_file registers the path given as arg and returns its address under
            // EXTRA_STREAM; any other method gets an empty Bundle.
            if ("scan_file".equals(method)) {
                out.putParcelable(Intent.EXTRA_STREAM, add(arg));
            }
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers every query with one DATA row for the index in the address, whatever the
            // projection or selection. An unknown index throws IndexOutOfBoundsException, and a
            // non-numeric segment throws NumberFormatException.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{files.get(Integer.parseInt(uri.getLastPathSegment()))});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every address reports image/png, matching the PNGs written by draw.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
