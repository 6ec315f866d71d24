package com.talrevex.xuanhelp.util.photo;

import java.util.ArrayList;

/**
 * Test helper left in the list screens. The app ships no sample pictures, so the list is empty.
 */
public class TestUtil {

    public ArrayList<String> getPicList() {
        return new ArrayList<>();
    }
}
