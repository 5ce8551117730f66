// 替身：代替 top.zibin.luban.OnCompressListener（Luban 图片压缩的回调）。
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
