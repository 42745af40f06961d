/*
 * Feeds a ViewPager three fixed review images. Each page is an inflated item view that also serves
 * as its own key, so it is removed from the container by identity.
 */
package com.caldevia.translate.xuanzmodule.ylsubscribe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.caldevia.translate.R;

import java.util.ArrayList;

//好评轮播图
public class XuanzViewpagerEvaluateAdapter extends PagerAdapter {
    public  final Context context;
    /**
     * Raw list of boxed drawable ids, cast back to Integer when a page is built; its size is the
     * page count.
     */
    public final ArrayList imageResIds;

    public XuanzViewpagerEvaluateAdapter(Context context) {
        this.context = context;

        // 初始化 ViewPager 页面的图片资源
        imageResIds = new ArrayList();
        imageResIds.add(R.drawable.xuanz_eva0);
        imageResIds.add(R.drawable.xuanz_eva1);
        imageResIds.add(R.drawable.xuanz_eva2);
    }

    @Override
    public final int getCount() {
        return imageResIds.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so identity is the correct match.
        return view == object;
    }

    @NonNull
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // With a null root, the item's own layout attributes are not applied; addView gives it the
        // container's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.viewpager_banner_evaluate_item,null);
        ImageView imageView = view.findViewById(R.id.ivEva);
        imageView.setImageResource((Integer) imageResIds.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
