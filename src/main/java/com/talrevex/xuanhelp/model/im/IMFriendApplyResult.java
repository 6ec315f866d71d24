package com.talrevex.xuanhelp.model.im;

import com.talrevex.xuanhelp.model.Result;

/**
 * Answer of IM_FRIEND_APPLY. No caller reads a payload from it, so it holds only the fields
 * of Result.
 */
public class IMFriendApplyResult extends Result {
}
