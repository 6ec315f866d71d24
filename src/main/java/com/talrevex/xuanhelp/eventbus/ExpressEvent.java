/*
 * Event pairing an id with a name, both set in the constructor and read through getters.
 */
package com.talrevex.xuanhelp.eventbus;

public class ExpressEvent extends PostEvent {
    String id;
    String name;

    public ExpressEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
