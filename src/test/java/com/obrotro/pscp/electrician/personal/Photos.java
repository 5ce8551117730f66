/*
 * Answers the camera and gallery requests a screen sends from its photo popup, and reads or taps
 * views in the latest popup. camera and album both find the popup through pop and tap a button.
 * They take the next startActivityForResult request from the Robolectric shadow and check its
 * action and request code. They then write a PNG with write, hand RESULT_OK back and step the app
 * once. album also registers its file in Device.Gallery, so the returned content address resolves
 * to that file's path.
 */
package com.obrotro.pscp.electrician.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.records.Device;

/**
 * 测试里的相机和相册（设备），以及点弹窗上的按钮。
 * 相机和相册：页面弹出 TakePhotoPop 后点“拍照”或“相册”，页面发出的 intent 由这里答复——
 * 相机把一张新拍的 PNG 写到页面指定的文件，相册交回一张图库里的 PNG（content:// 地址，DATA 列为文件路径）。
 */
class Photos {
    /** 拍出的照片比鲁班的 1280 长边大，压缩时会被缩小、转成 JPEG */
    static final int WIDTH = 1600;
    static final int HEIGHT = 1200;

    /**
     * Gives each album pick in one run a new file name under the external cache directory, e.g.
     * DCIM-1.png and then DCIM-2.png.
     */
    private static int count;

    /** 点弹窗的“拍照”，把照片写到相机 intent 的 EXTRA_OUTPUT，再以 RESULT_OK 交回页面（请求码 2） */
    static void camera(AppDriver app) {
        // Storage is marked mounted before the tap because the screen checks it before opening the
        // camera; with storage unmounted it only shows a toast (see
        // SocietySettingTest.cameraNeedsStorage).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = app.current();
        pop().getContentView().findViewById(R.id.cameraL).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("页面没有打开相机", request);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        assertEquals(2, request.requestCode);
        // The screen chooses where the photo goes, and the file is written there before the result
        // is delivered, so the image already exists when the screen handles RESULT_OK.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(output.getPath()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        app.step();
    }

    /** 点弹窗的“相册”，选中图库里的一张照片交回页面（请求码 1） */
    static void album(AppDriver app) {
        Activity activity = app.current();
        pop().getContentView().findViewById(R.id.photoL).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("页面没有打开相册", request);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(1, request.requestCode);
        final File file = new File(activity.getExternalCacheDir(), "DCIM-" + (++count) + ".png");
        write(file);
        // Registers the media provider, so the screen's query on the returned content address
        // finds the file path in the DATA column.
        Device.Gallery.install();
        Uri picked = Device.Gallery.add(file.getAbsolutePath());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        app.step();
    }

    /** 页面最近弹出的弹窗（拍照/相册、确认框、消息框都是 PopupWindow） */
    static PopupWindow pop() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("没有弹出弹窗", pop);
        return pop;
    }

    static String popText(int id) {
        return ((TextView) pop().getContentView().findViewById(id)).getText().toString();
    }

    static void popClick(int id) {
        pop().getContentView().findViewById(id).performClick();
    }

    /**
     * Fills a 1600x1200 bitmap with one colour and saves it as PNG; PNG ignores the quality value
     * of 100. mkdirs runs first because the target folder may not exist yet, and any IO error
     * becomes an AssertionError so the test fails at once.
     */
    private static void write(File file) {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
