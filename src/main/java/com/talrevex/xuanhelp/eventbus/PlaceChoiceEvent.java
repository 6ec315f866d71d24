/*
 * Event wrapping a chosen PositionEntity as a PostEvent; getCity returns that entity, not a
 * string, unchanged.
 */
package com.talrevex.xuanhelp.eventbus;

import com.talrevex.xuanhelp.util.mapUtil.lib.PositionEntity;

/**
 * 类描述：位置选择事件
 */
public class PlaceChoiceEvent extends PostEvent {
    PositionEntity entity;

    public PlaceChoiceEvent(PositionEntity entity) {
        this.entity = entity;
    }

    public PositionEntity getCity() {
        return entity;
    }
}
