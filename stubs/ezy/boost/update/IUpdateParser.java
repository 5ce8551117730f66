// 替身：代替 ezy.boost.update.IUpdateParser（把检查结果解析成 UpdateInfo）。
package ezy.boost.update;

public interface IUpdateParser {

    UpdateInfo parse(String source) throws Exception;
}
