/*
 * Event carrying a video id string, returned by getId.
 */
package com.talrevex.xuanhelp.eventbus;

public class VideoEvent extends PostEvent {
    String id;

    public VideoEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
