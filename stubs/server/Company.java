// 替身服务器（见 StandInServer）的单位（服务商），由 seed.json 的 companies 播种。
package server;

import com.google.gson.JsonObject;

public class Company {
    public int id;
    public String name = "";
    public String leader = "";//负责人
    public String contactTel = "";

    /**
     * 应用的 CompanyBean
     */
    public JsonObject info() {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("leader", leader);
        o.addProperty("contactTel", contactTel);
        return o;
    }
}
