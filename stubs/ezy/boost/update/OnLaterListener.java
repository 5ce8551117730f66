// 替身：代替 ezy.boost.update.OnLaterListener（用户在更新提示里选了“以后再说”）。
package ezy.boost.update;

public interface OnLaterListener {

    void onLater();
}
