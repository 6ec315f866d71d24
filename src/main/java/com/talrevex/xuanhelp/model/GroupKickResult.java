package com.talrevex.xuanhelp.model;

/**
 * Answer of IM_FRIEND_GROUP_KICK. No caller reads a payload from it, so it holds only the
 * fields of Result.
 */
public class GroupKickResult extends Result {
}
