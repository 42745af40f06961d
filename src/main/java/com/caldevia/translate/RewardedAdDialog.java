/*
 * Dialog that tells the user how many free uses a rewarded ad grants. The constructor inflates the
 * layout and applies window setup. It fills the title with the count stored under
 * ad_rewarded_free_times in the ads_configuration preferences, falling back to the rewarded-video
 * enum's free times. The close button is wired to ClickActionListener action 12.
 */
package com.caldevia.translate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevia.translate.xuanzads.XuanzAdsEnum;

/**
 * Ad reward pop-up window
 */
public final class RewardedAdDialog extends BaseDialog {

    public ImageView closeButton;
    public View.OnClickListener clickListener;

    public final static int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }


    public RewardedAdDialog(Context context) {
        super(context);

        final Context c = getContext();
        final View root = LayoutInflater.from(c).inflate(R.layout.xuanz_dialog_rewarded_ad, null);
        setContentView(root);
        initWindow();

        closeButton = root.findViewById(R.id.close_button);
        TextView contentView = root.findViewById(R.id.tv_dialog_translation_copy_title);
        contentView.setText(c.getString(R.string.you_get_free_times_string,
                c.getSharedPreferences("ads_configuration",
                        Context.MODE_PRIVATE).getInt("ad_rewarded_free_times",
                        XuanzAdsEnum.AD_REWARDED_VIDEO.getFreeTimes())));
        closeButton.setOnClickListener(new ClickActionListener(12, this));

    }

}
