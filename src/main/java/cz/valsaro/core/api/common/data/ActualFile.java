/*
 * Holds a file name and URL; each getter stores an empty string in place of null, so callers never
 * get null and later calls return that same string.
 */
package cz.valsaro.core.api.common.data;

public class ActualFile {

    private String fileName;
    private String fileUrl;

    public String getFileName() {
        if (null == fileName) {
            fileName = "";
        }
        return fileName;
    }

    public String getfileUrl() {
        if (null == fileUrl) {
            fileUrl = "";
        }
        return fileUrl;
    }

}
