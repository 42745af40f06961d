/*
 * Displays a paged list of notices for the logged-in account and device, with pull-to-refresh,
 * scroll-to-end paging and a read-all action. getNewsList sends each request on BackgroundExecutor
 * and posts the outcome back to the main thread, either to onNewsLoaded or to onError. Paging
 * rests on the lastMinTime cursor: a refresh clears it to request the first page, and every loaded
 * page stores the server's next cursor. The loadMore flag set by each page decides whether the
 * load-more footer ends and which failure path onError takes.
 */
package com.caldevia.translate.xuanzmodule.news

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.caldevia.translate.BackgroundExecutor
import com.caldevia.translate.LocalHistoryStore
import com.caldevia.translate.NotificationPromptHelper
import com.caldevia.translate.R
import com.caldevia.translate.app.XuanzBaseActivity
import com.caldevia.translate.databinding.XuanzActivityNewsBinding
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzNewsItemBean
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.YLNewsBean
import com.caldevia.translate.xuanzutils.addTouchChildTransparencyListener
import com.caldevia.translate.xuanzutils.addTouchChildTransparencyListenerV
import com.caldevia.translate.xuanzutils.showToastShort

class XuanzNewsActivity : XuanzBaseActivity() {

    lateinit var binding: XuanzActivityNewsBinding

    /**
     * Paging cursor sent with each request; null means the next response is treated as a fresh
     * first page.
     */
    private var lastMinTime: String? = null
    /**
     * True when the last loaded page suggests more pages exist; onError also reads it to choose
     * between load-more failure and refresh failure.
     */
    private var loadMore: Boolean = false;
    private var page = DEFAULT_START_PAGE
    private lateinit var loadMoreModule: BaseLoadMoreModule
    /**
     * Notices gathered across pages; a refresh replaces it with a new list, and a later page
     * appends to it.
     */
    private var newsList: ArrayList<XuanzNewsItemBean> = arrayListOf()

    /**
     * Created on first access, which is updateReadIconUi in onCreate, so the expand flag comes
     * from the launching intent; intents arriving later through onNewIntent don't change it.
     */
    private val adapter: XuanzNewsAdapter by lazy {
        XuanzNewsAdapter(this, intent.getBooleanExtra(INTENT_EXPAND, false))
    }

    companion object {
        const val DEFAULT_START_PAGE = 1
        const val PAGE_SIZE = 20

        //是否自动展开消息提醒
        const val INTENT_EXPAND = "intent_expand"

        /**
         * Shows a page of notices. A request sent without a cursor asked for the first page, so it
         * is the refresh that starts a new list.
         */
        @JvmStatic
        fun onNewsLoaded(activity: XuanzNewsActivity, newsBean: YLNewsBean) {
            // getNewsList(true) clears the cursor before sending, so a null cursor here marks the
            // response to a refresh.
            val isRefresh = activity.lastMinTime == null
            activity.emptyLoading(false)
            val data = newsBean.data
            if (isRefresh) {
                // Only a first page can show the empty page; an empty later page just stops
                // paging.
                activity.emptyData(data == null || data.noticeList!!.isEmpty())
            }
            val tempList: ArrayList<XuanzNewsItemBean> =
                if (isRefresh) arrayListOf() else activity.newsList
            tempList.addAll(data?.noticeList!!)
            activity.newsList = tempList
            activity.setData(tempList)
            activity.updateReadIconUi()

            activity.lastMinTime = data.lastMinTime
            // The size test uses the gathered list, so a first page of 12 gives false and ends
            // paging, while 20 gives true; after pages of 20 then 5, the total of 25 is still at
            // least 20, so paging goes on until a page comes back empty.
            activity.loadMore = data.noticeList!!.isNotEmpty() && tempList.size >= PAGE_SIZE
            activity.loadMoreEnd(activity.loadMore)
        }

        /**
         * Runs off the main thread. Only a successful read-all triggers the refresh and the toast.
         */
        @JvmStatic
        fun runReadAllInBackground(accountId: String, deviceId: String, activity: XuanzNewsActivity) {
            // The API call runs on this background thread; a failed result shows nothing and
            // leaves the list as it is.
            if (XuanzSubsApi.getNoticeReadAll(
                    accountId,
                    deviceId
                )
                    .isSucceed
            ) {
                BackgroundExecutor.runOnMain {
                    // Reloading from the first page picks up the new read states, and onNewsLoaded
                    // then updates the read-all button.
                    activity.getNewsList(true)
                    Toast.makeText(
                        activity,
                        R.string.xuanz_news_all_read,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        @JvmStatic
        fun handleException(activity: XuanzNewsActivity, e: Exception) {
            activity.onError(e)
        }

        /**
         * Forwards to the private loadMore, which requests the page after the stored cursor.
         */
        @JvmStatic
        fun loadNextPage(activity: XuanzNewsActivity) {
            activity.loadMore()
        }

        // The back button.
        @JvmStatic
        fun handleViewClick(activity: XuanzNewsActivity, view: View) {
            // The clicked view is not used.
            activity.onBackPressed()
        }

        // The read-all button while the list is empty.
        @JvmStatic
        fun onNoOpClick(view: View) {
        }

        // The notification prompt shown once the screen is up.
        @JvmStatic
        fun handleMessage(activity: XuanzNewsActivity) {
            NotificationPromptHelper.showNotificationPrompt(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(true)
        binding = XuanzActivityNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.flBack.addTouchChildTransparencyListener()
        binding.flMessageReadall.addTouchChildTransparencyListener()
        addTouchChildTransparencyListenerV(
            binding.includeEmptyError.mTextStatusRetryButton,
            listOf(binding.includeEmptyError.mTextStatusRetryButton),
            0.8f
        )

        binding.flBack.setOnClickListener {
            onBackPressed()
        }

        updateReadIconUi()

        binding.srlRefresh.setOnRefreshListener {
            getNewsList(true)
        }
        binding.srlRefresh.setColorSchemeColors(Color.parseColor("#1677FF"))

        binding.rvNews.run {
            layoutManager = LinearLayoutManager(this@XuanzNewsActivity)
            adapter = this@XuanzNewsActivity.adapter
        }

        // The listener fires when the list is scrolled to its end and fetches the next page with
        // the current cursor.
        loadMoreModule = adapter.loadMoreModule
        loadMoreModule.loadMoreView
        loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }

        // First load; emptyLoading(true) inside it shows the refresh spinner until the response
        // arrives.
        getNewsList(true)

        // Posted with a 100 ms delay so the prompt appears after onCreate has returned and the
        // layout is set.
        BackgroundExecutor.runOnMainDelayed({
            NotificationPromptHelper.showNotificationPrompt(this)
        }, 100L)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val isExpand = intent?.getBooleanExtra(INTENT_EXPAND, false)
        // Only an explicit true extra triggers a reload; a missing extra or a null intent leaves
        // the list as it is.
        if (isExpand != null && isExpand) {
            getNewsList(true)
        }
    }

    private fun loadMore() {
        getNewsList(false)
    }

    private fun getNewsList(isRefresh: Boolean) {

        if (isRefresh) {
            lastMinTime = null
            emptyLoading(true)
        }
        // Both ids are read on the calling thread before the task is queued; the cursor itself is
        // read inside the task when it runs.
        val deviceId: String = LocalHistoryStore.getOaid(this)
        val accountId: String = LocalHistoryStore.getLoginAccountId(this)
        BackgroundExecutor.execute {
            try {
                val newsBean: YLNewsBean =
                    XuanzSubsApi.getNoticeList(
                        accountId,
                        deviceId,
                        lastMinTime
                    )
                if (newsBean.isSucceed) {
                    BackgroundExecutor.runOnMain {
                        onNewsLoaded(this, newsBean)
                    }
                } else {
                    BackgroundExecutor.runOnMain {
                        onError(
                            XuanzApiException(
                                newsBean.code,
                                newsBean.msg
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                BackgroundExecutor.runOnMain {
                    onError(e)
                }
            }
        }
    }

    private fun readAll() {
        val deviceId: String = LocalHistoryStore.getOaid(this)
        val accountId: String = LocalHistoryStore.getLoginAccountId(this)
        BackgroundExecutor.execute {
            runReadAllInBackground(accountId, deviceId, this)
        }

    }

    private fun setData(newsList: ArrayList<XuanzNewsItemBean>) {
        adapter.setNewInstance(newsList)
        // Resets the footer so reaching the end again can request another page; loadMoreEnd in
        // onNewsLoaded may then close it.
        loadMoreModule.loadMoreComplete()
        adapter.notifyDataSetChanged()
    }

    /**
     * Public so the companion helpers can call it.
     */
    fun onError(e: Throwable) {
        emptyLoading(false)
        // API errors show their code and message; any other exception, such as a network failure,
        // is shown after an HTTP error prefix.
        when (e) {
            is XuanzApiException -> {
                showToastShort(this, "${e.code}：${e.message}")
            }

            else -> {
                showToastShort(this, "Http异常：${e.message}")
            }
        }
        if (loadMore) {
            loadMoreFail()
        } else {
            loadRefreshFailed()
        }
    }

    private fun updateReadIconUi() {
        val list: List<XuanzNewsItemBean> = adapter.data
        // Any unread item enables read-all at full opacity; an empty list gets a click that does
        // nothing and 0.6 alpha; a list with everything read shows a no-unread toast. The empty
        // check comes before the last branch so an empty list never shows that toast.
        if (list.any { !it.hasRead() }) {
            binding.flMessageReadall.setOnClickListener {
                readAll()
            }
            binding.flMessageReadall.alpha = 1f
        } else if (list.isEmpty()) {
            binding.flMessageReadall.setOnClickListener {
            }
            binding.flMessageReadall.alpha = 0.6f
        } else {
            binding.flMessageReadall.setOnClickListener {
                Toast.makeText(this@XuanzNewsActivity, R.string.xuanz_news_no_unread, Toast.LENGTH_SHORT)
                    .show()
            }
            binding.flMessageReadall.alpha = 1f
        }
    }

    private fun emptyData(isEmpty: Boolean) {
        // No else is needed, since emptyLoading(false) has already hidden the status page before
        // this runs.
        if (isEmpty) {
            showEmptyOrErrorPage(true, false)
        }
    }

    private fun emptyLoading(isLoading: Boolean) {
        // Hides the status page whether loading starts or stops, so a stale empty or error page
        // never covers a new result.
        binding.srlRefresh.isRefreshing = isLoading
        showEmptyOrErrorPage(false, false)
    }

    private fun loadMoreFail() {
        loadMoreModule.loadMoreFail()
    }

    private fun loadMoreEnd(canLoadMore: Boolean) {
        // Nothing is done when more pages may follow, since setData already reset the footer with
        // loadMoreComplete.
        if (!canLoadMore) {
            loadMoreModule.loadMoreEnd()
        }
    }

    private fun loadRefreshFailed() {
        //刷新数据失败则展示新闻列表异常的错误页面
        if (adapter.data.isEmpty()) {
            showEmptyOrErrorPage(false, true)
        }
    }

    private fun showEmptyOrErrorPage(isEmpty: Boolean, error: Boolean) {

        if (!isEmpty && !error) {
            binding.flStatusContainer.visibility = View.GONE
            binding.includeEmpty.mLayoutStatusEmpty.visibility = View.GONE
            binding.includeEmptyError.mLayoutStatusError.visibility = View.GONE
        } else {
            // When both flags are true, the empty page wins.
            if (isEmpty) {
                binding.flStatusContainer.visibility = View.VISIBLE
                binding.includeEmpty.mLayoutStatusEmpty.visibility = View.VISIBLE
                binding.includeEmptyError.mLayoutStatusError.visibility = View.GONE
            } else if (error) {
                binding.flStatusContainer.visibility = View.VISIBLE
                binding.includeEmpty.mLayoutStatusEmpty.visibility = View.GONE
                binding.includeEmptyError.mLayoutStatusError.visibility = View.VISIBLE
            } else {
                binding.flStatusContainer.visibility = View.GONE
                binding.includeEmpty.mLayoutStatusEmpty.visibility = View.GONE
                binding.includeEmptyError.mLayoutStatusError.visibility = View.GONE
            }
        }

        // The retry listener is set again on each call; it hides the status page and starts a
        // fresh first-page load.
        binding.includeEmptyError.mTextStatusRetryButton.setOnClickListener {
            showEmptyOrErrorPage(isEmpty = false, error = false)
            getNewsList(isRefresh = true)
        }

    }

}
