/*
 * Event holding a chosen city string, returned unchanged by getCity.
 */
package com.talrevex.xuanhelp.eventbus;

/**
 * 类描述：城市选择事件
 */
public class CityChoiceEvent extends PostEvent {
    String city;

    public CityChoiceEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
