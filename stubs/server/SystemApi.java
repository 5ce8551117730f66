// 替身服务器（见 StandInServer）的系统接口：系统参数、版本检查、文件上传，以及图片主机（img）和网页主机（www、help）。
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class SystemApi implements Api {
    /**
     * 缩略图后缀，同 AppConfig.pic_400
     */
    private static final String THUMB = "_400x400";
    /**
     * 最新版本：lastAppVer、lastAPPShowVer、lastAppSize、updateDesc、updateType（1 可选，2 强制）、updateUrl、updateMd5
     */
    private JsonObject latest;
    /**
     * 上传的文件：fileId（图片主机上的路径）→ 内容
     */
    private final Map<String, byte[]> files = new HashMap<>();
    /**
     * 文件编号在服务器的整个生命里递增，reset 不归零：应用的图片缓存与 JVM 同寿，编号重用会显示旧图
     */
    private int fileCount;

    @Override
    public void register(StandInServer.Routes routes) {
        routes.add("/app/config", this::config);
        routes.add("/app/checkupdate", this::checkUpdate);
        routes.add("/file/upload", this::upload);
        routes.add("/stub/version", this::publishVersion);
        routes.host("img", this::image);
        routes.host("www", this::page);
        routes.host("help", this::page);
    }

    @Override
    public void reset(State state) {
        latest = state.seed.getAsJsonObject("appVersion").deepCopy();
        files.clear();
    }

    /**
     * 上传过的文件内容，没有时为 null
     */
    public byte[] file(String fileId) {
        return files.get(fileId);
    }

    /**
     * SystemBean：configureParam 是一段 JSON 文本，StartPageActivity.setSystemInfo 从中取各个地址和 workLogFileNum
     */
    private Object config(Req req) {
        State state = State.get();
        JsonObject param = new JsonObject();
        param.addProperty("api_url", apiUrl(state));
        param.addProperty("image_upload_url", apiUrl(state));
        param.addProperty("image_show_url", imageUrl(state));
        param.addProperty("userguidePage_url", "http://" + state.configString("wwwHost") + "/guide.html");
        param.addProperty("aboutUsPage_url", "http://" + state.configString("wwwHost") + "/service.html");
        param.addProperty("workLogFileNum", state.config.get("workLogFileNum").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("configureParam", param.toString());
        return o;
    }

    /**
     * AppUpdateBean：请求里的 appVer（没有时取 version）低于最新版本时答复最新版本及其 updateType，否则 updateType 为 0
     */
    private Object checkUpdate(Req req) {
        int appVer = req.num("appVer", 0);
        if (appVer == 0) {
            appVer = req.num("version", 0);
        }
        JsonObject o = latest.deepCopy();
        if (latest.get("lastAppVer").getAsInt() <= appVer) {
            o.addProperty("updateType", 0);
        }
        return o;
    }

    /**
     * 测试用：发布新版本。请求体（JSON）或查询参数里的 lastAppVer（必填）、lastAPPShowVer、updateType（默认 1）、
     * updateDesc、lastAppSize、updateUrl、updateMd5
     */
    private Object publishVersion(Req req) {
        JsonObject in = req.body.deepCopy();
        for (Map.Entry<String, String> e : req.query.entrySet()) {
            in.addProperty(e.getKey(), e.getValue());
        }
        if (!in.has("lastAppVer")) {
            throw new Fail("缺少 lastAppVer");
        }
        JsonObject v = new JsonObject();
        v.addProperty("lastAppVer", in.get("lastAppVer").getAsInt());
        String showVer = in.has("lastAPPShowVer") ? in.get("lastAPPShowVer").getAsString() : "" + in.get("lastAppVer").getAsInt();
        v.addProperty("lastAPPShowVer", showVer);
        v.addProperty("updateType", in.has("updateType") ? in.get("updateType").getAsInt() : 1);
        v.addProperty("updateDesc", in.has("updateDesc") ? in.get("updateDesc").getAsString() : "");
        v.addProperty("lastAppSize", in.has("lastAppSize") ? in.get("lastAppSize").getAsString() : "");
        v.addProperty("updateUrl", in.has("updateUrl") ? in.get("updateUrl").getAsString()
                : "http://" + State.get().configString("wwwHost") + "/download/electrician-" + showVer + ".apk");
        v.addProperty("updateMd5", in.has("updateMd5") ? in.get("updateMd5").getAsString() : "");
        latest = v;
        return latest.deepCopy();
    }

    /**
     * 已登录：file 是文件内容的 Base64（HttpFileHelper.upload）→ FileUploadBean，fileId 是图片主机上的路径
     */
    private Object upload(Req req) {
        req.member();
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(req.str("file"));
        } catch (IllegalArgumentException e) {
            throw new Fail("文件内容不正确");
        }
        if (data.length == 0) {
            throw new Fail("上传文件为空");
        }
        String fileId = "/upload/f" + (++fileCount) + "." + extension(data);
        files.put(fileId, data);
        JsonObject o = new JsonObject();
        o.addProperty("fileId", fileId);
        o.addProperty("fileUrl", imageUrl(State.get()) + fileId);
        return o;
    }

    /**
     * 图片主机：按 fileId 送回上传的文件，或种子点名的 site/img/ 下的图片；缩略图地址（AppConfig.getImgUrl 在扩展名前加 _400x400）送回原图
     */
    private Object image(Req req) throws Exception {
        String original = req.path.replace(THUMB + ".", ".");
        byte[] data = files.get(req.path);
        if (data == null) {
            data = files.get(original);
        }
        if (data == null && !req.path.contains("..")) {
            // 种子数据里点名的图片（评价照片）：site/img/ 下的占位图
            data = StandInServer.resource("site/img" + original);
        }
        if (data == null) {
            return notFound();
        }
        return new StandInServer.Raw(200, contentType(req.path), data);
    }

    /**
     * 网页主机：site/<主机名第一段>/ 下的页面（www：guide.html、service.html；help：agreement.html）
     */
    private Object page(Req req) throws Exception {
        String label = req.host.contains(".") ? req.host.substring(0, req.host.indexOf('.')) : req.host;
        String name = req.path.startsWith("/") ? req.path.substring(1) : req.path;
        if (name.isEmpty() || name.contains("..") || name.contains("/")) {
            return notFound();
        }
        byte[] data = StandInServer.resource("site/" + label + "/" + name);
        if (data == null) {
            return notFound();
        }
        return new StandInServer.Raw(200, contentType(name), data);
    }

    private static StandInServer.Raw notFound() {
        return new StandInServer.Raw(404, "text/html; charset=utf-8",
                "<html><body>404 找不到该页面</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    private static String apiUrl(State state) {
        return "http://" + state.configString("apiHost") + ":" + state.config.get("port").getAsInt();
    }

    private static String imageUrl(State state) {
        return "http://" + state.configString("imgHost") + ":" + state.config.get("port").getAsInt();
    }

    private static String extension(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "png";
        }
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return "gif";
        }
        if (d.length > 11 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E') {
            return "webp";
        }
        return "dat";
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".jpg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".gif")) {
            return "image/gif";
        }
        if (name.endsWith(".webp")) {
            return "image/webp";
        }
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }
}
