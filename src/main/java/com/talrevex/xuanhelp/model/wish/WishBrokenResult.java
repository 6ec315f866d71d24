/*
 * Result subtype with no fields of its own; only its type differs.
 */
package com.talrevex.xuanhelp.model.wish;

import com.talrevex.xuanhelp.model.Result;

public class WishBrokenResult extends Result {
}
