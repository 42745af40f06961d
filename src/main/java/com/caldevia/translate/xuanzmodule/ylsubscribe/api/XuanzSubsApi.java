/*
 * Synchronous client for the app's backend. Each public method builds a URL from the base address
 * plus a relative path, adds query parameters or a form body, and passes the request to get, post
 * or straight to execute. execute runs the call on the shared OkHttpClient, and Gson turns the
 * body into the bean class that the method names. Besides a bad HTTP status, a missing body, a
 * body that parses to null, or JSON that does not fit the bean also end as IOException, so callers
 * handle one exception type. Some methods read oaid from local storage through deviceId(); others
 * take it from the caller.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api;

import com.caldevia.translate.LocalHistoryStore;
import com.caldevia.translate.R;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzAccountInfoBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzAlipayPayBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzAlipayUnSignBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzBaseResponse;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzLoginBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzQueryTransBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzReadBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSensibleBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSignResult;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzStartTransBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSubsConfigProductBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzTranslateConfigBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzUnReadBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzUploadFileResultBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzWxResultPayBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.YLNewsBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用后台接口。Every call is synchronous and must run off the main thread. A transport failure or
 * an HTTP status other than 2xx throws IOException; otherwise the bean is returned and its code
 * tells the result (200 = success, any other code carries msg).
 * The base address is the string resource xuanz_server_base_url.
 */
public final class XuanzSubsApi {

    /**
     * One client shared by every call, so OkHttp can reuse its connection pool across requests. A
     * call that cannot connect within 15 s, or that waits more than 30 s between reads, fails with
     * an IOException.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Gson fills bean fields by matching JSON keys to field names, so renaming a bean field
     * silently leaves it at its default.
     */
    private static final Gson gson = new Gson();

    /**
     * Only static methods, so instances are never needed.
     */
    private XuanzSubsApi() {
    }

    /**
     * 账号信息（会员状态、到期时间、用户资料），按设备 id 查询
     */
    public static XuanzAccountInfoBean getAccountInfo(String oaid) throws IOException {
        // HttpUrl percent-encodes the value, so any characters in oaid are safe in the query.
        return get(url("api/account/info").addQueryParameter("oaid", oaid), XuanzAccountInfoBean.class);
    }

    /**
     * 发送短信验证码
     */
    public static XuanzBaseResponse postCaptchaSend(String phone) throws IOException {
        // The caller supplies only the phone number; the device id comes from the stored oaid.
        return post("api/captcha/send", new FormBody.Builder()
                .add("phone", phone)
                .add("oaid", deviceId()), XuanzBaseResponse.class);
    }

    /**
     * 验证码登录：手机号和收到的验证码，登录后账号与本设备绑定
     */
    public static XuanzLoginBean postCaptchaLogin(String phone, String captcha) throws IOException {
        return post("api/captcha/login", new FormBody.Builder()
                .add("phone", phone)
                .add("captcha", captcha)
                .add("oaid", deviceId()), XuanzLoginBean.class);
    }

    /**
     * 一键登录：一键登录 SDK 给出的 token，登录本设备的账号
     */
    public static XuanzLoginBean postOneClick(String token) throws IOException {
        return post("api/login/oneclick", new FormBody.Builder()
                .add("token", token)
                .add("oaid", deviceId()), XuanzLoginBean.class);
    }

    /**
     * 订阅页商品配置
     */
    public static XuanzSubsConfigProductBean getSubsConfigProduct() throws IOException {
        return get(url("api/goods/config"), XuanzSubsConfigProductBean.class);
    }

    /**
     * 支付宝下单，data 为订单串
     */
    public static XuanzAlipayPayBean postAlipayPayBean(String accountId, int productId, String oaid) throws IOException {
        // Form fields are strings, so productId is sent as its decimal text, for example 3 becomes
        // "3".
        return post("api/pay/alipay/order", new FormBody.Builder()
                .add("accountId", accountId)
                .add("productId", String.valueOf(productId))
                .add("oaid", oaid), XuanzAlipayPayBean.class);
    }

    /**
     * 微信支付下单
     */
    public static XuanzWxResultPayBean postWxPayPayBean(String accountId, int productId, String oaid) throws IOException {
        return post("api/pay/wechat/order", new FormBody.Builder()
                .add("accountId", accountId)
                .add("productId", String.valueOf(productId))
                .add("oaid", oaid), XuanzWxResultPayBean.class);
    }

    /**
     * 支付完成后上报订单，返回购买的时长单位和是否连续包
     */
    public static XuanzSignResult getPaymentReport(String oaid, String order) throws IOException {
        // Both values go in the query string of a GET, not in a form body.
        return get(url("api/pay/report")
                .addQueryParameter("oaid", oaid)
                .addQueryParameter("order", order), XuanzSignResult.class);
    }

    /**
     * 取消支付宝连续包月签约
     */
    public static XuanzAlipayUnSignBean postAlipayUnSign(String oaid, String accountId) throws IOException {
        return post("api/pay/alipay/unsign", new FormBody.Builder()
                .add("oaid", oaid)
                .add("accountId", accountId), XuanzAlipayUnSignBean.class);
    }

    /**
     * 消息列表，按时间倒序分页；lastMinTime 为上一页最早的时间，null 取第一页
     */
    public static YLNewsBean getNoticeList(String accountId, String oaid, String lastMinTime) throws IOException {
        HttpUrl.Builder url = url("api/notice/list")
                .addQueryParameter("accountId", accountId)
                .addQueryParameter("oaid", oaid);
        // When lastMinTime is null the parameter is left out entirely rather than sent empty,
        // which asks for the first page. A later page passes the earliest time seen so far.
        if (lastMinTime != null) {
            url.addQueryParameter("lastMinTime", lastMinTime);
        }
        return get(url, YLNewsBean.class);
    }

    /**
     * 标记一条消息已读（本设备当前的读者）
     */
    public static XuanzReadBean getNoticeRead(String noticeId) throws IOException {
        // The caller gives only the notice id; the account id is the stored login id and the oaid
        // is the stored device id, both read at call time.
        return post("api/notice/read", new FormBody.Builder()
                .add("id", noticeId)
                .add("accountId", LocalHistoryStore.getLoginAccountId(XuanzApp.context))
                .add("oaid", deviceId()), XuanzReadBean.class);
    }

    /**
     * 全部标记已读
     */
    public static XuanzReadBean getNoticeReadAll(String accountId, String oaid) throws IOException {
        return post("api/notice/readAll", new FormBody.Builder()
                .add("accountId", accountId)
                .add("oaid", oaid), XuanzReadBean.class);
    }

    /**
     * 未读消息数
     */
    public static XuanzUnReadBean getNoticeUnreadCount(String accountId, String oaid) throws IOException {
        return get(url("api/notice/unread")
                .addQueryParameter("accountId", accountId)
                .addQueryParameter("oaid", oaid), XuanzUnReadBean.class);
    }

    /**
     * 敏感词
     */
    public static XuanzSensibleBean getSensibleBean() throws IOException {
        return get(url("api/sensitive/words"), XuanzSensibleBean.class);
    }

    /**
     * 翻译引擎、支付渠道、广告和每日额度配置
     */
    public static XuanzTranslateConfigBean getTranslateConfig() throws IOException {
        return get(url("api/translate/config"), XuanzTranslateConfigBean.class);
    }

    /**
     * 上传待翻译的文档
     */
    public static XuanzUploadFileResultBean uploadFile(File file) throws IOException {
        // The file is sent as the raw request body, not as multipart, and its name goes in the
        // query. OkHttp reads the file from disk only when the request is written.
        Request request = new Request.Builder()
                .url(url("api/document/upload").addQueryParameter("filename", file.getName()).build())
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // Neither a plain GET nor a form POST, so the request is passed to execute directly.
        return execute(request, XuanzUploadFileResultBean.class);
    }

    /**
     * 开始翻译已上传的文档，返回查询用的流水号
     */
    public static XuanzStartTransBean startTrans(String fileDigest, String filename, String from, String to, String deviceId) throws IOException {
        // All five values are sent as form fields of one POST.
        return post("api/document/start", new FormBody.Builder()
                .add("fileDigest", fileDigest)
                .add("filename", filename)
                .add("from", from)
                .add("to", to)
                .add("deviceId", deviceId), XuanzStartTransBean.class);
    }

    /**
     * 查询文档翻译进度，完成后带原文、译文和导出地址
     */
    public static XuanzQueryTransBean queryTrans(String flownumber) throws IOException {
        return get(url("api/document/query").addQueryParameter("flownumber", flownumber), XuanzQueryTransBean.class);
    }

    /**
     * Read anew on every call, so a newly stored oaid is used by the next request.
     */
    private static String deviceId() {
        return LocalHistoryStore.getOaid(XuanzApp.context);
    }

    private static HttpUrl.Builder url(String path) throws IOException {
        // The path is joined by plain string concatenation, so the base address resource must end
        // with a slash. Otherwise "api/..." would be glued onto its last segment.
        HttpUrl url = HttpUrl.parse(XuanzApp.context.getString(R.string.xuanz_server_base_url) + path);
        // HttpUrl.parse returns null for text it cannot parse; turning that into an IOException
        // sends it down the same path as a network failure.
        if (url == null) {
            throw new IOException("Bad server address for " + path);
        }
        // A builder is returned so that callers can still add query parameters.
        return url.newBuilder();
    }

    private static <T> T get(HttpUrl.Builder url, Class<T> type) throws IOException {
        return execute(new Request.Builder().url(url.build()).get().build(), type);
    }

    private static <T> T post(String path, FormBody.Builder form, Class<T> type) throws IOException {
        // The URL is built here from the path, so form posts cannot carry query parameters.
        return execute(new Request.Builder().url(url(path).build()).post(form.build()).build(), type);
    }

    private static <T> T execute(Request request, Class<T> type) throws IOException {
        // try-with-resources closes the response on every exit, including a throw, which frees its
        // connection.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status is rejected before the body is read. Backend-level failures arrive
            // with 2xx and are reported only through the bean's code.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + request.url().encodedPath());
            }
            // body.string() reads the whole body into memory and can only be called once per
            // response.
            T bean = gson.fromJson(body.string(), type);
            // Gson returns null for an empty or blank body, which would otherwise reach callers as
            // a null bean.
            if (bean == null) {
                throw new IOException("Empty response " + request.url().encodedPath());
            }
            return bean;
        } catch (JsonParseException e) {
            throw new IOException("Bad response " + request.url().encodedPath(), e);
        }
    }
}
