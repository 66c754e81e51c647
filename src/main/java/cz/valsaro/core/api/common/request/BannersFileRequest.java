/*
 * Upload request for one file; the file and upload id go unchanged to HttpFileRequest.
 */
package cz.valsaro.core.api.common.request;

import cz.valsaro.core.http.HttpFileRequest;

import java.io.File;

public class BannersFileRequest extends HttpFileRequest {
    public BannersFileRequest(File file, String uploadId) {
        super(file, uploadId);
    }
}
