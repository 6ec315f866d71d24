package com.talrevex.xuanhelp.connection;

import com.talrevex.xuanhelp.model.Result;

/**
 * Looks up an action key's request settings: url, index, method and result class.
 */
public interface IAction {
    String getAction(int index);

    String getUrl(String action);

    int getIndex(String action);

    int getMethod(String action);

    Class<? extends Result> getResultType(String action);
}
