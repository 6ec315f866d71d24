package com.talrevex.xuanhelp.model;

import java.io.Serializable;

/**
 * Payload of HelpPayResult (HELP_PAY_ORDER). No caller reads a field of it.
 */
public class HelpPayData implements Serializable {
}
