/*
 * Renders a scrolling travel guide for Leshan and Mount Emei with Jetpack Compose, hosted by an
 * activity that sets it as its content in onCreate. TravelGuideScreen builds a header image with a
 * back button, then one card that stacks seven section composables in a fixed order, separated by
 * 22dp spacers. The sections hold hard-coded text and images and pass them to four private helpers
 * that fix the shared look: two-style paragraphs, underlined route entries, cropped rounded images
 * and tip lists. All helpers read the same color constants and span styles declared at the top of
 * the class, so changing those restyles every section at once.
 */
package com.base.scenic.activity

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.kld.R

/**
 * The screen composables are member functions rather than top-level ones, so they can reach the
 * activity's fields and call finish() directly.
 */
class LeShanScenicDetailActivity : AppCompatActivity() {

    /**
     * Three colors shared by every section: the page and card background, the heading and label
     * color, and the body text color. Literals use the ARGB hex form with a full alpha byte, so
     * all three are opaque.
     */
    private val LeShanTravelGuideColorContainer = Color(0xFFF7FBFE)
    private val LeShanTravelGuideColorTitle = Color(0xFF3D3D3D)
    private val LeShanTravelGuideColorBodyText = Color(0xFF5B5B5B)

    // Title span of a route stop
    private val routeTitleSpanStyle = SpanStyle(
        color = LeShanTravelGuideColorTitle,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline
    )

    /**
     * Regular-weight body span. InfoParagraph and RouteItem both append their content with it, so
     * labels and their text differ only in weight and underline.
     */
    private val bodySpanStyle = SpanStyle(
        color = LeShanTravelGuideColorBodyText,
        fontSize = 10.sp
    )

    /**
     * Top-level screen, called both from setContent and from the preview. The padding that
     * Scaffold supplies is applied to the list so content stays clear of the areas Scaffold
     * reserves. The 40dp bottom content padding lets the last section scroll 40dp above the bottom
     * edge.
     */
    @Composable
    fun TravelGuideScreen() {
        Scaffold(
            containerColor = LeShanTravelGuideColorContainer,
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentPadding = PaddingValues(bottom = 40.dp)) {
                // The list has just two items, and the second is the whole card. Every section is
                // therefore composed as one item rather than loaded row by row.
                item { HeaderSection() }

                // The spacer is emitted before the card, which puts a 22dp gap between the header
                // image and the card.
                item {
                    Spacer(modifier = Modifier.height(22.dp))
                    // The card's background matches the Scaffold's background and its elevation is
                    // zero, so it draws no visible edge. It mainly insets and rounds the content.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 22.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = LeShanTravelGuideColorContainer,
                            contentColor = LeShanTravelGuideColorTitle
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                    ) {
                        // Text ends up 48dp from each screen edge: the card's 22dp horizontal
                        // padding plus this column's 26dp. Reordering these calls reorders the
                        // page, and every section expects the 22dp spacer between sections to come
                        // from here rather than from inside itself.
                        Column(modifier = Modifier.padding(horizontal = 26.dp, vertical = 24.dp)) {
                            IntroSection()
                            Spacer(modifier = Modifier.height(22.dp))
                            PlayGuideSection()
                            Spacer(modifier = Modifier.height(22.dp))
                            FoodSection()
                            Spacer(modifier = Modifier.height(22.dp))
                            AccommodationSection()
                            Spacer(modifier = Modifier.height(22.dp))
                            BestTimeSection()
                            Spacer(modifier = Modifier.height(22.dp))
                            NotesSection()
                            Spacer(modifier = Modifier.height(22.dp))
                            SummarySection()
                        }
                    }
                }
            }
        }
    }

    /**
     * A fixed-height 200dp Box layers its children. The image fills the box first, and the back
     * button is drawn over its top-left corner.
     */
    @Composable
    internal fun HeaderSection() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
        ) {
            // Crop scales the image to cover the full 200dp-high, screen-wide box and trims
            // whatever overflows, so the header never shows empty bands.
            Image(
                painter = painterResource(id = R.mipmap.img_head_leshan),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // The button closes the activity through finish(), the only navigation the screen
            // offers. The 16dp padding keeps it off the image edge.
            IconButton(
                onClick = { finish() },
                modifier = Modifier.padding(16.dp)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回",
                    tint = Color.White,
                    modifier = Modifier.size(28.dp)
                )
            }
        }
    }

    /**
     * Opens the card with a 20dp top spacer, on top of the card's own 24dp vertical padding. The
     * section then shows a bold 14sp heading, an intro paragraph and two labelled paragraphs.
     */
    @Composable
    internal fun IntroSection() {
        Column {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "乐山 & 峨眉山:佛国仙山，人间胜境",
                color = LeShanTravelGuideColorTitle,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "位于四川省西南部，相距约30公里，是四川省著名的旅游胜地，拥有世界文化与自然双重遗产的殊荣。乐山以雄伟的大佛闻名，峨眉山则以秀丽的自然风光和悠久的佛教文化著称，两者相辅相成共同构成了四川旅游的黄金线路。",
                color = LeShanTravelGuideColorBodyText,
                fontSize = 10.sp,
                lineHeight = 14.sp
            )

            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "一、乐山 & 峨眉山简介",
                color = LeShanTravelGuideColorTitle,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(10.dp))
            // InfoParagraph puts its title and content in one Text, so the bold label and the body
            // wrap together as a single paragraph.
            InfoParagraph(
                title = "乐山市:",
                content = "古称嘉州，是一座拥有悠久历史和文化的城市。乐山大佛是世界上最大的石刻弥勒佛坐像，通高71米，开凿于唐代，历时90年完成，堪称人类艺术的瑰宝。"
            )

            Spacer(modifier = Modifier.height(14.dp))
            InfoParagraph(
                title = "峨眉山:",
                content = "中国四大佛教名山之一，普贤菩萨的道场。峨眉山以其秀丽的自然风光和丰富的动植物资源闻名，素有“峨眉天下秀”之称。主峰金顶海拔3079米，登顶可观赏云海、日出、佛光等奇观。"
            )
        }
    }

    /**
     * The longest section covers two sights in the same pattern: a bold subheading, an image,
     * transport and ticket paragraphs, a "游玩路线" label, a run of RouteItem entries and a tip list.
     * Spacer heights vary between the blocks; they are set individually, not shared.
     */
    @Composable
    internal fun PlayGuideSection() {
        Column {
            Text(
                text = "二、游玩攻略",
                color = LeShanTravelGuideColorTitle,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "1.乐山大佛",
                color = LeShanTravelGuideColorTitle,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(22.dp))
            GuideImage(
                imageResId = R.mipmap.leshan_dafo,
                contentDescription = "乐山大佛"
            )
            Spacer(modifier = Modifier.height(20.dp))
            // InfoParagraph inserts nothing between title and content. The single space after the
            // colon here comes from the content string's own leading space.
            InfoParagraph(
                title = "交通:",
                content = " 从成都乘坐高铁或汽车约1.5小时可到达乐山。乐山市内可乘坐公交车或出租车前往乐山大佛景区。"
            )
            Spacer(modifier = Modifier.height(12.dp))
            InfoParagraph(
                title = "门票:",
                content = " 80元/人"
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "游玩路线",
                color = LeShanTravelGuideColorTitle,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Each RouteItem adds its own 4dp bottom padding, so consecutive entries need no
            // spacers between them.
            RouteItem(
                title = "麻浩崖墓:",
                content = "位于大佛左侧，是汉代崖墓群，具有重要的考古价值。"
            )
            RouteItem(
                title = "九曲栈道:",
                content = "沿着栈道下行，可以近距离观赏大佛的雄伟壮观。"
            )
            RouteItem(
                title = "凌云寺:",
                content = "位于大佛右侧，是一座历史悠久的佛教寺庙。"
            )
            RouteItem(
                title = "乌尤寺:",
                content = "位于大佛对面，可以乘坐游船前往，从江面上欣赏大佛全景。"
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The three tips render under one "Tips:" label as a single text block with one tip
            // per line.
            TipsSection(
                tips = listOf(
                    "建议早上前往，避开人流高峰。",
                    "九曲栈道较为陡峭，注意安全。",
                    "可以乘坐游船从江面上欣赏大佛全景。"
                )
            )

            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = "2.峨眉山",
                color = LeShanTravelGuideColorTitle,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(22.dp))
            GuideImage(
                imageResId = R.mipmap.emeishan,
                contentDescription = ""
            )
            Spacer(modifier = Modifier.height(6.dp))
            InfoParagraph(
                title = "交通:",
                content = "从乐山乘坐汽车约1小时可到达峨眉山。峨眉山市内可乘坐公交车或出租车前往峨眉山景区。"
            )
            InfoParagraph(
                title = "门票:",
                content = "160元/人(旺季)，110元/人(淡季)"
            )
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = "游玩路线",
                color = LeShanTravelGuideColorTitle,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            RouteItem(
                title = "报国寺:",
                content = "峨眉山第一大寺，是登山起点。"
            )
            RouteItem(
                title = "伏虎寺:",
                content = "寺内供奉着普贤菩萨的坐骑六牙白象。"
            )
            RouteItem(
                title = "清音阁:",
                content = "位于牛心岭下，是观赏峨眉山十景之一“双桥清音”的最佳地点。"
            )
            RouteItem(
                title = "万年寺:",
                content = "寺内供奉着普贤菩萨的铜像。"
            )
            RouteItem(
                title = "洗象池:",
                content = "传说普贤菩萨在此洗象。"
            )
            RouteItem(
                title = "金顶:",
                content = "峨眉山主峰，海拔3079米，可观赏云海、日出、佛光等奇观。"
            )
            Spacer(modifier = Modifier.height(14.dp))
            TipsSection(
                tips = listOf(
                    "峨眉山面积较大，建议安排2-3天时间游玩。",
                    "可以选择徒步登山或乘坐缆车。",
                    "山上气候多变，注意防寒保暖。",
                    "注意防范猴子抢夺食物。"
                )
            )
        }
    }

    /**
     * Lists local dishes for each place in two InfoParagraphs, then closes with a 182dp food image
     * from GuideImage.
     */
    @Composable
    internal fun FoodSection() {
        Column {
            Text(
                text = "3.乐山 & 峨眉山美食",
                color = LeShanTravelGuideColorTitle,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            InfoParagraph(
                title = "乐山:",
                content = "跷脚牛肉、甜皮鸭、钵钵鸡、豆腐脑、西坝豆腐。"
            )
            InfoParagraph(
                title = "峨眉山:",
                content = "峨眉山豆腐、雪魔芋烧鸭、峨眉山腊肉、叶儿粑。"
            )
            Spacer(modifier = Modifier.height(22.dp))
            GuideImage(
                imageResId = R.mipmap.sichuan_chuanchuan,
                contentDescription = "乐山美食钵钵鸡"
            )
        }
    }

    /**
     * Two labelled paragraphs with no image or spacer after them. The gap to the next section
     * comes from the parent column.
     */
    @Composable
    internal fun AccommodationSection() {
        Column {
            Text(
                text = "4.住宿推荐",
                color = LeShanTravelGuideColorTitle,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            InfoParagraph(
                title = "乐山:",
                content = "乐山金海棠大酒店、乐山盘龙开元名都大酒店。"
            )
            InfoParagraph(
                title = "峨眉山:",
                content = "峨眉山温泉饭店、峨眉山红珠山宾馆。"
            )
        }
    }

    /**
     * The body text here uses an 18sp line height, unlike the 14sp used in the intro and the
     * summary.
     */
    @Composable
    internal fun BestTimeSection() {
        Column {
            Text(
                text = "5.最佳旅游时间",
                color = LeShanTravelGuideColorTitle,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "春秋两季(3-5月，9-11月)是乐山和峨眉山的最佳旅游时间，气候宜人，景色优美。",
                color = LeShanTravelGuideColorBodyText,
                fontSize = 10.sp,
                lineHeight = 18.sp
            )
        }
    }

    @Composable
    internal fun NotesSection() {
        Column {
            Text(
                text = "6.注意事项",
                color = LeShanTravelGuideColorTitle,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            // One Text renders three notes on separate lines because the string has embedded
            // newline characters. The 18sp line height applies to each line.
            Text(
                text = "乐山和峨眉山是佛教圣地，请注意言行举止，尊重佛教文化。\n景区内注意保护环境，不要乱扔垃圾。\n注意安全，特别是在登山过程中。",
                color = LeShanTravelGuideColorBodyText,
                fontSize = 10.sp,
                lineHeight = 18.sp
            )
        }
    }

    /**
     * The closing section uses the same 14sp bold heading style as the intro's headings.
     */
    @Composable
    internal fun SummarySection() {
        Column {
            Text(
                text = "三、总结",
                color = LeShanTravelGuideColorTitle,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "乐山和峨眉山是四川旅游的必去之地，拥有丰富的自然和人文景观。无论是瞻仰乐山大佛的雄伟，还是领略峨眉山的秀丽，都能让人感受到大自然的神奇和人类文明的伟大。希望这篇攻略能够帮助你规划一次愉快的乐山峨眉山之旅!",
                color = LeShanTravelGuideColorBodyText,
                fontSize = 10.sp,
                lineHeight = 14.sp
            )
        }
    }

    /**
     * Draws a bold label followed directly by regular body text. Both spans use the same 10sp
     * size, so the label and the body share a baseline and wrap as one run.
     */
    @Composable
    private fun InfoParagraph(title: String, content: String) {
        Text(
            text = buildAnnotatedString {
                // This title style is built inline on each call rather than taken from a field. It
                // matches routeTitleSpanStyle except that it has no underline.
                withStyle(SpanStyle(color = LeShanTravelGuideColorTitle, fontSize = 10.sp, fontWeight = FontWeight.Bold)) {
                    append(title)
                }
                withStyle(bodySpanStyle) {
                    append(content)
                }
            },
            lineHeight = 18.sp
        )
    }

    /**
     * Like InfoParagraph but with an underlined title, a space added before the content, and 4dp
     * of bottom padding.
     */
    @Composable
    private fun RouteItem(title: String, content: String) {
        Text(
            text = buildAnnotatedString {
                withStyle(routeTitleSpanStyle) {
                    append(title)
                }
                withStyle(bodySpanStyle) {
                    // The leading space is added here, so callers pass titles that end in a colon
                    // without a trailing space. For example, "凌云寺:" plus "位于…" renders as "凌云寺:
                    // 位于…".
                    append(" $content")
                }
            },
            modifier = Modifier.padding(bottom = 4.dp),
            lineHeight = 18.sp
        )
    }

    /**
     * Every guide image gets the same frame: full width, 182dp high, cropped to fill and clipped
     * to 8dp rounded corners. Images of any aspect ratio therefore line up. The clip comes after
     * the size in the modifier chain, so the rounding applies to the final 182dp bounds.
     */
    @Composable
    private fun GuideImage(@DrawableRes imageResId: Int, contentDescription: String) {
        Image(
            painter = painterResource(id = imageResId),
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxWidth()
                .height(182.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * Joins the tips into one Text with newline separators. Three tips become three lines with two
     * line breaks between them. An empty list yields an empty string under the "Tips:" label.
     */
    @Composable
    private fun TipsSection(tips: List<String>) {
        Column {
            Text(
                text = "Tips:",
                color = LeShanTravelGuideColorTitle,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = tips.joinToString(separator = "\n"),
                color = LeShanTravelGuideColorBodyText,
                fontSize = 10.sp,
                lineHeight = 18.sp
            )
        }
    }

    /**
     * Design-time preview of the full screen. It calls the same composable that onCreate uses, so
     * what it shows matches the running layout.
     */
    @Preview(showBackground = true)
    @Composable
    fun TravelGuideScreenPreview() {
        TravelGuideScreen()
    }

    /**
     * No saved state is read; the screen is rebuilt from constants each time the activity is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent makes this composition the activity's whole content view. No other view
        // hierarchy is installed.
        setContent {
             TravelGuideScreen()
        }
    }
}
