package com.p.a_b

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 出行 Fragment
 */
class TravelFragment : BaseComposeFragment() {

    /** 出行页主体：监听生命周期并展示各分区 */
    @Composable
    private fun TravelComposableContent(modifier: Modifier) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on lifecycleOwner: if the owner changes, the old observer is disposed and a new
        // one is added to the new owner.
        DisposableEffect(lifecycleOwner, LifecycleEffectBlock(lifecycleOwner, this))
        LazyColumn(modifier = modifier, content = LazyColumnContent(this))
    }

    /** 生活指数卡片：左侧名称与说明，右侧图标 */
    @Composable
    fun LifeIndexCard(lifeIndex: LifeIndexData) {
        Card {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all width left after the 30dp icon, so long
                // text wraps instead of pushing the icon off the card.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = lifeIndex.title,
                        color = Color(0xFF353535),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = lifeIndex.description,
                        color = Color(0xFF9F9F9F),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                Image(
                    painter = painterResource(id = lifeIndex.iconRes),
                    contentDescription = lifeIndex.description,
                    modifier = Modifier.size(30.dp)
                )
            }
        }
    }

    // 底部功能卡片的点击回调（空实现）
    private class BottomCardNoOp11 : () -> Unit {
        override fun invoke() = Unit
    }
    private class BottomCardNoOp12 : () -> Unit {
        override fun invoke() = Unit
    }
    private class BottomCardNoOp21 : () -> Unit {
        override fun invoke() = Unit
    }
    private class BottomCardNoOp22 : () -> Unit {
        override fun invoke() = Unit
    }

    // 功能卡片 onClick 的默认值（空实现）
    private class FunctionCardNoOp : () -> Unit {
        override fun invoke() = Unit
    }

    // 功能卡片点击时转发给 onClick
    private class FunctionCardClick(private val onClick: () -> Unit) : () -> Unit {
        override fun invoke() = onClick()
    }

    // 路线项点击时转发给 onClick
    private class RouteItemClick(private val onClick: () -> Unit) : () -> Unit {
        override fun invoke() = onClick()
    }

    // 路线选择区各路线项的点击回调（空实现）
    private class RouteSelectionNoOp1 : () -> Unit {
        override fun invoke() = Unit
    }
    private class RouteSelectionNoOp2 : () -> Unit {
        override fun invoke() = Unit
    }
    private class RouteSelectionNoOp3 : () -> Unit {
        override fun invoke() = Unit
    }
    private class RouteSelectionNoOp4 : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * The effect body for DisposableEffect; it must return a DisposableEffectResult whose dispose
     * undoes what invoke set up.
     */
    private class LifecycleEffectBlock(
        private val owner: LifecycleOwner,
        private val fragment: TravelFragment
    ) : (DisposableEffectScope) -> DisposableEffectResult {
        override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
            // ON_RESUME 时刷新天气；离开组合时移除观察者
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        // This runs on every ON_RESUME, so the weather also refreshes each time
                        // the page comes back to the foreground, not just once.
                        Lifecycle.Event.ON_RESUME -> fragment.refreshWeather()
                        else -> Unit
                    }
                }
            }
            // Adding the observer replays events up to the current state, so if the owner is
            // already resumed, ON_RESUME arrives at once and the weather refreshes on first
            // composition.
            owner.lifecycle.addObserver(observer)
            return object : DisposableEffectResult {
                override fun dispose() {
                    // Removing the observer on dispose stops refreshWeather calls after the
                    // content leaves composition and keeps the observer from outliving it on the
                    // owner.
                    owner.lifecycle.removeObserver(observer)
                }
            }
        }
    }

    private class LazyColumnContent(private val fragment: TravelFragment) : (LazyListScope) -> Unit {
        override fun invoke(scope: LazyListScope) {
            // Item order here is the on-screen order of the sections.
            scope.item {
                fragment.WeatherInfoCard()
            }
            scope.item {
                fragment.RouteSelectionCard()
            }
            scope.item {
                fragment.LifeIndexCardContent()
            }

            // 底部功能卡片上方留出固定间距
            scope.item {
                Spacer(Modifier.height(14.dp))
                fragment.BottomFuncCardContent()
            }
        }
    }
}
