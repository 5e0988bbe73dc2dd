/*
 * Shows up to three topic titles, each with an optional new marker, and opens the topic detail
 * screen when one is tapped. onViewCreated reads the fragment arguments and looks up each passed
 * id in the article data source to fill dataList. setData then fills the three rows and wires
 * their clicks. Each row's click reads the same slot of the optional page id and page index lists,
 * starts the detail screen and logs an analytics event.
 */
package com.valrora.baca.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.jakarta.baca.R
import com.valrora.baca.activity.TopicDetailActivity
import com.valrora.baca.activity.EntranceType
import com.valrora.baca.model_helper.ArticleModelHelper
import com.valrora.baca.util.Analytics
import model.TopicInfo

class TopickTopFragment : BaseFragment() {
    @BindView
    lateinit var _topic_one_new_sign: TextView

    @BindView
    lateinit var _topic_one_tv: TextView

    @BindView
    lateinit var _topic_three_new_sign: TextView

    @BindView
    lateinit var _topic_three_tv: TextView

    @BindView
    lateinit var _topic_two_new_sign: TextView

    @BindView
    lateinit var _topic_two_tv: TextView

    /**
     * Filled in argument order with only the ids the data source resolves, so row positions follow
     * found topics, not the raw id list.
     */
    var dataList = ArrayList<TopicInfo>()
    private var pageIds = emptyList<String>()
    private var pageIndexes = emptyList<Int>()
    /**
     * Block number taken from the arguments; it stays -1 if the key is absent or an earlier read
     * fails.
     */
    private var index = -1

    companion object {
        const val TOPICK_DATA = "TOPICK_DATA"
        const val KEY_PAGE_ID = "key_page_id"
        const val KEY_PAGE_INDEX = "key_page_index"
        const val KEY_INDEX = "key_index"

        /** Creates the fragment with the intent's extras as its arguments. */
        fun create(intent: Intent): TopickTopFragment {
            val fragment = TopickTopFragment()
            fragment.arguments = intent.extras
            return fragment
        }
    }

    /**
     * The tag name is cut to its first 95 characters, so a 120-character title is sent as 95
     * characters and a shorter title is sent whole.
     */
    private fun logEventForTopicClick(topic: TopicInfo) {
        val bundle = Bundle()
        bundle.putString("entrance", EntranceType.tag_list.name)
        bundle.putString("tag_id", topic.id.toString())
        bundle.putString(
            "tag_name",
            topic.title.substring(0, topic.title.length.coerceAtMost(95))
        )
        Analytics.logEvent("community_post_tag_click", bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_topic_top, null)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The three optional values are read in order inside one try, so a failed cast leaves
            // that value and all later ones at their defaults; for example, a bad page id list
            // leaves page indexes empty and index at -1.
            pageIds = arguments?.get(KEY_PAGE_ID) as List<String>
            pageIndexes = arguments?.get(KEY_PAGE_INDEX) as List<Int>
            index = arguments?.get(KEY_INDEX) as Int
        } catch (e: Throwable) {
        }
        val ids = arguments?.get(TOPICK_DATA) as List<Long>
        // Ids the data source can't find are skipped rather than leaving an empty row.
        ids.forEach { id ->
            ArticleModelHelper.instance.dataSource.findById(id)?.let {
                dataList.add(it)
            }
        }
        // With no resolved topics, no row is filled and no click listener is set.
        if (dataList.isEmpty()) {
            return
        }
        setData()
    }

    private fun setData() {
        _topic_one_tv.text = dataList[0].title
        // A marker for a topic that isn't new is GONE, while an unused row further down is made
        // INVISIBLE so it still keeps its space in the layout.
        _topic_one_new_sign.visibility = if (dataList[0].isNew) View.VISIBLE else View.GONE
        // When there is no second topic, this branch hides the row and its marker and still
        // assigns an empty text.
        _topic_two_tv.text = if (dataList.size > 1) {
            _topic_two_new_sign.visibility = if (dataList[1].isNew) View.VISIBLE else View.GONE
            dataList[1].title
        } else {
            _topic_two_tv.visibility = View.INVISIBLE
            _topic_two_new_sign.visibility = View.INVISIBLE
            ""
        }
        _topic_three_tv.text = if (dataList.size > 2) {
            _topic_three_new_sign.visibility = if (dataList[2].isNew) View.VISIBLE else View.GONE
            dataList[2].title
        } else {
            _topic_three_tv.visibility = View.INVISIBLE
            _topic_three_new_sign.visibility = View.INVISIBLE
            ""
        }
        // Tapping a new marker runs the matching title's click listener, so both open the same
        // topic.
        _topic_one_new_sign.setOnClickListener {
            _topic_one_tv.performClick()
        }
        _topic_two_new_sign.setOnClickListener {
            _topic_two_tv.performClick()
        }
        _topic_three_new_sign.setOnClickListener {
            _topic_three_tv.performClick()
        }
        _topic_one_tv.setOnClickListener {
            // Missing page data falls back to an empty id and Int.MIN_VALUE.
            val id = if (pageIds.size > 0) pageIds[0] else ""
            val index = if (pageIndexes.size > 0) pageIndexes[0] else Int.MIN_VALUE
            TopicDetailActivity.start(
                this@TopickTopFragment,
                dataList[0].id,
                EntranceType.tag_list.name,
                id,
                index,
                0 + this@TopickTopFragment.index * 3,
                Analytics.TrackSource.rec_topic_list.name
            )
            logEventForTopicClick(dataList[0])
        }
        _topic_two_tv.setOnClickListener {
            val id = if (pageIds.size > 1) pageIds[1] else ""
            val index = if (pageIndexes.size > 1) pageIndexes[1] else Int.MIN_VALUE
            TopicDetailActivity.start(
                this@TopickTopFragment,
                dataList[1].id,
                EntranceType.tag_list.name,
                id,
                index,
                1 + this@TopickTopFragment.index * 3,
                Analytics.TrackSource.rec_topic_list.name
            )
            logEventForTopicClick(dataList[1])
        }
        _topic_three_tv.setOnClickListener {
            val id = if (pageIds.size > 2) pageIds[2] else ""
            val index = if (pageIndexes.size > 2) pageIndexes[2] else Int.MIN_VALUE
            TopicDetailActivity.start(
                this@TopickTopFragment,
                dataList[2].id,
                EntranceType.tag_list.name,
                id,
                index,
                2 + this@TopickTopFragment.index * 3,
                Analytics.TrackSource.rec_topic_list.name
            )
            logEventForTopicClick(dataList[2])
        }
    }
}
