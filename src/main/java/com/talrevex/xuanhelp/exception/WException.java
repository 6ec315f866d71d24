/*
 * Base checked exception for the app, with an optional detail message.
 */
package com.talrevex.xuanhelp.exception;

/**
 * 类描述：xuanhelp基本异常
 */
public class WException extends Exception {
    public WException() {
    }

    public WException(String detailMessage) {
        super(detailMessage);
    }
}
