/*
 * A serializable type with no fields or methods, so instances carry no data.
 */
package com.talrevex.xuanhelp.model.money;

import java.io.Serializable;

public class PaywayData  implements Serializable {
}
