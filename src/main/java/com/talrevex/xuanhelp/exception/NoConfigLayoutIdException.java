/*
 * WException subclass whose only constructor sets one fixed message requesting a LayoutId.
 */
package com.talrevex.xuanhelp.exception;

/**
 * 类描述：没有配置layout异常
 */
public class NoConfigLayoutIdException extends WException {
    public NoConfigLayoutIdException(){
        super("请配置LayoutId");
    }
}
