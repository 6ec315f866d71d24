package com.talrevex.xuanhelp.data.richtext;

/**
 * A group of notes, as GroupDao reads it.
 */
public class Group {
    int id;
    String name;

    public Group(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }
}
