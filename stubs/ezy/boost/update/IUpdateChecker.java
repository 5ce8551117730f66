// 替身：代替 ezy.boost.update.IUpdateChecker（UpdateManager 的版本检查器）。
package ezy.boost.update;

public interface IUpdateChecker {

    void check(ICheckAgent agent, String url);
}
