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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.kld.R
import com.gyf.immersionbar.ImmersionBar

/** The Shanghai Disney Resort guide, in the form of the Hong Kong one. */
class DisneyShangHaiScenicDetailActivity : AppCompatActivity() {
    private val textColor = Color(0xFF3D3D3D)
    private val accentColor = Color(0xFF5B5B5B)
    private val containerColor = Color.White

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).init()

        setContent {
            ShangHaiDisneyGuideScreen()
        }
    }

    @Composable
    fun ShangHaiDisneyGuideScreen() {
        Scaffold(
            containerColor = containerColor
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                item {
                    Box {
                        HeaderImage(R.mipmap.dishini_s_menpai, "上海迪士尼度假区大门")
                        Image(
                            painter = painterResource(R.mipmap.ic_back_gray_white),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 15.dp, top = 50.dp)
                                .clickable { finish() }
                        )
                    }
                }
                item {
                    Column(modifier = Modifier.padding(20.dp)) {
                        SectionTitle("上海迪士尼度假区：奇幻童话之旅")
                        Spacer(Modifier.height(10.dp))
                        SectionTitle("一、乐园简介")
                        Spacer(Modifier.height(10.dp))
                        BodyText("上海迪士尼乐园于2016年6月16日开幕，是中国内地首座迪士尼乐园，位于浦东新区，乐园中心是奇幻童话城堡。")
                        Spacer(Modifier.height(20.dp))
                        GuideImage(R.mipmap.dishini_sh_leyuan, "奇幻童话城堡")
                        Spacer(Modifier.height(16.dp))
                        SectionTitle("二、主题园区")
                        Spacer(Modifier.height(6.dp))
                        NumberedInfoItem(1, "米奇大街:", "入园第一站，购物与合影。")
                        NumberedInfoItem(2, "奇想花园:", "十二朋友园与旋转木马。")
                        NumberedInfoItem(3, "探险岛:", "雷鸣山漂流与翱翔·飞越地平线。")
                        NumberedInfoItem(4, "宝藏湾:", "加勒比海盗——沉落宝藏之战。")
                        NumberedInfoItem(5, "明日世界:", "创极速光轮。")
                        NumberedInfoItem(6, "梦幻世界:", "七个小矮人矿山车与小飞侠天空奇遇。")
                        NumberedInfoItem(7, "玩具总动员:", "适合亲子游玩。")
                        Spacer(Modifier.height(16.dp))
                        SectionTitle("三、美食推荐")
                        Spacer(Modifier.height(6.dp))
                        BodyText("米奇造型点心、火鸡腿和各园区主题餐厅，可自带未开封的食物入园。")
                        Spacer(Modifier.height(20.dp))
                        GuideImage(R.mipmap.dishini_s_food, "迪士尼美食")
                        Spacer(Modifier.height(16.dp))
                        SectionTitle("四、实用贴士")
                        Spacer(Modifier.height(6.dp))
                        NumberedInfoItem(1, "交通:", "地铁11号线迪士尼站下车即到。")
                        NumberedInfoItem(2, "排队:", "热门项目可用早享卡或尽早入园。")
                        NumberedInfoItem(3, "烟花:", "晚间城堡烟花表演，以当日安排为准。")
                        Spacer(Modifier.height(16.dp))
                        BodyText("上海迪士尼适合安排1-2天，提前查看当日时间表，合理规划路线，玩得更尽兴！")
                    }
                }
            }
        }
    }

    @Composable
    private fun SectionTitle(text: String) {
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp
        )
    }

    @Composable
    private fun BodyText(text: String) {
        Text(
            text = text,
            color = accentColor,
            fontSize = 10.sp,
            lineHeight = 18.sp
        )
    }

    @Composable
    private fun HeaderImage(resId: Int, description: String) {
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
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(color = textColor, fontSize = 10.sp, fontWeight = FontWeight.Bold)) {
                    append("$number. $title")
                }
                withStyle(SpanStyle(color = accentColor, fontSize = 10.sp)) {
                    append(" $content")
                }
            },
            modifier = Modifier.padding(bottom = 2.dp),
            lineHeight = 18.sp
        )
    }
}
