/*
 * Shows a tools page as a fragment whose view is a ComposeView hosting Compose UI. onCreateView
 * sets the content to ToolsScreen. ToolsScreen puts a custom top bar in a Scaffold above a
 * LazyColumn of four sections, each fed by a fixed list of ToolItemNew. ToolsSection lays each
 * list out as a two-column grid of ToolCard, each tinted by category. A card tap passes the tool's
 * display name to handleToolClick, and the top bar's settings icon calls the fragment's
 * onConfirmClicked lambda.
 */
package com.p.a_b

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment

import com.p.a_b.common.R

class ToolsFragment : Fragment() {

    /**
     * One tile's data: category picks the card's background colour, and an icon of 0 makes
     * ToolCard draw no image.
     */
    data class ToolItemNew(
        val name: String,
        val category: String,
        val icon: Int = 0,
        val iconText: String? = null
    )

    companion object

    /**
     * Defaults to a no-op. It is passed from onCreateView's content through ToolsScreen to the
     * settings icon's click handler.
     */
    private var onConfirmClicked: () -> Unit = {}

    /**
     * Each call builds a new list, and names must match the branches of handleToolClick exactly,
     * since clicks are routed by display name.
     */
    private fun getPdfTools(): List<ToolItemNew> = listOf(
        ToolItemNew("PDF转图片", "PDF", R.mipmap.ic_hui_tools_1_1),
        ToolItemNew("图片转PDF", "PDF", R.mipmap.ic_hui_tools_1_2),
        ToolItemNew("加密PDF", "PDF", R.mipmap.ic_hui_tools_1_3),
        ToolItemNew("压缩PDF", "PDF", R.mipmap.ic_hui_tools_1_4),
    )

    private fun getImageTools(): List<ToolItemNew> = listOf(
        ToolItemNew("隐藏图", "图片", R.mipmap.ic_hui_tools_2_1),
        ToolItemNew("黑白上色", "图片", R.mipmap.ic_hui_tools_2_2),
        ToolItemNew("特效图", "图片", R.mipmap.ic_hui_tools_2_3),
        ToolItemNew("像素图", "图片", R.mipmap.ic_hui_tools_2_4),
    )

    /**
     * The first name carries an embedded newline so it fills both of the card's two text lines;
     * handleToolClick matches the same string, newline included.
     */
    private fun getCalculatorTools(): List<ToolItemNew> = listOf(
        ToolItemNew("亲戚关系\n计算器", "计算器", R.mipmap.ic_hui_tools_3_1),
        ToolItemNew("日期计算器", "计算器", R.mipmap.ic_hui_tools_3_2),
        ToolItemNew("进制转换器", "计算器", R.mipmap.ic_hui_tools_3_3),
        ToolItemNew("汇率换算", "计算器", R.mipmap.ic_hui_tools_3_4),
    )

    /**
     * Holds three entries, so the second grid row in ToolsSection ends with an empty slot.
     */
    private fun getOtherTools(): List<ToolItemNew> = listOf(
        ToolItemNew("今天吃什么", "其他", R.mipmap.ic_hui_tools_4_1),
        ToolItemNew("json编辑器", "其他", R.mipmap.ic_hui_tools_4_3),
        ToolItemNew("随机数生成", "其他", R.mipmap.ic_hui_tools_4_4),
    )

    @Composable
    fun ToolsScreen(onConfirm: () -> Unit = {}) {
        // Only the top inset from the Scaffold is applied below; the bottom padding value is not
        // used.
        Scaffold(
            topBar = {
                TopAppBar(onConfirm = onConfirm)
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding())
                    .background(Color.White)
            ) {
                // The same 20dp is used for both horizontal and vertical content padding of the
                // list.
                val totalHorizontalPadding = 20.dp
                val itemSpacing = 24.dp

                // Sections are spaced 24dp apart, and each section is a single lazy item, so a
                // section composes as a whole.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        horizontal = totalHorizontalPadding,
                        vertical = totalHorizontalPadding
                    ),
                    verticalArrangement = Arrangement.spacedBy(itemSpacing)
                ) {
                    item {
                        ToolsSection(
                            title = "PDF处理",
                            tools = getPdfTools()
                        )
                    }

                    item {
                        ToolsSection(
                            title = "图片处理",
                            tools = getImageTools()
                        )
                    }

                    item {
                        ToolsSection(
                            title = "计算器",
                            tools = getCalculatorTools()
                        )
                    }

                    item {
                        ToolsSection(
                            title = "其他",
                            tools = getOtherTools()
                        )
                    }

                }
            }
        }
    }

    @Composable
    fun ToolsSection(title: String, tools: List<ToolItemNew>) {
        Column {
            Text(
                text = title,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF1C1C1C),
                modifier = Modifier.padding(bottom = 12.dp)
            )

            // Each slot index is row * itemsPerRow + index, so slots 0..3 map to the first four
            // tools and any later tools are not drawn.
            val itemsPerRow = 2
            // The grid always lays out two rows
            val rowCount = 2
            val rowSpacing = 12.dp

            for (row in 0 until rowCount) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {

                    // With 3 tools, row 1 gives toolIndex 2 (card) and 3 (3 >= size, Spacer).
                    for (index in 0 until itemsPerRow) {
                        val toolIndex = row * itemsPerRow + index
                        if (toolIndex < tools.size) {
                            ToolCard(
                                tool = tools[toolIndex],
                                modifier = Modifier.weight(1f)
                            )
                        } else {
                            // The weighted Spacer takes the empty slot's share, so a lone card in
                            // a row keeps half the width instead of stretching.
                            Spacer(
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
                // The gap goes only after the first row and only when a second row has a card, so
                // sections of two or fewer tools get no trailing space.
                if (row == 0 && tools.size > itemsPerRow) {
                    Spacer(modifier = Modifier.height(rowSpacing))
                }
            }
        }
    }

    @Composable
    fun ToolCard(
        tool: ToolItemNew,
        modifier: Modifier = Modifier
    ) {
        // A fixed height keeps every card in a row the same size, whether its name takes one line
        // or two.
        val cardHeight = 70.dp // 设置固定高度
        Box(
            modifier = modifier
                .height(cardHeight) // 设置固定高度为70dp
                .clip(RoundedCornerShape(10.dp))
                .background(
                    color = when (tool.category) {
                        "PDF" -> Color(0xFFFFF4E6)
                        "图片" -> Color(0xFFE6F7FF)
                        "计算器" -> Color(0xFFF6FFED)
                        "其他" -> Color(0xFFFFF0F6)
                        else -> Color(0xFFE6F7FF)
                    }
                )
                .clickable { handleToolClick(tool.name) }
        ) {

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // With icon 0 the image is skipped, but the 8dp spacer still comes before the
                // text.
                if (tool.icon != 0) {
                    Image(
                        painter = painterResource(tool.icon),
                        contentDescription = tool.name,
                        modifier = Modifier.size(40.dp)
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Weight 1f lets the name take the remaining width. Text past two lines ends in an
                // ellipsis instead of overflowing the 70dp card.
                Text(
                    text = tool.name,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF1C1C1C),
                    modifier = Modifier.weight(1f),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }

    @Composable
    fun TopAppBar(onConfirm: () -> Unit = {}) {
        // statusBarsPadding comes before height, so the bar's 50dp sits below the status bar inset
        // and the orange background also fills the inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF8BC6F))
                .statusBarsPadding()
                .height(50.dp)
        ) {

            // The title spans the full width and is centred, so it stays centred regardless of the
            // icon drawn over its right end.
            Text(
                text = "工具",
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center
            )

            // Because clickable comes after size, only the 26dp icon itself responds to taps, not
            // its 30dp end padding.
            Icon(
                imageVector = Icons.Default.Settings,
                contentDescription = "设置图标",
                tint = Color(0xFF1E1E1E),
                modifier = Modifier
                    .padding(end = 30.dp)
                    .size(26.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onConfirm)
            )
        }
    }

    /**
     * Renders the screen with the default no-op confirm action.
     */
    @Composable
    fun DefaultPreview() {
        ToolsScreen()
    }

    /**
     * Dispatches on the exact display string from the tool lists; a name that matches no branch
     * falls through the when with no effect.
     */
    private fun handleToolClick(toolName: String) {
        when (toolName) {
            "PDF转图片" -> {
            }

            "图片转PDF" -> {
            }

            "加密PDF" -> {
            }

            "压缩PDF" -> {
            }

            "隐藏图" -> {
            }

            "黑白上色" -> {
            }

            "特效图" -> {
            }

            "像素图" -> {
            }

            "亲戚关系\n计算器" -> {
            }

            "日期计算器" -> {
            }

            "进制转换器" -> {
            }

            "汇率换算" -> {
            }

            "今天吃什么" -> {
            }

            "网速测试" -> {
            }

            "json编辑器" -> {
            }

            "随机数生成" -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is created with the fragment's context, so this must run while the
        // fragment is attached.
        return ComposeView(requireContext()).apply {
            // Match-parent layout params let the Compose content fill whatever container the
            // fragment is placed in.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // MaterialTheme supplies the theme for the Material3 Scaffold, Icon and Text, and the
            // full-size Surface sits behind the whole screen.
            setContent { MaterialTheme { Surface(modifier = Modifier.fillMaxSize()) { ToolsScreen(onConfirmClicked) } } }
        }
    }
}
