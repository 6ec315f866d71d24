/*
 * Checked exception for SQL data errors, with an optional detail message.
 */
package com.talrevex.xuanhelp.exception;

/**
 * 类描述：sql数据时的异常
 */
public class MSqlException extends Exception {

    public MSqlException() {
    }

    public MSqlException(String detailMessage) {
        super(detailMessage);
    }


}
