package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

/**
 * 单商品页的商品配置。The app shows only the multi-product page (goodsPageType "multi"), so
 * nothing reads this content yet.
 */
public class XuanzSingleProductBean {

    public static class DataBean {
    }
}
