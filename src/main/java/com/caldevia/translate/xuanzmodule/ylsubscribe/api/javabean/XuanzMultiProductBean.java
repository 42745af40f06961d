/*
 * Models the product setup for a page that lists several purchase options. DataBean describes each
 * product once in items and refers to it by id from the full list, the short list and the WeChat
 * set. getShowItems and getLifeLongItem resolve ids through getItem, a linear scan that gives null
 * for an unknown id. ItemBean holds one product's display and price fields exactly as given, with
 * no parsing or validation.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多商品页的商品配置
 */
public class XuanzMultiProductBean {

    /**
     * The lookups assume all four lists are non-null: they start empty, and the setters store
     * whatever reference they get without copying it.
     */
    public static class DataBean {
        /**
         * 默认选中的商品 id
         */
        private int selectedItem;
        /**
         * 所有商品，包括只在挽留弹窗里出现的商品
         */
        private List<ItemBean> items = new ArrayList<>();
        /**
         * 完整列表显示的商品 id，按显示顺序
         */
        private List<Integer> fullItemIds = new ArrayList<>();
        /**
         * 精简列表显示的商品 id，按显示顺序
         */
        private List<Integer> shortItemIds = new ArrayList<>();
        /**
         * 支持微信支付的商品 id
         */
        private List<Integer> wxItemIds = new ArrayList<>();

        public int getSelectedItem() {
            return selectedItem;
        }

        /**
         * The items of the full or the short list, in the order of its ids.
         */
        public List<ItemBean> getShowItems(boolean showFullItems) {
            // Builds a new list on every call, so a caller can change the result without touching
            // the configuration.
            List<ItemBean> showItems = new ArrayList<>();
            // Ids with no matching item are skipped and the rest keep their order: with
            // fullItemIds [3, 7, 1] and items holding ids 1 and 3, the full list is item 3 then
            // item 1.
            for (Integer id : showFullItems ? fullItemIds : shortItemIds) {
                ItemBean item = getItem(id);
                if (item != null) {
                    showItems.add(item);
                }
            }
            return showItems;
        }

        public boolean isSupportWx(int productId) {
            // productId is boxed, and contains compares by value, so only an exact id match
            // counts; an empty wxItemIds means no product offers WeChat pay.
            return wxItemIds.contains(productId);
        }

        /**
         * 挽留优惠按其原价定价的永久会员商品，按商品 id 取，例如 5；没有时为 null
         */
        public ItemBean getLifeLongItem(int id) {
            // Delegates straight to getItem, so the caller chooses the id and gets whichever item
            // carries it.
            return getItem(id);
        }

        public ItemBean getItem(int id) {
            // Returns the first item with the id, so a duplicate id hides any later item that has
            // it.
            for (ItemBean item : items) {
                if (item.getId() == id) {
                    return item;
                }
            }
            return null;
        }

        public void setSelectedItem(int selectedItem) {
            this.selectedItem = selectedItem;
        }

        public void setItems(List<ItemBean> items) {
            this.items = items;
        }

        public void setFullItemIds(List<Integer> fullItemIds) {
            this.fullItemIds = fullItemIds;
        }

        public void setShortItemIds(List<Integer> shortItemIds) {
            this.shortItemIds = shortItemIds;
        }

        public void setWxItemIds(List<Integer> wxItemIds) {
            this.wxItemIds = wxItemIds;
        }
    }

    /**
     * One product as delivered. The prices stay text, except discountPrice, which is a whole
     * number.
     */
    public static class ItemBean {
        private int id;
        private String title;
        /**
         * 2 周，3 年，5 永久
         */
        private int unit;
        /**
         * 售价（元），例如 "68"
         */
        private String price;
        /**
         * 原价（元）
         */
        private String originPrice;
        /**
         * 优惠金额（元）
         */
        private int discountPrice;
        private String everyDayPrice;
        private String copyWriting;
        private String cornerMark;
        private String remark;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getUnit() {
            return unit;
        }

        /**
         * Returns the raw price text; callers that need arithmetic must parse it themselves.
         */
        public String getPriceString() {
            return price;
        }

        public String getOriginPriceString() {
            return originPrice;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public String getEveryDayPrice() {
            return everyDayPrice;
        }

        public String getCopyWriting() {
            return copyWriting;
        }

        public String getCornerMark() {
            return cornerMark;
        }

        public String getRemark() {
            return remark;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setEveryDayPrice(String everyDayPrice) {
            this.everyDayPrice = everyDayPrice;
        }

        public void setCopyWriting(String copyWriting) {
            this.copyWriting = copyWriting;
        }

        public void setCornerMark(String cornerMark) {
            this.cornerMark = cornerMark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
