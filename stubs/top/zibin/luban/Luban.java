// 替身：代替 top.zibin.luban.Luban（鲁班图片压缩）。只含本项目调用的成员：
// 在后台线程把照片解码、按长边缩到 1280 像素以内，再以 JPEG 存进应用缓存目录；
// 回调都在主线程。
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Each launch gets its own worker thread, which hands the result back through a main-looper
 * Handler. Unlike the Luban library, every readable image is re-encoded here, and there is no size
 * threshold below which the source file is returned unchanged.
 */
public class Luban {

    /** 压缩后长边的最大像素 */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private File file;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final File cacheDir = context.getCacheDir();
        if (listener != null) {
            // The library posts onStart through its main-thread handler, but here it runs at once
            // on whichever thread calls launch.
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress(file, cacheDir);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "luban-compress").start();
    }

    private static File compress(File source, File cacheDir) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("图片不存在: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("无法识别的图片: " + source);
        }
        // 先按 2 的幂缩小着解码，省内存，再精确缩到长边不超过 MAX_SIDE
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("无法解码图片: " + source);
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);

        File dir = new File(cacheDir, "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建缓存目录: " + dir);
        }
        File target = new File(dir, "luban_" + System.nanoTime() + ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        try {
            scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            if (scaled != bitmap) {
                scaled.recycle();
            }
            bitmap.recycle();
        }
        return target;
    }
}
