/*
 * Hooks for an adapter to search by name and clear that search.
 */
package com.talrevex.xuanhelp.view.ui.im.custom;

/**
 * 向adapter扩展search接口
 */

public interface SearchableInterface {

    void search(String name);

    void clear();
}
