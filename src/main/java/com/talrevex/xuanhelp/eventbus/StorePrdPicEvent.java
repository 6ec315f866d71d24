/*
 * Event carrying LocalMedia items from the picture library as a PostEvent; the constructor and
 * getter use any List, while setLocalMedia accepts only an ArrayList and replaces the held
 * reference.
 */
package com.talrevex.xuanhelp.eventbus;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class StorePrdPicEvent extends PostEvent {
    List<LocalMedia> localMedia;

    public StorePrdPicEvent(List<LocalMedia> localMedia) {
        this.localMedia = localMedia;
    }

    public List<LocalMedia> getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(ArrayList<LocalMedia> localMedia) {

        this.localMedia = localMedia;
    }

}
