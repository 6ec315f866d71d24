package com.talrevex.xuanhelp.model.certify;

import java.io.Serializable;

/**
 * Payload of CertifyDetailResult (CERTIFY_DETAIL_PAGE). No caller reads a field of it.
 */
public class CertifyData implements Serializable {
}
