/*
 * Contract for a request that collects named string and file parts; MultiPartStack reads both maps
 * to build the multipart body.
 */
package com.talrevex.xuanhelp.connection.multipart;

import java.io.File;
import java.util.Map;

public interface MultiPartRequest {
    public void addStringUpload(String param, String content);

    public void addFileUpload(String param, File file);

    public Map<String, String> getStringUploads();

    public Map<String, File> getFileUploads();
}
