/*
 * Builds RPC proxies for a bug-tracking service and a data report service when it is constructed.
 * The given string is applied to a single config object, a transport is created for the context,
 * and that same config is used to obtain both proxies.
 */
package com.caldevia.translate;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class ReportClient {
    public static ReportClient instance = null;
    public static DataReportResult lastResult = null;
    public com.alipay.android.phone.mrpc.core.h transport = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public ReportClient(Context context, String str) {
        com.alipay.android.phone.mrpc.core.aa rpcConfig = new com.alipay.android.phone.mrpc.core.aa();
        rpcConfig.a(str);
        this.transport = new com.alipay.android.phone.mrpc.core.h(context);
        this.bugTrackService = this.transport.a(BugTrackMessageService.class, rpcConfig);
        this.dataReportService = this.transport.a(DataReportService.class, rpcConfig);
    }
}
