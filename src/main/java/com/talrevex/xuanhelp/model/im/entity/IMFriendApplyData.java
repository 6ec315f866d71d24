/*
 * A serializable type with no fields or methods, so instances carry no data.
 */
package com.talrevex.xuanhelp.model.im.entity;

import java.io.Serializable;

public class IMFriendApplyData implements Serializable {
}
