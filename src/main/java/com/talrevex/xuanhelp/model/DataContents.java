/*
 * Interface for data sources that report counts as strings, one keyed by a time string.
 */
package com.talrevex.xuanhelp.model;

/**
 * 类描述：数据来源相关
 */
public interface DataContents{

    String latestNewsCount(String time);

    String getCount();

}
