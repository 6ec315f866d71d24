/*
 * Event holding a list of Region entries; the constructor keeps the list reference itself, not a
 * copy.
 */
package com.talrevex.xuanhelp.eventbus;

import com.talrevex.xuanhelp.model.Region;

import java.util.ArrayList;

public class AddressRegionEvent extends PostEvent {
    ArrayList<Region> regions;

    public AddressRegionEvent(ArrayList<Region> regions) {
        this.regions = regions;
    }

    public ArrayList<Region> getRegions() {
        return regions;
    }
}
