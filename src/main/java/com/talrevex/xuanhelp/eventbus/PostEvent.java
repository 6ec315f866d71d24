package com.talrevex.xuanhelp.eventbus;

import java.io.Serializable;

/**
 * 类描述：post事件基类
 */
public class PostEvent implements Serializable {
}
