/*
 * Full-screen language picker that show() adds as a plain Fragment over the activity's content
 * area and dismiss() removes, both with the same slide animations. onCreateView inflates and
 * checks the layout by hand. onViewCreated builds a two-page ViewPager2 of source and target
 * lists, links it to a TabLayout, and attaches the search, clear, back and mask handlers. The
 * listener comes only from newInstance and is held in a field, so an instance the system recreates
 * has none and removes itself in onViewCreated. resetSearch puts the current page back to its full
 * list and returns the search bar to idle.
 */
package com.caldevia.translate.xuanzui.switchlanguage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caldevia.translate.R;
import com.caldevia.translate.ActivityClickListener;
import com.caldevia.translate.ActivityResultListener;
import com.caldevia.translate.ClickActionListener;
import com.caldevia.translate.DialogBackPressedCallback;
import com.caldevia.translate.DialogTouchBlockListener;
import com.caldevia.translate.KeyboardHelper;
import com.caldevia.translate.LanguagePageChangeCallback;
import com.caldevia.translate.LanguageSearchWatcher;
import com.caldevia.translate.MultiClickListener;
import com.caldevia.translate.SearchEditorActionListener;
import com.caldevia.translate.databinding.XuanzLayoutChooseLanguageBinding;

public class XuanzSwitchLanguageDialogFragment extends Fragment {

    /**
     * Hint texts that onViewCreated replaces with the default source and target language strings
     * when they are still null; set them on the instance before its view is created.
     */
    public String fromHint;
    public String toHint;
    /**
     * Created and registered with the activity's back dispatcher in onViewCreated and removed in
     * onDestroy; it stays null if the view was never created.
     */
    public DialogBackPressedCallback backCallback;
    /**
     * Assembled by hand in onCreateView, so it is null until the view exists; resetSearch and
     * onViewCreated dereference it without checks.
     */
    public XuanzLayoutChooseLanguageBinding binding;
    /**
     * Set only by newInstance and never written into the arguments, so it does not survive
     * recreation of the fragment; onViewCreated treats null as a reason to remove the fragment.
     */
    public XuanzSwitchLanguageWidget.SwitchLanguageListener listener;
    /**
     * Starting tab, 0 for the source page and 1 for the target page; onViewCreated overwrites it
     * from the arguments before it reaches the adapter and the pager.
     */
    public int currentIndex=0;
    /**
     * Created in onViewCreated only on the path with a listener; resetSearch asks it which page is
     * current, so resetSearch needs that path to have run.
     */
    public XuanzSwitchLanguageViewPageAdapter adapter;
    /**
     * Translation category decoded from its ordinal in the arguments; onSaveInstanceState writes
     * it back by ordinal.
     */
    public XuanzSwitchEnum switchEnum;


    /**
     * 创建实例并设置初始参数。
     * @param index 初始显示的Tab索引(0:源语言, 1:目标语言)
     * @param listener 语言切换结果的回调监听器
     * @return 配置好参数的XuanzSwitchLanguageDialogFragment实例
     */
    public static XuanzSwitchLanguageDialogFragment newInstance(int index,
                                                                XuanzSwitchLanguageWidget.SwitchLanguageListener listener,
                                                                XuanzSwitchEnum switchEnum,
                                                                boolean isFullScreen) {
        // The index and isFullScreen go into the arguments Bundle, but the listener is kept only in a
        // field.
        XuanzSwitchLanguageDialogFragment fragment = new XuanzSwitchLanguageDialogFragment();
        // The enum travels as its ordinal, so reordering the XuanzSwitchEnum constants changes
        // what an existing Bundle decodes to.
        Bundle args = new Bundle();
        args.putInt("key_index", index); // 将初始Tab索引存入参数

        args.putBoolean("is_full_screen", isFullScreen);
        args.putInt("key_enum", switchEnum.ordinal()); // 将枚举值（转为整数）存入Bundle，用于Fragment参数传递或状态保存
        fragment.listener = listener;   // 保存监听器，该字段会传递给内嵌的ViewPager Adapter
        fragment.setArguments(args);    // 将参数绑定到Fragment
        return fragment;                // 返回已配置好的Fragment实例，可立即添加到Activity显示
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Ignores the supplied inflater and container and inflates with a null parent. It then checks
     * the required children one at a time, and missingId always holds the id being checked. If
     * tab_layout is absent, for example, the exception names tab_layout. fl_search_bar,
     * iv_search_clear and ll_search are only checked for presence and are not kept in the binding.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = LayoutInflater.from(requireContext()).inflate(R.layout.xuanz_layout_choose_language, null, false);
        // 逐个查找布局中的必需子视图，缺少任一视图时抛出异常
        int missingId = R.id.et_search;
        EditText searchInput = ViewBindings.findChildViewById(root, R.id.et_search);
        if (searchInput != null) {
            missingId = R.id.fl_back;
            FrameLayout backButton = ViewBindings.findChildViewById(root, R.id.fl_back);
            if (backButton != null) {
                missingId = R.id.fl_clear_search;
                FrameLayout clearButton = ViewBindings.findChildViewById(root, R.id.fl_clear_search);
                if (clearButton != null) {
                    missingId = R.id.fl_search_bar;
                    if ((FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_search_bar) != null) {
                        missingId = R.id.iv_search_clear;
                        if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_search_clear) != null) {
                            missingId = R.id.iv_search;
                            ImageView searchIcon = ViewBindings.findChildViewById(root, R.id.iv_search);
                            if (searchIcon != null) {
                                missingId = R.id.ll_search;
                                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_search) != null) {
                                    missingId = R.id.tab_layout;
                                    TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tab_layout);
                                    if (tabLayout != null) {
                                        missingId = R.id.search_mask;
                                        View searchMask = ViewBindings.findChildViewById(root, R.id.search_mask);
                                        if (searchMask != null) {
                                            missingId = R.id.status_bar_space;
                                            View statusBarSpace = ViewBindings.findChildViewById(root, R.id.status_bar_space);
                                            if (statusBarSpace != null) {
                                                missingId = R.id.view_pager;
                                                ViewPager2 viewPager = ViewBindings.findChildViewById(root,
                                                        R.id.view_pager);
                                                if (viewPager != null) {
                                                    // The layout's root must be a LinearLayout,
                                                    // otherwise this cast throws ClassCastException
                                                    // before the binding is built.
                                                    LinearLayout rootLayout = (LinearLayout) root;
                                                    binding = new XuanzLayoutChooseLanguageBinding(rootLayout, searchInput,
                                                            backButton, clearButton, searchIcon, tabLayout, searchMask,
                                                            statusBarSpace, viewPager);
                                                    return rootLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * backCallback is null when onViewCreated never ran, hence the check before removing it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy(); // 先调用父类销毁逻辑
        if (backCallback != null) {
            // 移除回调，防止Fragment销毁后仍拦截返回事件或留在分发器里
            backCallback.remove();
        }
    }

    /**
     * The category goes into the saved-state Bundle, but onViewCreated decodes it from
     * getArguments, not from savedInstanceState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_enum", switchEnum.ordinal()); // 将枚举值（转为整数）存入Bundle，用于Fragment参数传递或状态保存
    }


    /**
     * 显示此Fragment。
     * @param activity 宿主Activity，用于获取FragmentManager
     */
    public void show(FragmentActivity activity) {
        // Attaching to android.R.id.content layers the fragment over the whole activity content
        // instead of opening a separate dialog window; dismiss uses the same animation pair.
        activity.getSupportFragmentManager()
                .beginTransaction()
                // 设置进出场动画
                .setCustomAnimations(R.anim.xuanz_bottom_slide_in, R.anim.xuanz_slide_out)
                // 将Fragment添加到Activity的根视图(android.R.id.content)
                .add(android.R.id.content, this)
                .commit();
    }


    /**
     * 关闭此Fragment。
     */
    public void dismiss() {
        // The listener hears onClose before the removal transaction is committed, and commit runs
        // asynchronously, so the view still exists while onClose executes.
        if (listener != null) {
            listener.onClose(); // 调用监听器关闭回调
        }
        // 在父FragmentManager中移除此Fragment
        getParentFragmentManager().beginTransaction()
                // 设置进出场动画
                .setCustomAnimations(R.anim.xuanz_bottom_slide_in, R.anim.xuanz_slide_out)
                .remove(this)
                .commit();
    }

    /***
     * 恢复搜索状态到初始状态
     */
    public void resetSearch() {
        // 1. 恢复当前页面适配器中的完整列表
        if (adapter.getCurrentIndex() == 0){
            // Index 0 selects the source page and any other value selects the target page.
            // Pointing the page adapter's items back at the fragment's full list undoes a filtered
            // search, and notifyDataSetChanged redraws every row because no diff is computed.
            XuanzFromFragment fromFragment = adapter.getFromFragment();
            fromFragment.adapter.items = fromFragment.items;
            fromFragment.adapter.notifyDataSetChanged();
        } else {
            // The target page keeps its full list, with header rows and the selection marks, in
            // listItems, which it built in its own onViewCreated.
            XuanzToFragment toFragment = adapter.getToFragment();
            toFragment.adapter.items = toFragment.listItems;
            toFragment.adapter.notifyDataSetChanged();
        }

        // 2. 清除搜索文本
        binding.searchInput.setText("");

        // 3. 清除输入焦点
        binding.searchInput.clearFocus();

        // setText on the line above already fired the LanguageSearchWatcher attached in
        // onViewCreated with an empty string; focus and keyboard are dropped only after that.
        KeyboardHelper.hideKeyboard(binding.searchInput);

        // 4. 重置清除按钮状态
        binding.clearButton.setVisibility(View.GONE);
        // Together with hiding clearButton, this puts the search bar back to its idle look.
        binding.searchIcon.setImageResource(R.drawable.icon_before_search);

        // 5. 恢复ViewPager2的用户滑动
        binding.viewPager.setUserInputEnabled(true);

        // 6. 隐藏搜索遮罩
        binding.searchMask.setVisibility(View.GONE);
    }

    /**
     * Steps run in a fixed order: onShow, default hints, back callback, touch blocker, and only
     * then the listener check. The back callback is therefore registered even when the fragment
     * removes itself, and onDestroy still removes it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (listener != null) {
            listener.onShow(); // 调用监听器的显示回调
        }

        // 未传入提示文字时使用默认提示
        if (fromHint == null) {
            // 默认源语言提示
            fromHint = getString(R.string.xuanz_source_language);
        }
        if (toHint == null) {
            // 默认目标语言提示
            toHint = getString(R.string.xuanz_target_language);
        }

        // 1. 初始化并注册返回手势回调
        // 获取宿主Activity
        FragmentActivity activity = getActivity();
        // addCallback without a LifecycleOwner keeps the callback in the dispatcher after this
        // fragment goes away, so onDestroy removes it.
        backCallback = new DialogBackPressedCallback(this);
        // 如果Activity存在
        if (activity != null) {
            // 将回调添加到OnBackPressedDispatcher，监听返回事件
            activity.getOnBackPressedDispatcher()
                    .addCallback(backCallback);
        }

        // 为整个对话框根视图设置触摸监听器，防止触摸事件穿透
        binding.rootLayout
                .setOnTouchListener(new DialogTouchBlockListener());

        // 监听器为null则直接移除Fragment
        if (listener == null) {
            // Only the removal is committed and the rest of the setup is skipped, so no adapter or
            // input handlers exist in this case.
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
        else {
            // 从传入的参数Bundle中读取初始Tab索引
            Bundle bundle = getArguments();
            // Arguments exist whenever newInstance built the fragment; the else branch covers an
            // instance made with the bare constructor.
            if (bundle != null) {
                currentIndex = bundle.getInt("key_index"); // 获取初始索引
                // A missing key reads as 0, which decodes to the first constant; a stored ordinal
                // outside the enum's range throws ArrayIndexOutOfBoundsException.
                switchEnum = XuanzSwitchEnum.values()[bundle.getInt("key_enum")]; // 获取切换类别
            }else {
                currentIndex = 0; // 默认从第0个Tab开始
                switchEnum = XuanzSwitchEnum.TEXT; // 默认页面处于文本翻译页
            }


            // 3. 初始化ViewPager2的适配器，传入切换类别和监听器
            adapter = new XuanzSwitchLanguageViewPageAdapter(requireActivity(), switchEnum, listener);
            // The adapter is told the starting index before it is attached to the pager.
            adapter.setCurrentIndex(currentIndex);
            binding.viewPager.setAdapter(adapter);

            // 4. 将ViewPager2与TabLayout绑定
            binding.viewPager.setCurrentItem(currentIndex, false); // 无动画直接切换到初始页面
            // Switching to the starting page before attach lets the mediator create one tab per
            // adapter page with the initial tab already selected; the third argument configures
            // each tab.
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, new ActivityResultListener(8, this)).attach();
            // 5. 注册ViewPager2页面变化回调
            binding.viewPager.registerOnPageChangeCallback(new LanguagePageChangeCallback(this));

            // 6. 设置搜索输入框的键盘搜索监听
            binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
            binding.searchInput.addTextChangedListener(new LanguageSearchWatcher(this));//监听输入框文本变更
            // The clear, back and mask-tap handlers each receive this fragment as their second
            // constructor argument.
            binding.clearButton.setOnClickListener(new ActivityClickListener(12, this));//清除按钮点击
            binding.backButton.setOnClickListener(new MultiClickListener(21, this));
            binding.searchMask.setOnClickListener(new ClickActionListener(17, this));

            // 全屏显示时才显示该视图
            boolean isFullScreen = bundle.getBoolean("is_full_screen", false);
            // The spacer shows only when newInstance was asked for full-screen mode; a missing
            // flag reads as false and hides it.
            binding.statusBarSpace.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        }
    }

}
