/*
 * Shows a news list built with Compose inside the fragment's view-binding layout and fills it from
 * one network request. onCreateView inflates the binding, and onViewCreated hands off to initView.
 * initView puts the Compose content, bound to newsState, into composeView, then starts
 * getTravelInfo. The request callback parses the JSON on the main thread when it is idle and
 * replaces the contents of newsState. Compose observes newsState, so the LazyColumn recomposes
 * with the new entries.
 */
package com.p.a_b

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.p.a_b.base_bean.bean.TravelBean
import com.p.a_b.common.DensityUtils
import com.p.a_b.common.databinding.InfoLayoutBinding
import com.p.a_b.http.doOnMainThreadIdle

/** 咨询界面 逻辑 */
class InfoFragment : Fragment() {
    companion object
    /**
     * Assigned in onCreateView and read through safe calls in initView to reach composeView.
     */
    private var binding: InfoLayoutBinding? = null
    private val newsList = ArrayList<TravelBean.ResultList>()
    /**
     * Shared state between the network callback, which writes it, and ContentSection, which reads
     * it; every clear or add triggers recomposition of the list.
     */
    private val newsState: SnapshotStateList<TravelBean.ResultList> = mutableStateListOf<TravelBean.ResultList>()

    private val cardColor = Color(0xFFF4C461)
    /**
     * titleColor and titleFont style both the card titles and the 最新资讯 heading, so changing them
     * changes both.
     */
    val titleColor = Color(0xFF464646)
    val descriptionColor = Color(0xFF8B8B8B)
    private val containerColor = Color.White
    private val contentColor = Color.White
    private val accentColor = Color(0xFF2F2F2F)

    val titleFont = FontWeight.Medium
    val descriptionFont = FontWeight.Normal

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = InfoLayoutBinding.inflate(inflater)
        // The !! cannot fail here, because binding was assigned on the line before.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    private fun initView(bundle: Bundle?) {
        binding?.composeView?.apply {
            // Ties disposal of the composition to the lifecycle of the view tree rather than to
            // the fragment, so each recreated fragment view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                InfoComposableContent(newsState)
            }
        }
        // The request starts after setContent, so the header renders at once with an empty list
        // until data arrives; each time the view is created, another request is sent.
        getTravelInfo()
    }

    /**
     * Draws one news entry as a full-width rounded card: a single-line title over a description
     * capped at descriptionMaxLines lines.
     */
    @Composable
    fun NewsItemCard(
        title: String,
        description: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        imageHeight: Dp = 70.dp,
        descriptionMaxLines: Int = 3,
        innerPaddingHorizontal: Dp = 12.dp,
        innerPaddingVertical: Dp = 9.dp,
    ) {
        // The same 10.dp RoundedCornerShape is given to shadow and to Card so that the shadow
        // outline matches the card's corners; both containerColor and contentColor are white, so
        // the background modifier and the card container paint the same colour.
        Card(
            modifier = modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .background(color = containerColor)
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(10.dp),
                    ambientColor = Color.Black,
                    spotColor = Color.Black
                ),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = contentColor
            )
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = innerPaddingHorizontal,
                        top = innerPaddingVertical,
                        end = 24.dp,
                        bottom = innerPaddingVertical
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the Row width left after the padding; the
                // title swaps non-breaking spaces for plain ones and, with maxLines 1 and the
                // default overflow, is clipped at the edge rather than ellipsized.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    // 标题文本
                    Text(
                        text = title.replace("\u00A0", " "),
                        color = titleColor,
                        fontSize = 14.sp,
                        fontWeight = titleFont,
                        textAlign = TextAlign.Start,
                        lineHeight = 20.sp,
                        maxLines = 1
                    )

                    // The description below is limited twice: by maxLines, and by a height cap
                    // taken from DensityUtils.pxToDp(descriptionMaxLines * 14), which receives 42f
                    // for the default 3 lines to match the 14.sp line height.
                    Spacer(modifier = Modifier.height(6.dp))

                    // 描述文本
                    Text(
                        text = description,
                        modifier = Modifier.heightIn(max = DensityUtils.pxToDp((descriptionMaxLines * 14).toFloat()).dp),
                        color = descriptionColor,
                        fontSize = 10.sp,
                        fontWeight = descriptionFont,
                        textAlign = TextAlign.Start,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = descriptionMaxLines
                    )
                }
            }
        }
    }

    /**
     * Centred bold page heading followed by a 16.dp gap before the list.
     */
    @Composable
    fun HeaderSection() {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = "热点资讯",
                    color = Color(0xFF444444),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 30.sp,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    /**
     * One scrolling list: a heading item, one card per entry of list, and a trailing spacer.
     */
    @Composable
    fun ContentSection(list: SnapshotStateList<TravelBean.ResultList>) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // spacedBy(10.dp) already separates items, so the Spacer inside this item adds a
            // further 10.dp under the heading.
            item {
                Text(
                    text = "最新资讯",
                    modifier = Modifier.fillMaxWidth(),
                    color = titleColor,
                    fontSize = 18.sp,
                    fontWeight = titleFont,
                    textAlign = TextAlign.Start,
                    lineHeight = 25.sp,
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
            // Keys must be unique, so two entries with the same url would make LazyColumn throw;
            // the card's description slot shows item.ctime.
            itemsIndexed(list, key = { _, item -> item.url }) { _, item ->
                NewsItemCard(title = item.title, description = item.ctime, onClick = {})
            }
            item {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }


    /**
     * Renders the screen with a fixed three-entry list created without remember, which the
     * suppression allows; each recomposition builds a new list.
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun DefaultPreview() {
        InfoComposableContent(
            mutableStateListOf(
                TravelBean.ResultList(
                    "模拟文章标题 1：这是一篇关于交通出行的热门文章...",
                    "2023-10-27 10:00:00",
                    "",
                    "",
                    "",
                    "http://example.com/article1"
                ),
                TravelBean.ResultList(
                    "模拟文章标题 2：另一篇关于城市交通的重要报道，内容非常丰富，足以占满多行...",
                    "2023-10-27 11:30:00",
                    "",
                    "",
                    "",
                    "http://example.com/article2"
                ),
                TravelBean.ResultList(
                    "模拟文章标题 3：短标题",
                    "2023-10-27 12:00:00",
                    "",
                    "",
                    "",
                    "http://example.com/article3"
                )
            )
        )
    }

    /**
     * 咨询界面
     */
    @Composable
    fun InfoComposableContent(list: SnapshotStateList<TravelBean.ResultList>) {
        // Scaffold supplies insets through paddingValues; contentColor sets the default colour for
        // content that does not set its own.
        Scaffold(
            contentColor = containerColor,
        ) { paddingValues ->
            Column {
                // Pushes the header below the top inset reported by Scaffold plus 20.dp; with no
                // top bar set, that inset comes from Scaffold's default window insets.
                Spacer(
                    modifier = Modifier
                        .height(paddingValues.calculateTopPadding() + 20.dp)
                        .fillMaxWidth()
                )
                HeaderSection()
                ContentSection(list)
                Spacer(modifier = Modifier.height(72.dp))
            }
        }
    }

    /**
     * A single GET to ApiUrls.travelUrl through get2; the response body arrives in onSuccess as a
     * raw string.
     */
    private fun getTravelInfo() {
        WeatherHttpClient.instance.get2(ApiUrls.travelUrl, object :
            WeatherHttpClient.ResponseCallback {
            override fun onSuccess(data: String) {
                // Parsing and the state writes are queued to run on the main thread, so newsState
                // is only changed there.
                doOnMainThreadIdle {
                    // runCatching turns malformed JSON into null instead of an exception, and that
                    // null simply skips the update below.
                    val newsBean = runCatching { Gson().fromJson(data, TravelBean::class.java) }.getOrNull()
                    val items = newsBean?.result?.newslist
                    // The list is replaced only when code is 200 and newslist is present; any
                    // other response leaves the current items on screen.
                    if (newsBean?.code == 200 && items != null) {
                        // The clear and the addAll run in the same main-thread task, so no frame
                        // is drawn between them showing an empty list; filterNotNull drops null
                        // array elements that Gson can produce.
                        newsState.clear()
                        newsState.addAll(items.filterNotNull())
                    }
                }
            }

            override fun onError(statusCode: Int, e: Exception) {
                // Failures are ignored; the list keeps its current items.
            }
        })
    }
}
