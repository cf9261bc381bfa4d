package com.p.a_b

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.p.a_b.bus.MapRouteActivity
import com.p.a_b.bus.TravelMode
import com.p.transit.bus.viewmodel.getDefaultCommonAddresses

/**
 * 出行页（底部第四个标签，也由 TravelSettingActivity 承载）：常用地址与四种出行方式，
 * 点选出行方式后以该方式打开路线规划页。
 */
class TravelSettingFragment : Fragment() {

    companion object {
        fun newInstance(): TravelSettingFragment = TravelSettingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { TravelSettingScreen() }
    }

    @Composable
    fun TravelSettingScreen() {
        val addresses = remember { getDefaultCommonAddresses() }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5))
                .statusBarsPadding()
                .padding(20.dp)
        ) {
            Text(text = "常用地址", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF2C2C2C))
            Spacer(modifier = Modifier.height(10.dp))
            addresses.forEach { address ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(address.iconRes),
                        contentDescription = address.label,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(text = address.displayName, fontSize = 14.sp, color = Color(0xFF454545))
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(text = address.detailAddress, fontSize = 12.sp, color = Color(0xFF888888))
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            Text(text = "出行方式", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF2C2C2C))
            Spacer(modifier = Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TravelModeCard(TravelMode.Walking, ComposableSingletons.TravelSettingFragmentKt.walkingCardComposable)
                TravelModeCard(TravelMode.Driving, ComposableSingletons.TravelSettingFragmentKt.drivingCardComposable)
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TravelModeCard(TravelMode.PublicTransit, ComposableSingletons.TravelSettingFragmentKt.busCardComposable)
                TravelModeCard(TravelMode.Riding, ComposableSingletons.TravelSettingFragmentKt.ridingCardComposable)
            }
        }
    }

    @Composable
    fun RowScope.TravelModeCard(mode: TravelMode, content: @Composable ColumnScope.() -> Unit) {
        Card(
            onClick = { MapRouteActivity.start(requireContext(), mode) },
            modifier = Modifier.weight(1f).height(80.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            content = content
        )
    }
}
