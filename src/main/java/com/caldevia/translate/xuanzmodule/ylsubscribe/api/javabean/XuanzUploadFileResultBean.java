/*
 * Holds an upload-file response: code, msg and a Data payload with filename and fileDigest
 * strings. noSuccessful reports any code other than 200 as failure, and getData never returns
 * null.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

public class XuanzUploadFileResultBean {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        // With no data set, this returns a new empty Data without storing it, so both strings read
        // null.
        return data==null?new Data():data;
    }

    public boolean noSuccessful(){
        // A code left unset is 0, so this returns true.
        return code!=200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String filename;
        private String fileDigest;

        public String getFilename() {
            return filename;
        }

        public String getFileDigest() {
            return fileDigest;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setFileDigest(String fileDigest) {
            this.fileDigest = fileDigest;
        }
    }
}
