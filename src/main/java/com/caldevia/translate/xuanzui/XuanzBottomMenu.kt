/*
 * A four-tab bottom navigation bar (home, history, mine and document), built as a FrameLayout that
 * inflates and binds its own layout. Each tab's layout forwards clicks to a nullable listener that
 * the host assigns. Selection lives in currentIndex: the host sets it and then calls updateUI,
 * which recolours the labels and swaps each icon between its normal and selected drawable. Setting
 * currentIndex alone changes nothing on screen.
 */
package com.caldevia.translate.xuanzui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.caldevia.translate.R
import com.caldevia.translate.databinding.XuanzBottomMenuBinding

class XuanzBottomMenu @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Assigned in init before any other use. Both updateUI and onItemClicked read it.
     */
    private val binding: XuanzBottomMenuBinding


    /**
     * Null by default, and a click on a tab with no listener is dropped. The same holds for the
     * three listeners below.
     */
    var homeListener: OnClickListener? = null

    var historyListener: OnClickListener? = null

    var mineListener: OnClickListener? = null

    var documentListener: OnClickListener? = null


    init {
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout's own root, which bind expects.
        val contentView = LayoutInflater.from(context).inflate(R.layout.xuanz_bottom_menu, this, false)
        addView(contentView)
        binding = XuanzBottomMenuBinding.bind(contentView)

        // currentIndex is declared below this block, so here it reads the field's JVM default of
        // 0, which draws home as selected.
        updateUI()

        // Each lambda reads its listener field at click time, so listeners assigned after
        // construction still take effect.
        binding.historyLayout.setOnClickListener { historyListener?.onClick(it) }
        binding.homeLayout.setOnClickListener { homeListener?.onClick(it) }
        binding.mineLayout.setOnClickListener { mineListener?.onClick(it) }
        binding.documentLayout.setOnClickListener { documentListener?.onClick(it) }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateUI() {
        // A value other than 0, 1, 2 or 3 matches no branch and leaves the previous colours and
        // icons; the document tab is drawn unselected unless it is the current one.
        binding.documentTextView.setTextColor(if (currentIndex == documentIndex) selectedColor else normalColor)
        binding.documentImageView.setImageResource(if (currentIndex == documentIndex) R.drawable.xuanz_bottom_menu_document_selected else R.drawable.xuanz_bottom_menu_document)
        // For example, currentIndex 1 gives history selectedColor and its selected icon. The other
        // three tabs, including document through the lines above, get normalColor.
        when(currentIndex) {
            homeIndex -> {
                binding.homeTextView.setTextColor(selectedColor)
                binding.historyTextView.setTextColor(normalColor)
                binding.mineTextView.setTextColor(normalColor)

                binding.homeImageView.setImageResource(R.drawable.xuanz_bottom_menu_home_selected)
                binding.historyImageView.setImageResource(R.drawable.xuanz_bottom_menu_history)
                binding.mineImageView.setImageResource(R.drawable.xuanz_bottom_menu_mine)
            }
            historyIndex -> {
                binding.homeTextView.setTextColor(normalColor)
                binding.historyTextView.setTextColor(selectedColor)
                binding.mineTextView.setTextColor(normalColor)

                binding.homeImageView.setImageResource(R.drawable.xuanz_bottom_menu_home)
                binding.historyImageView.setImageResource(R.drawable.xuanz_bottom_menu_history_selected)
                binding.mineImageView.setImageResource(R.drawable.xuanz_bottom_menu_mine)
            }
            mineIndex -> {
                binding.homeTextView.setTextColor(normalColor)
                binding.historyTextView.setTextColor(normalColor)
                binding.mineTextView.setTextColor(selectedColor)

                binding.homeImageView.setImageResource(R.drawable.xuanz_bottom_menu_home)
                binding.historyImageView.setImageResource(R.drawable.xuanz_bottom_menu_history)
                binding.mineImageView.setImageResource(R.drawable.xuanz_bottom_menu_mine_selected)
            }
            // The document tab itself was handled above, so this branch only resets the other
            // three tabs.
            documentIndex -> {
                binding.homeTextView.setTextColor(normalColor)
                binding.historyTextView.setTextColor(normalColor)
                binding.mineTextView.setTextColor(normalColor)

                binding.homeImageView.setImageResource(R.drawable.xuanz_bottom_menu_home)
                binding.historyImageView.setImageResource(R.drawable.xuanz_bottom_menu_history)
                binding.mineImageView.setImageResource(R.drawable.xuanz_bottom_menu_mine)
            }
        }
    }


    /**
     * Set by the host before it calls updateUI. Assigning it does not redraw.
     */
    var currentIndex: Int = 0

    companion object {
        /**
         * The values 0 to 3 that updateUI compares currentIndex against.
         */
        const val homeIndex = 0
        const val historyIndex = 1
        const val mineIndex = 2
        const val documentIndex = 3

        /**
         * Parsed once, when the class loads, and shared by every menu instance.
         */
        private val selectedColor = Color.parseColor("#0176F5")
        private val normalColor = Color.parseColor("#999999")

        /**
         * 点中一个菜单项时转给该项的监听器。
         */
        @JvmStatic
        fun onItemClicked(menu: XuanzBottomMenu, view: View) {
            // Identity comparison against the bound layouts. It forwards clicks the same way as
            // the listeners set in init, for callers that hold a menu and a view.
            when (view) {
                menu.binding.homeLayout -> menu.homeListener?.onClick(view)
                menu.binding.historyLayout -> menu.historyListener?.onClick(view)
                menu.binding.mineLayout -> menu.mineListener?.onClick(view)
                menu.binding.documentLayout -> menu.documentListener?.onClick(view)
            }
        }
    }

}
