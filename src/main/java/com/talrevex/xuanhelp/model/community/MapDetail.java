/*
 * Holds the chosen task type and place. lat and lon stay Strings, so callers parse them, for
 * example with Double.parseDouble, which throws on null or malformed text. address is separate
 * text and is not checked against the coordinates.
 */
package com.talrevex.xuanhelp.model.community;

import java.io.Serializable;

/**
 * 类描述：发布任务时选的任务类型和地点，经 Intent 传给发布详情页
 */
public class MapDetail implements Serializable {
    String type;
    String lat;
    String lon;
    String address;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
