/*
 * Event pairing an id with a type string, both set in the constructor and read through getters.
 */
package com.talrevex.xuanhelp.eventbus;

public class ProductCatogaryEvent extends PostEvent {
    String id;
    String type;

    public ProductCatogaryEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
