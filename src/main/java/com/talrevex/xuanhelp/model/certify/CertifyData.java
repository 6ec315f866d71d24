package com.talrevex.xuanhelp.model.certify;

import java.io.Serializable;

/**
 * Payload of CertifyDetailResult (CERTIFY_DETAIL_PAGE): my submitted certificate of one category,
 * its id, its pictures (imgs, the urls as SHOPPING_CERTIFY_MODIFY takes them back) and the
 * reviewer's explains.
 */
public class CertifyData implements Serializable {
    String id;
    String imgs;
    String explains;

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getExplains() {
        return explains;
    }
}
