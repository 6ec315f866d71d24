/*
 * Holds one friend record in package-visible fields that the constructor sets. Getters cover the
 * ids, names, avatar and both spellings, and letters is the only field that changes afterwards,
 * through setLetters.
 */
package com.talrevex.xuanhelp.data.db;

import android.net.Uri;
import android.text.TextUtils;

/**
 * A friend in the local contact store: ids, names and avatar, the pinyin spellings of both names,
 * and the sort letter that the contact lists set before sorting.
 */
public class Friend {
    String userId;
    String name;
    Uri portraitUri;
    String displayName;
    String region;
    String phoneNumber;
    String status;
    String timestamp;
    String nameSpelling;
    String displayNameSpelling;
    /**
     * Null until setLetters is called; the constructor does not set it.
     */
    String letters;

    /**
     * Every argument is stored as passed, with no checks, so any of them may be null.
     */
    public Friend(String userId, String name, Uri portraitUri, String displayName, String region,
                  String phoneNumber, String status, String timestamp, String nameSpelling,
                  String displayNameSpelling) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.region = region;
        this.phoneNumber = phoneNumber;
        this.status = status;
        this.timestamp = timestamp;
        this.nameSpelling = nameSpelling;
        this.displayNameSpelling = displayNameSpelling;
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

    public String getDisplayName() {
        return displayName;
    }

    /**
     * True when displayName is neither null nor empty.
     */
    public boolean isExitsDisplayName() {
        return !TextUtils.isEmpty(displayName);
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public String getDisplayNameSpelling() {
        return displayNameSpelling;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
