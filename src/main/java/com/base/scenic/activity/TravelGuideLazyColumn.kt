/*
 * Builds the scenic detail screen's list as a function over a LazyListScope: a header item, then
 * one padded column holding every text section in a fixed order with spacers between. The passed
 * activity draws each section, so this class only arranges them and holds no other state.
 */
package com.base.scenic.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TravelGuideLazyColumn(
    private val activity: LeShanScenicDetailActivity
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
            lazyColumn.item {
                // 顶部图片区域
                activity.HeaderSection()
            }

            // All sections after the header share one item, so the lazy list composes and recycles
            // them together instead of one at a time.
            lazyColumn.item {
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 简介区域
                    activity.IntroSection()

                    Spacer(modifier = Modifier.height(20.dp))

                    // 玩法区域
                    activity.PlayGuideSection()

                    Spacer(modifier = Modifier.height(20.dp))

                    // 美食区域
                    activity.FoodSection()

                    Spacer(modifier = Modifier.height(20.dp))

                    // 住宿区域
                    activity.AccommodationSection()

                    // Gaps shrink to 10 dp around the best-time block and to 18 dp before the
                    // summary, against 20 dp between the earlier sections.
                    Spacer(modifier = Modifier.height(10.dp))

                    // 最佳旅行时间区域
                    activity.BestTimeSection()

                    Spacer(modifier = Modifier.height(10.dp))

                    // 小贴士区域
                    activity.NotesSection()

                    Spacer(modifier = Modifier.height(18.dp))

                    // 总结区域
                    activity.SummarySection()
                }
            }

    }
}
