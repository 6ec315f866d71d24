/*
 * Empty serializable base type; subclasses inherit Serializable and a fixed version id.
 */
package com.talrevex.xuanhelp.view.custom.adapter.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
