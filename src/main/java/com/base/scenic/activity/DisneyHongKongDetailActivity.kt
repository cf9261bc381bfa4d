/*
 * Renders a static, scrollable theme-park guide screen with Jetpack Compose. The activity first
 * makes the system bars transparent with dark status-bar icons, then sets
 * HongKongDisneyGuideScreen as its content. That screen puts a header image with an overlaid back
 * button in the first lazy item, and stacks six section composables, separated by fixed spacers,
 * inside a single second item. All sections share three color fields and a few helpers for titles,
 * images, numbered lines and bulleted blocks, which keeps the typography uniform. No state is
 * kept, every string and image is hard-coded, and the only interaction is the back button closing
 * the activity.
 */
package com.base.scenic.activity

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.kld.R
import com.gyf.immersionbar.ImmersionBar

class DisneyHongKongDetailActivity : AppCompatActivity() {
    /**
     * textColor is used for titles and bold lead-in spans, and the lighter accentColor for body
     * text. containerColor is the Scaffold background behind the whole list.
     */
    private val textColor = Color(0xFF3D3D3D)
    private val accentColor = Color(0xFF5B5B5B)
    private val containerColor = Color.White

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContent. It makes the status and navigation bars transparent and
        // gives the status bar dark icons so they stay readable over the white container.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).init()

        setContent {
            HongKongDisneyGuideScreen()
        }
    }

    @Composable
    fun HongKongDisneyGuideScreen() {
        // The Scaffold has no top or bottom bar. Its paddingValues are still applied to the
        // LazyColumn so the list respects whatever insets the Scaffold reports.
        Scaffold(
            containerColor = containerColor
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                //主图
                item {
                    // A Box draws its children in declaration order, so the back icon, composed
                    // after the header image, is drawn on top of it. The 15dp start and 50dp top
                    // padding offset the icon from the image's top-left corner.
                    Box(
                        modifier = Modifier,
                    ) {
                        HeaderImage(R.mipmap.dishini_h_menpai, "香港迪士尼乐园大门")
                        Image(
                            painter = painterResource(R.mipmap.ic_back_gray_white),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 15.dp, top = 50.dp)
                                .clickable {
                                    // finish() ends this activity, so tapping the icon acts like a
                                    // back action.
                                    finish()
                                }
                        )
                    }
                }
                // All sections share one lazy item, so they are composed together as a single
                // block rather than lazily one by one. The Column's 20dp padding insets them on
                // every side. The gap is 20dp after the intro and 16dp between the later sections.
                item {
                    Column(
                        modifier = Modifier.padding(20.dp)
                    ) {
                        IntroSection()
                        Spacer(Modifier.height(20.dp))
                        ThemeParksSection()
                        Spacer(Modifier.height(16.dp))
                        TravelGuideSection()
                        Spacer(Modifier.height(16.dp))
                        PracticalTipsSection()
                        Spacer(Modifier.height(16.dp))

                        SpecialExperienceSection()
                        Spacer(Modifier.height(16.dp))

                        SummarySection()
                    }
                }
            }
        }
    }

    @Composable
    private fun IntroSection() {
        Column {
            // MainTitle is followed by SectionTitle with 10dp on each side, and then a two-span
            // paragraph.
            MainTitle("香港迪士尼乐园：梦幻王国全攻略")

            Spacer(Modifier.height(10.dp))
            SectionTitle("一、乐园简介")
            Spacer(Modifier.height(10.dp))

            // Both spans are 10sp. The bold lead name is in textColor and the description is in
            // accentColor. The paragraph's 14sp line height is tighter than the 18sp used by the
            // other body text.
            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = textColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append("香港迪士尼乐园")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = accentColor,
                            fontSize = 10.sp
                        )
                    ) {
                        append("是全球第五座、中国第一座迪士尼乐园，于2005年9月12日开幕。乐园秉承迪士尼经典魔法与传统文化，融合香港特色，打造七大主题园区，为游客带来沉浸式童话体验。")
                    }
                },
                lineHeight = 14.sp,
            )

            Spacer(Modifier.height(20.dp))

            // The image comes 20dp below the paragraph and closes the intro section.
            GuideImage(R.mipmap.dishini_h_leyuan, "Arendelle城堡")
        }
    }

    @Composable
    private fun ThemeParksSection() {
        Column {
            SectionTitle("二、七大主题乐园")
            Spacer(Modifier.height(6.dp))

            // Numbers are passed in by hand, so inserting or reordering items means renumbering
            // the rest. Each title already carries its colon because NumberedInfoItem adds none.
            NumberedInfoItem(
                number = 1,
                title = "美国小镇大街:",
                content = "复古风情主街，适合拍照购物，邂逅迪士尼朋友。"
            )

            NumberedInfoItem(
                number = 2,
                title = "探险世界:",
                content = "丛林河流之旅，体验泰森树屋和原野剧场《狮子王庆典》。"
            )

            NumberedInfoItem(
                number = 3,
                title = "幻想世界:",
                content = "经典童话世界，包含小小世界、灰姑娘旋转木马等设施。"
            )

            NumberedInfoItem(
                number = 4,
                title = "明日世界:",
                content = "未来科技感十足，必玩星战极速穿梭和铁甲奇侠飞行之旅。"
            )

            NumberedInfoItem(
                number = 5,
                title = "反斗奇兵大本营:",
                content = "玩具总动员主题，适合家庭游玩。"
            )

            NumberedInfoItem(
                number = 6,
                title = "迷离庄园:",
                content = "独家神秘探险，探索亨利爵士的珍奇藏品。"
            )

            NumberedInfoItem(
                number = 7,
                title = "灰熊山谷:",
                content = "西部矿车主题过山车，刺激与乐趣并存。"
            )
        }
    }

    @Composable
    private fun TravelGuideSection() {
        Column {
            SectionTitle("三、游玩攻略")
            Spacer(Modifier.height(6.dp))
            // Unlike NumberedInfoItem, GuideListBlock takes its numbering inside the title string
            // itself, for example "1. 行前准备". The blocks are separated by 10dp.
            GuideListBlock(
                title = "1. 行前准备",
                items = listOf(
                    "官网购票（可享优惠）",
                    "下载官方APP（查看地图、排队时间）",
                    "准备防晒用品、舒适鞋服",
                    "可带未开封食物入园"
                )
            )
            Spacer(Modifier.height(10.dp))
            GuideListBlock(
                title = "2. 交通方式",
                items = listOf(
                    "地铁迪士尼线直达",
                    "酒店接驳巴士",
                    "自驾（收费停车场）"
                )
            )
            Spacer(Modifier.height(10.dp))
            GuideListBlock(
                title = "3. 必玩项目推荐",
                items = listOf(
                    "灰熊山极速矿车（刺激过山车）",
                    "星战极速穿梭（室内黑暗过山车）",
                    "迷离庄园（独家特色项目）",
                    "米奇幻想曲（4D音乐短片）",
                    "迪士尼魔法书房（舞台表演）"
                )
            )
            Spacer(Modifier.height(10.dp))
            GuideListBlock(
                title = "4. 餐饮建议",
                items = listOf(
                    "提前购买餐券",
                    "推荐皇室宴会厅（中西式套餐）",
                    "小食推荐：米奇华夫饼、迪士尼造型冰淇淋"
                )
            )

            Spacer(Modifier.height(20.dp))

            // This image sits between the fourth and fifth blocks, with 20dp above and below
            // instead of the 10dp used between blocks.
            GuideImage(R.mipmap.dishini_h_meishi, "米奇华夫饼")

            Spacer(Modifier.height(20.dp))
            GuideListBlock(
                title = "5. 住宿推荐",
                items = listOf(
                    "迪士尼乐园酒店（欧式风格）",
                    "好莱坞酒店（美式风情）",
                    "探索家度假酒店（探险主题）"
                )
            )
        }
    }

    @Composable
    private fun GuideListBlock(
        title: String,
        items: List<String>
    ) {
        // The title is drawn bold in textColor, and each item becomes its own Text in accentColor.
        // Both use 10sp text on an 18sp line height.
        Column {
            Text(
                text = title,
                color = textColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )

            // Each entry gets a "- " prefix, so items ["a", "b"] render as "- a" and "- b", each
            // indented 8dp. An empty list shows only the title.
            items.forEach { item ->
                Text(
                    text = "- $item",
                    modifier = Modifier.padding(start = 8.dp), // 缩进一下区分层级
                    color = accentColor,
                    fontSize = 10.sp,
                    lineHeight = 18.sp
                )
            }
        }
    }

    @Composable
    private fun PracticalTipsSection() {
        Column {
            SectionTitle("四、实用贴士")
            Spacer(Modifier.height(6.dp))

            // The same numbered helper is reused here, and numbering restarts at 1 in each
            // section.
            NumberedInfoItem(
                number = 1,
                title = "开园时间:",
                content = "10:30-20:30（每日不同，建议查询官网）"
            )

            NumberedInfoItem(
                number = 2,
                title = "快速通行:",
                content = "部分项目可使用“迪士尼尊享卡”"
            )

            NumberedInfoItem(
                number = 3,
                title = "最佳拍照点:",
                content = "城堡前、幻想世界花园、美国小镇大街"
            )

            NumberedInfoItem(
                number = 4,
                title = "巡游时间:",
                content = "下午和晚上各一场（具体时间以当日为准）"
            )

            NumberedInfoItem(
                number = 5,
                title = "烟花表演:",
                content = "通常20:30开始（天气允许情况下）"
            )
        }
    }

    @Composable
    private fun SpecialExperienceSection() {
        Column {
            SectionTitle("五、特别体验")
            Spacer(Modifier.height(6.dp))

            // This is one Text with embedded \n breaks, and the item numbers are literal text. All
            // four lines therefore share one style, and the 18sp line height applies to each line.
            Text(
                text = "1. 与迪士尼朋友见面（提前查看APP获取见面时间）\n" +
                        "2. 购买独家迪士尼纪念品\n" +
                        "3. 生日游客可领取特别徽章\n" +
                        "4. 酒店住客可享提前入园特权",
                color = accentColor,
                fontSize = 10.sp,
                lineHeight = 18.sp
            )
        }
    }

    @Composable
    private fun SummarySection() {
        // The summary has no Column or title. It is a single paragraph in textColor, which is
        // darker than the accentColor body text of the other sections.
        Text(
            text = "香港迪士尼乐园虽面积不大，但精致紧凑，适合1-2日游玩。无论是亲子家庭、情侣还是朋友结伴，都能在这里找到属于自己的魔法时刻。提前规划行程，合理安排时间，能让您的迪士尼之旅更加完美！",
            color = textColor,
            fontSize = 10.sp,
            lineHeight = 18.sp
        )
    }

    @Composable
    private fun SectionTitle(text: String) {
        // Section headings are 14sp SemiBold on a 20sp line height, larger than the 10sp body
        // text.
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp
        )
    }

    @Composable
    private fun MainTitle(text: String) {
        // MainTitle passes the same parameters as SectionTitle, so both headings currently look
        // alike. They are separate functions, so a style change to one does not affect the other.
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp
        )
    }

    @Composable
    private fun HeaderImage(resId: Int, description: String) {

        // The header is full width and 250dp tall. ContentScale.Crop scales the image, keeping its
        // aspect ratio, until it fills both dimensions, and cuts off whatever overflows.
        Image(
            painter = painterResource(resId),
            contentDescription = description,
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            contentScale = ContentScale.Crop
        )
    }

    @Composable
    private fun GuideImage(resId: Int, description: String) {
        // The clip comes after the size modifiers, so the 8dp rounded corners are cut from the
        // final 182dp-tall, full-width bounds. Crop fills those bounds without distortion.
        Image(
            painter = painterResource(resId),
            contentDescription = description,
            modifier = Modifier
                .fillMaxWidth()
                .height(182.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
    }

    @Composable
    private fun NumberedInfoItem(number: Int, title: String, content: String) {
        // The result is one annotated string. The bold span is "$number. $title", and then "
        // $content" follows in accentColor with a leading space. For example, number 2 with title
        // "探险世界:" gives "2. 探险世界:" followed by a space and the content. There is 2dp of bottom
        // padding between items.
        Text(
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = textColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append("$number. $title")
                }
                withStyle(
                    style = SpanStyle(
                        color = accentColor,
                        fontSize = 10.sp
                    )
                ) {
                    append(" $content")
                }
            },
            modifier = Modifier.padding(bottom = 2.dp),
            lineHeight = 18.sp
        )
    }

    /**
     * This delegates to HongKongDisneyGuideScreen so the IDE preview shows the whole screen on a
     * drawn background.
     */
    @Preview(showBackground = true)
    @Composable
    fun HongKongDisneyGuideScreenPreview() {
        HongKongDisneyGuideScreen()
    }
}
