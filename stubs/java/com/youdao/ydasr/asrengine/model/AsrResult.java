// Stand-in for the Youdao SDK's recognition result (Gson shape {"errorCode","result":{"context","tranContent","partial"}}).
package com.youdao.ydasr.asrengine.model;

public final class AsrResult {
    public String errorCode;
    public Result result;
    /** The source language code; set by the receiver, not part of the message. */
    public String lang;

    public static final class Result {
        /** The recognised text. */
        public String context;
        /** Its translation. */
        public String tranContent;
        /** true while the sentence is still going on. */
        public Boolean partial;
    }
}
