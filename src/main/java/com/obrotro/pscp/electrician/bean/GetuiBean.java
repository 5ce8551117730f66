/*
 * Pass-through message handed between components as a Parcelable. ext carries a JSON string that
 * getExtFromJson turns into a MessageExt. ring and vibrate are boxed Booleans returned as stored.
 * A message without them therefore gives null, and unboxing that null in a condition throws
 * NullPointerException. The Parcel order is id, title, content, category, ext, ring, vibrate. The
 * Integer and the Booleans go through writeValue, so their nulls survive.
 */
package com.obrotro.pscp.electrician.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrotro.pscp.electrician.net.JSONUtil;

/**
 * 个推透传消息
 */
public class GetuiBean implements Parcelable {
    private Integer id;//消息id，也作通知id
    private String title;//标题
    private String content;//内容
    private String category;//消息类别
    private String ext;//扩展内容（json，见 MessageExt）
    private Boolean ring;//是否响铃
    private Boolean vibrate;//是否振动

    public Integer getId() {
        return id == null ? new Integer(0) : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCategory() {
        return category == null ? "" : category;
    }

    public String getExt() {
        return ext == null ? "" : ext;
    }

    public Boolean getRing() {
        return ring;
    }

    public Boolean getVibrate() {
        return vibrate;
    }

    /**
     * 把 ext 的 json 解析成 MessageExt；ext 为空时返回 null
     */
    public MessageExt getExtFromJson(String ext) {
        // This parses the method argument, not the ext field; a fresh MessageExt is created on
        // each call and passed to JSONUtil.toBean as the target.
        JSONUtil<MessageExt> jsonUtil = new JSONUtil<>();
        return jsonUtil.toBean(ext, new MessageExt());
    }

    public GetuiBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.category);
        dest.writeString(this.ext);
        dest.writeValue(this.ring);
        dest.writeValue(this.vibrate);
    }

    protected GetuiBean(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.category = in.readString();
        this.ext = in.readString();
        // readValue returns the Boolean, or the null, that writeValue put in this slot.
        this.ring = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.vibrate = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<GetuiBean> CREATOR = new Creator<GetuiBean>() {
        @Override
        public GetuiBean createFromParcel(Parcel source) {
            return new GetuiBean(source);
        }

        @Override
        public GetuiBean[] newArray(int size) {
            return new GetuiBean[size];
        }
    };
}
