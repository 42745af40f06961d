/*
 * Callable that reads the request_id entry from the holder's banner extra info and returns it as
 * text.
 */
package com.caldevia.translate;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.concurrent.Callable;

/**
 * 获取广点通 request id 的异步任务
 */
public final class RequestIdFetcher implements Callable<String> {
  public final AdLoader.BannerAdHolder owner;

  public RequestIdFetcher(AdLoader.BannerAdHolder owner) {
    this.owner = owner;
  }

  @Override
  public String call() {
      String requestId = null;
      // A missing banner or entry, or any throwable, gives null instead of an exception.
      try {
          UnifiedBannerView banner = owner.banner;
          if (banner != null) {
              Object rid = banner.getExtraInfo().get("request_id");
              if (null != rid) {
                  requestId = rid.toString();
              }
          }
      } catch (Throwable ignored) {
      }
      return requestId;
    }

}
