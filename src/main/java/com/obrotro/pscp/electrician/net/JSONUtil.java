/*
 * Gson helpers: toBean parses into the runtime class of a sample object, and jsonToList parses
 * each element of a JSON array into the given class.
 */
package com.obrotro.pscp.electrician.net;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 与对象互转（Gson）
 */
public class JSONUtil<T> {

    private final Gson gson = new Gson();

    /**
     * 按 bean 的类型解析 json；json 格式不对时抛出 JsonSyntaxException
     */
    @SuppressWarnings("unchecked")
    public T toBean(String json, T bean) {
        // Only the class of bean is used, not its contents, so bean must be non-null.
        return (T) gson.fromJson(json, bean.getClass());
    }

    /**
     * 把 json 数组解析成列表；json 不是数组或无法解析时返回 null
     */
    public List<T> jsonToList(String json, Class<T> cls) {
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            List<T> list = new ArrayList<T>();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, cls));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
