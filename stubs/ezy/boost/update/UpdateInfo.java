// 替身：代替 ezy.boost.update.UpdateInfo（一次检查得到的新版本信息），字段取本项目写入的那些。
package ezy.boost.update;

public class UpdateInfo {
    /** 是否有新版本 */
    public boolean hasUpdate;
    /** 是否静默下载：不弹提示，直接下载 */
    public boolean isSilent;
    /** 是否强制更新：提示里没有“以后再说” */
    public boolean isForce;
    /** 是否可忽略该版本 */
    public boolean isIgnorable;
    public int versionCode;
    public String versionName;
    public String updateContent;
    /** 安装包地址 */
    public String url;
    public String md5;
    /** 安装包大小，按服务器给的文字显示 */
    public String size;
}
