package com.talrevex.xuanhelp.eventbus;

import java.io.Serializable;

/**
 * 类描述：群组转让事件
 */

public class GroupTransferEvent implements Serializable {
}
