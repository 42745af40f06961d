/*
 * Shows subscription products as selectable cards in a RecyclerView and pushes the chosen product
 * into the subscribe page. Each ViewHolder sizes its card from the item count at creation, so
 * items must be filled before cards are created. Binding colours each card by comparing its id
 * with selectedId. A tap stores the new id and rebinds every card. When listener is set, the tap
 * also writes the product's details into the YLMultiSubscribeFragment that owns the listener.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.translate.ItemSelectListener;
import com.caldevia.translate.R;
import com.caldevia.translate.ScreenMetrics;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.databinding.XuanzItemMultiBinding;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzMultiProductBean;
import com.caldevia.translate.xuanzmodule.ylsubscribe.subsfragment.YLMultiSubscribeFragment;
import com.caldevia.translate.xuanzutils.XuanzSpanUtils;

import java.util.ArrayList;
import java.util.List;

public class XuanzMultiItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    public List<XuanzMultiProductBean.ItemBean> items = new ArrayList<>();

    /**
     * Id of the highlighted card; it starts at 5, so that product looks selected before any tap if
     * it is in items.
     */
    public int selectedId = 5;

    /**
     * Builds the price text in two segments: the price at font_size_16, then the logo at
     * font_size_13, or an empty segment when showLogo is false. getDimension already returns
     * pixels, so fontSizeIsDp is false. create() runs only after both segments and their sizes are
     * set.
     */
    public static void applyPriceText(TextView view, String price, boolean showLogo) {
        XuanzSpanUtils spanUtils = new XuanzSpanUtils(view);
        spanUtils.append(price);
        spanUtils.fontSize = (int) XuanzApp.context.getResources().getDimension(R.dimen.font_size_16);
        spanUtils.fontSizeIsDp = false;
        spanUtils.append(showLogo == true ? XuanzApp.context.getString(R.string.product_price_logo) : "");
        spanUtils.fontSize = (int) XuanzApp.context.getResources().getDimension(R.dimen.font_size_13);
        spanUtils.fontSizeIsDp = false;
        spanUtils.create();
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        XuanzMultiProductBean.ItemBean item = items.get(position);
        ViewHolder realHolder = ((ViewHolder) holder);
        // set border
        realHolder.binding.itemCard.setBackgroundResource(item.getId() == selectedId ? R.drawable.subscrible_border_bule : R.drawable.subscrible_border_gray);
        // Selection is a plain id comparison, so two items with the same id would both highlight.
        // A selected card gets white item and price text and a daily_price title.
        realHolder.binding.itemText.setTextColor(item.getId() == selectedId ? realHolder.binding.getRoot().getContext().getColor(R.color.white) : realHolder.binding.getRoot().getContext().getColor(R.color.title_black));
        realHolder.binding.priceText.setTextColor(item.getId() == selectedId ? realHolder.binding.getRoot().getContext().getColor(R.color.white) : realHolder.binding.getRoot().getContext().getColor(R.color.title_black));
        realHolder.binding.titleText.setTextColor(item.getId() == selectedId ? realHolder.binding.getRoot().getContext().getColor(R.color.daily_price) : realHolder.binding.getRoot().getContext().getColor(R.color.sub_remark_copy_writing_bg));
        realHolder.binding.itemCard.setOnClickListener(v -> {
            // Storing the id and calling notifyDataSetChanged rebinds every card, which clears the
            // old highlight and draws the new one.
            selectedId = item.getId();
            notifyDataSetChanged();
            // listener is only null-checked. The page is reached by casting listener to
            // ItemSelectListener and its owner to YLMultiSubscribeFragment, so any other type
            // throws ClassCastException.
            if (listener != null) {
                holder.getAbsoluteAdapterPosition();
                // update the subscribe page for the chosen product
                YLMultiSubscribeFragment fragment = (YLMultiSubscribeFragment) ((ItemSelectListener) listener).owner;
                // productId is written first, so the promo check below reads the tapped product's
                // id from the fragment.
                fragment.productId = item.getId();
                fragment.updateAgreementText();
                fragment.updateWechatVisibility();
                fragment.discountPrice = item.getDiscountPrice();
                int unit = item.getUnit();
                // Null or empty copy text hides its view and keeps a 15dp bottom margin on the
                // copy layout. Otherwise the view shows and the margin drops to 0.
                if (TextUtils.isEmpty(item.getCopyWriting())) {
                    fragment.copyWritingView.setVisibility(View.GONE);
                    ((LinearLayoutCompat.LayoutParams) fragment.copyWritingLayout.getLayoutParams()).bottomMargin = ScreenMetrics.dpToPx(XuanzApp.context, 15.0F);
                } else {
                    fragment.copyWritingView.setVisibility(View.VISIBLE);
                    ((LinearLayoutCompat.LayoutParams) fragment.copyWritingLayout.getLayoutParams()).bottomMargin = ScreenMetrics.dpToPx(XuanzApp.context, 0.0F);
                }
                fragment.copyWritingView.setText(item.getCopyWriting());
                // Unit 2 shows the lifetime tip with no price; every other unit shows the renew
                // tip filled with the item's price string.
                if (unit == 2) {
                    fragment.priceView.setText(fragment.getString(R.string.xuanz_price_tip_lifetime));
                } else {
                    fragment.priceView.setText(fragment.getString(R.string.xuanz_price_tip_renew, item.getPriceString()));
                }
                int productId = fragment.productId;
                // Only products 4 and 5 show the promo layout, and the badge also needs
                // showFullItems. For example, product 4 with showFullItems false shows the promo
                // but hides the badge.
                if (productId != 4 && productId != 5) {
                    fragment.promoLayout.setVisibility(View.GONE);
                    fragment.badgeView.setVisibility(View.GONE);
                } else {
                    fragment.promoLayout.setVisibility(View.VISIBLE);
                    fragment.badgeView.setVisibility(fragment.showFullItems ? View.VISIBLE : View.GONE);
                }
            }
        });
        // bind view
        realHolder.binding.titleText.setText(item.getTitle());
        realHolder.binding.cornerMarkLayout.setVisibility(TextUtils.isEmpty(item.getCornerMark()) ? View.GONE : View.VISIBLE);
        realHolder.binding.cornerMarkText.setText(item.getCornerMark());
        // set price text
        if (item.getId() == 5) {
            // Id 5 shows the free-price string with the logo and id 8 its every-day price with the
            // logo; id 4, like any other id, shows its price string without a logo.
            applyPriceText(realHolder.binding.priceText, XuanzApp.context.getString(R.string.pay_free), true);
        } else if (item.getId() == 4){
            applyPriceText(realHolder.binding.priceText, item.getPriceString(), false);
        } else if (item.getId() == 8) {
            applyPriceText(realHolder.binding.priceText, item.getEveryDayPrice(), true);
        } else {
            applyPriceText(realHolder.binding.priceText, item.getPriceString(), false);
        }

        realHolder.binding.remarkText.setText(item.getRemark());
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the root layout params that the
        // ViewHolder then resizes, while RecyclerView attaches the view itself.
        XuanzItemMultiBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.xuanz_item_multi, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public XuanzItemMultiBinding binding;

        public ViewHolder(@NonNull XuanzItemMultiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // set the width
            Context context = binding.getRoot().getContext();
            // One or two items split the screen width less dp_61 in half, and three or more split
            // it less product_item_margin_horizontal in thirds. An empty list keeps the inflated
            // width. For example, a 1080 px screen with 120 px of padding gives 480 px cards for
            // two items.
            if (items.size() == 1 || items.size() == 2) {
                float totalPadding = XuanzApp.context.getResources().getDimension(R.dimen.dp_61);
                binding.getRoot().getLayoutParams().width = (int) ((ScreenMetrics.getScreenWidth(context) - totalPadding) / 2);
            } else if (items.size() >= 3) {
                float totalPadding = XuanzApp.context.getResources().getDimension(R.dimen.product_item_margin_horizontal);
                binding.getRoot().getLayoutParams().width = (int) ((ScreenMetrics.getScreenWidth(context) - totalPadding) / 3);
            }
        }
    }


    public XuanzMultiItemsAdapter.SelectionListener listener;

    public interface SelectionListener {
    }


}
