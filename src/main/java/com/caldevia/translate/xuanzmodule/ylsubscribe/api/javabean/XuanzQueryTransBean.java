/*
 * Maps the reply to a document-translation status query: a code and message plus a Data block
 * holding the status and three result URLs. The two predicates sort replies into failed, still
 * translating and finished.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

public class XuanzQueryTransBean {

    /**
     * 文档仍在翻译
     */
    public static final int STATUS_TRANSLATING = 0;
    /**
     * 文档翻译完成，三个地址可用
     */
    public static final int STATUS_FINISHED = 1;

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * When data is missing, each call returns a fresh Data with status 0. Setters on that object
     * are lost, and a 200 reply without data reads as still translating.
     */
    public Data getData() {
        // Never returns null, like the other document beans.
        return data == null ? new Data() : data;
    }

    /**
     * Any code but 200 counts as failure, including the default 0.
     */
    public boolean noSuccessful() {
        return code != 200;
    }

    /**
     * The query succeeded and the translation is finished.
     */
    public boolean isSuccessful() {
        // Code 200 with status 1 means finished. Code 200 with status 0 is neither noSuccessful
        // nor isSuccessful, so the caller keeps waiting. Any other code counts as failure whatever
        // the status.
        return code == 200 && getData().getStatus() == STATUS_FINISHED;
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
        private int status;
        private String sourceHtmlUrl;
        private String targetHtmlUrl;
        private String exportUrl;

        public int getStatus() {
            return status;
        }

        public String getSourceHtmlUrl() {
            return sourceHtmlUrl;
        }

        public String getTargetHtmlUrl() {
            return targetHtmlUrl;
        }

        public String getExportUrl() {
            return exportUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSourceHtmlUrl(String sourceHtmlUrl) {
            this.sourceHtmlUrl = sourceHtmlUrl;
        }

        public void setTargetHtmlUrl(String targetHtmlUrl) {
            this.targetHtmlUrl = targetHtmlUrl;
        }

        public void setExportUrl(String exportUrl) {
            this.exportUrl = exportUrl;
        }
    }
}
