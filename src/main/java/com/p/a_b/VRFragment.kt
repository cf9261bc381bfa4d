package com.p.a_b

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment

import app.scenic.VrScene
import app.scenic.getVrScenes

import com.p.a_b.weather.WeatherWebViewActivity

/** Tab 2: the VR scenes; a tap opens the scene's panorama page. */
class VRFragment : Fragment() {

    companion object {
        fun newInstance(): VRFragment = VRFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { VrScreen() }
        }
    }

    @Composable
    fun VrScreen() {
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            Text(
                text = "VR全景",
                modifier = Modifier.statusBarsPadding().padding(start = 20.dp, top = 12.dp, bottom = 12.dp),
                fontSize = 22.sp,
                color = Color(0xFF398FF3)
            )
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(getVrScenes()) { scene -> VrSceneItem(scene) }
            }
        }
    }

    @Composable
    fun VrSceneItem(scene: VrScene) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFFF3F4FA))
                .clickable { openScene(scene) }
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(scene.image),
                contentDescription = scene.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(96.dp, 64.dp).clip(RoundedCornerShape(8.dp))
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(text = scene.title, color = Color(0xFF131415), fontSize = 16.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = scene.subtitle, color = Color(0xFF9D9D9D), fontSize = 13.sp)
            }
        }
    }

    private fun openScene(scene: VrScene) {
        val intent = Intent(requireContext(), WeatherWebViewActivity::class.java)
        intent.putExtra("url", scene.url)
        intent.putExtra("title", scene.title)
        startActivity(intent)
    }
}
