// 替身：代替 ezy.boost.update.ICheckAgent（UpdateManager 交给检查器的回执口）。
package ezy.boost.update;

public interface ICheckAgent {

    /** 检查器拿到版本信息的原文后交回，随后交给解析器 */
    void setInfo(String info);
}
