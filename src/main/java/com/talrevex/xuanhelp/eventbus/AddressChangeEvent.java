/*
 * Event holding one UserAddress, passed to the constructor and read back through getUserAddress.
 */
package com.talrevex.xuanhelp.eventbus;

import com.talrevex.xuanhelp.model.UserAddress;

public class AddressChangeEvent extends PostEvent {
    UserAddress userAddress;

    public AddressChangeEvent(UserAddress userAddress) {
        this.userAddress = userAddress;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }
}
