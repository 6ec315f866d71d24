/*
 * Holds a user's id, name and head image URL, set only by the constructor. Only id and name have
 * getters, and toString prints all three.
 */
package com.talrevex.xuanhelp.view.custom.adapter.bean;

/**
 * The author of a comment that is being replied to.
 */
public class User {
    private String id;
    private String name;
    private String headUrl;

    public User(String id, String name, String headUrl) {
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "id = " + id + "; name = " + name + "; headUrl = " + headUrl;
    }
}
