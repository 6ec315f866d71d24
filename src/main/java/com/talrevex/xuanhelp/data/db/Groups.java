package com.talrevex.xuanhelp.data.db;

/**
 * A group in the local contact store: its id, name and avatar address.
 */
public class Groups {
    String groupsId;
    String name;
    String portraitUri;

    public Groups(String groupsId, String name, String portraitUri) {
        this.groupsId = groupsId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getGroupsId() {
        return groupsId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}
