package com.talrevex.xuanhelp.data;

import com.talrevex.xuanhelp.model.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for the SKU list of the product editors.
 */
public class DataServer {

    /**
     * Returns n new empty SKU rows, for the user to fill in price, type and piece.
     */
    public static List<Status> getSampleData(int n) {
        List<Status> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new Status());
        }
        return list;
    }
}
