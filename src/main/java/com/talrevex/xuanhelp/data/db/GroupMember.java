package com.talrevex.xuanhelp.data.db;

import android.net.Uri;

/**
 * A member of a group in the local contact store: the group, the member's id, names, avatar and
 * their pinyin spellings, and the group's own name, its spelling and its avatar.
 */
public class GroupMember {
    String groupId;
    String userId;
    String name;
    Uri portraitUri;
    String displayName;
    String nameSpelling;
    String displayNameSpelling;
    String groupName;
    String groupNameSpelling;
    String groupPortraitUri;

    public GroupMember(String groupId, String userId, String name, Uri portraitUri, String displayName,
                       String nameSpelling, String displayNameSpelling, String groupName,
                       String groupNameSpelling, String groupPortraitUri) {
        this.groupId = groupId;
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.nameSpelling = nameSpelling;
        this.displayNameSpelling = displayNameSpelling;
        this.groupName = groupName;
        this.groupNameSpelling = groupNameSpelling;
        this.groupPortraitUri = groupPortraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
