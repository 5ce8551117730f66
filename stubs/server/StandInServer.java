// 替身：应用后台（api / img / www / help 四个主机）的本机替身服务器。
// JDK 的 HttpServer + Gson，状态在内存里（State），由 seed.json 播种；各业务域一个类（实现 Api），
// 在 domains() 里各占一行，登记自己的路径。
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class StandInServer {
    public static final int PORT = 80;

    static final Gson gson = new Gson();

    /**
     * 各业务域：新的业务域在这里加一行
     */
    private static Api[] domains() {
        return new Api[]{
                new AdminApi(),
                new SystemApi(),
                new AccountApi(),
                new MemberApi(),
                new MessageApi(),
                new WalletApi(),
                new CompanyApi(),
                new OrderApi(),
                new RecordApi(),
                new WorkLogApi(),
                new OrderFlowApi(),
                new ResumeApi(),
        };
    }

    /**
     * 处理一个请求：返回 JsonObject / 实体（按 JSON 答复，缺 resultCode 时补 200）、Raw（原样答复）或 null（只答成功）；
     * 业务失败抛 Fail
     */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /**
     * 原样答复：图片、网页
     */
    public static class Raw {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /**
     * 路由表：接口按路径登记；图片、网页主机按主机名的第一段（img、www、help）登记，收下该主机的全部 GET
     */
    public static class Routes {
        private final Map<String, Handler> paths = new HashMap<>();
        private final Map<String, Handler> hosts = new HashMap<>();

        public void add(String path, Handler handler) {
            if (paths.put(path, handler) != null) {
                throw new IllegalStateException("路径重复登记: " + path);
            }
        }

        public void host(String firstLabel, Handler handler) {
            hosts.put(firstLabel, handler);
        }
    }

    private static HttpServer server;
    private static final Routes routes = new Routes();
    private static final List<Api> apis = new ArrayList<>();

    public static boolean start() {
        return start(PORT);
    }

    /**
     * 启动服务器。同一 JVM 里重复调用无妨；端口已被占用（别的类加载器里已启动过）时认为服务器已在运行，返回 false。
     */
    public static synchronized boolean start(int port) {
        if (server != null) {
            return false;
        }
        final HttpServer s;
        try {
            // 绑在 api 主机名解析到的本机地址上（hosts 文件决定，见 README）
            s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("api.pscp-service.example"), port), 50);
        } catch (BindException e) {
            System.out.println("[stand-in] 端口 " + port + " 已被占用，认为替身服务器已在运行");
            return false;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (apis.isEmpty()) {
            for (Api api : domains()) {
                api.register(routes);
                apis.add(api);
            }
        }
        reset();
        s.createContext("/", StandInServer::dispatch);
        // 在守护线程里启动：分发线程随之成为守护线程，不拦住宿主 JVM 退出；请求在这一个分发线程上依次处理
        Thread starter = new Thread(s::start, "stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
        System.out.println("[stand-in] 替身服务器在 " + s.getAddress());
        return true;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * 按种子数据重新播种全部状态
     */
    public static synchronized void reset() {
        State state = State.load();
        for (Api api : apis) {
            api.reset(state);
        }
    }

    /**
     * 取某个业务域的实例，供别的业务域读它的状态
     */
    public static <T extends Api> T api(Class<T> type) {
        for (Api api : apis) {
            if (type.isInstance(api)) {
                return type.cast(api);
            }
        }
        throw new IllegalStateException("未登记的业务域: " + type.getName());
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        if (!start(port)) {
            System.out.println("[stand-in] 未能启动");
            return;
        }
        new CountDownLatch(1).await();
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.toLowerCase();
            if (host.contains(":")) {
                host = host.substring(0, host.indexOf(':'));
            }
            String path = ex.getRequestURI().getPath();
            Req req = new Req(ex.getRequestMethod(), host, path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));

            String firstLabel = host.contains(".") ? host.substring(0, host.indexOf('.')) : host;
            Handler handler = routes.hosts.get(firstLabel);
            if (handler == null) {
                handler = routes.paths.get(path);
            }
            if (handler == null) {
                System.out.println("[stand-in] " + req.method + " " + host + path + " -> 无此路径");
                sendJson(ex, 404, fail(404, "接口不存在: " + path));
                return;
            }
            Object result;
            synchronized (StandInServer.class) {
                try {
                    api(CompanyApi.class).noteClient(req);
                    result = handler.handle(req);
                } catch (Fail f) {
                    result = fail(f.code, f.getMessage());
                }
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                System.out.println("[stand-in] " + req.method + " " + host + path + " -> " + raw.status);
                ex.getResponseHeaders().set("Content-Type", raw.contentType);
                ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(raw.body);
                }
                return;
            }
            JsonElement json = result == null ? new JsonObject() : gson.toJsonTree(result);
            if (json.isJsonObject() && !json.getAsJsonObject().has("resultCode")) {
                json.getAsJsonObject().addProperty("resultCode", 200);
                json.getAsJsonObject().addProperty("resultMessage", "成功");
            }
            System.out.println("[stand-in] " + req.method + " " + host + path + " -> "
                    + (json.isJsonObject() ? json.getAsJsonObject().get("resultCode") : "200"));
            sendJson(ex, 200, json);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, fail(500, "替身服务器出错: " + e));
        } finally {
            ex.close();
        }
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMessage", message);
        return o;
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * server/ 旁的数据文件：先从类路径取，取不到（单独运行时）再读 stubs/server/ 下的文件；都没有时为 null
     */
    static byte[] resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            if (in != null) {
                return readAll(in);
            }
        }
        Path file = Paths.get("stubs/server", name);
        return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
