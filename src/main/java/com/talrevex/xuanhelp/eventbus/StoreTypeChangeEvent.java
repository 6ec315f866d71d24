/*
 * Event pairing a store type id with its type name, both set at construction and read through
 * getters.
 */
package com.talrevex.xuanhelp.eventbus;

public class StoreTypeChangeEvent extends PostEvent {

    String typeId, typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }


    public StoreTypeChangeEvent(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }
}
