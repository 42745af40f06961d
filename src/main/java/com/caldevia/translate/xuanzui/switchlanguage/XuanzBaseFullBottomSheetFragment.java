/*
 * Shows a language-switch bottom sheet with a TabLayout above a ViewPager2, whose pages come from
 * XuanzSwitchLanguageViewPageAdapter. onCreateDialog inflates the layout by hand, builds the
 * binding and fills the pager through setupContent. setupContent reads the first tab and the
 * switch mode from the fragment arguments. onStart then stretches the sheet to the display height
 * and opens it expanded, so the content already exists before the sheet is sized.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caldevia.translate.R;
import com.caldevia.translate.TabConfigurationStrategy;
import com.caldevia.translate.databinding.XuanzLayoutBottomsheetBinding;

public class XuanzBaseFullBottomSheetFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Tab shown first; setupContent replaces it with key_index from the arguments, or resets it to
     * DEFAULT_INDEX when there are no arguments.
     */
    public int index = DEFAULT_INDEX;
    public XuanzLayoutBottomsheetBinding binding;
    public XuanzSwitchEnum switchType;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupContent needs binding, which onCreateDialog sets before any view callback.
        setupContent();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 手动绑定布局中的TabLayout和ViewPager2
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.xuanz_layout_bottomsheet, null, false);
        // missingId always holds the view being looked up, so the exception names the one that was
        // absent: if tab_layout exists but view_pager does not, the message names view_pager.
        int missingId = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout);
        if (tabLayout != null) {
            missingId = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
            if (viewPager != null) {
                binding = new XuanzLayoutBottomsheetBinding((LinearLayout) view, tabLayout, viewPager);

                // 创建BottomSheetDialog
                BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), 0);
                dialog.setContentView(binding.getRoot());

                // 直接初始化内容
                setupContent();
                return dialog;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setupContent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key_index gives 0, and a missing key_enum gives ordinal 0, which is TEXT.
            // key_enum indexes XuanzSwitchEnum.values(), so 1 selects VOICE and any value outside
            // 0 to 3 throws.
            index = arguments.getInt("key_index");
            switchType = XuanzSwitchEnum.values()[arguments.getInt("key_enum")];
        } else {
            index = DEFAULT_INDEX;
            switchType = XuanzSwitchEnum.TEXT;
        }
        XuanzSwitchLanguageViewPageAdapter adapter = new XuanzSwitchLanguageViewPageAdapter(requireActivity(), switchType, null);
        binding.viewPager.setAdapter(adapter);
        // Must follow setAdapter; passing false jumps straight to the tab without a scroll
        // animation.
        binding.viewPager.setCurrentItem(index, false);
        // attach() needs the pager to already hold an adapter, which is why it runs last.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabConfigurationStrategy(3)).attach();

    }

    // 确保BottomSheetBehavior正确配置
    private void setupBottomSheetBehavior() {
        // Does nothing when the fragment has no dialog; the sheet frame exists only inside a
        // created BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // 强制设置高度为全屏
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                // The frame sits in the dialog's CoordinatorLayout, hence the cast. Its height
                // becomes the display height in pixels, for example 2340 on a 1080 by 2340 screen.
                params.height = getResources().getDisplayMetrics().heightPixels;
                bottomSheet.setLayoutParams(params);

                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // A peek height equal to the full height plus STATE_EXPANDED opens the sheet
                // fully, and skipCollapsed makes a downward drag hide it instead of stopping at a
                // collapsed height.
                behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                dialog.getBehavior().setSkipCollapsed(true);

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs here because the dialog and its sheet frame exist by onStart, which comes after
        // onCreateDialog.
        setupBottomSheetBehavior();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // switchType must be non-null by now; setupContent sets it during onCreateDialog.
        outState.putInt("key_enum", switchType.ordinal());
    }


}
