/*
 * Shows a scrolling two-column grid of scenic-spot cards, using Jetpack Compose inside a classic
 * Fragment, under a background image and a title bar; tapping a card opens a detail screen.
 * onCreateView hosts a ComposeView whose content goes from AttractionsScreen to the Scaffold with
 * TopAppBar and AttractionsContent, then to AttractionsList and one AttractionListItem per spot. A
 * click goes from the card to launchDetailActivity, which picks an activity from the spot's name.
 * The companion object holds one shared fragment instance that callers obtain through getOrCreate.
 */
package com.p.a_b

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment

import app.scenic.ScenicData
import app.scenic.ScenicSpotProvider

import coil.compose.AsyncImage

import com.base.scenic.activity.DisneyHongKongDetailActivity
import com.base.scenic.activity.DisneyShangHaiScenicDetailActivity
import com.base.scenic.activity.EditorPicTipsActivity
import com.base.scenic.activity.LeShanScenicDetailActivity
import com.p.a_b.common.R

class ViewpointFragment : Fragment() {
    companion object{
        /**
         * Lives in the companion object, so it is shared by every caller for the life of the
         * process, and getOrCreate keeps returning it until setInstance replaces it.
         */
        private var instance: ViewpointFragment? =null

        /**
         * Builds a fragment only when the shared field is null, so setInstance(null) is the way to
         * make the next call create a fresh one.
         */
        fun getOrCreate(): ViewpointFragment {
            if (getInstance() ==null){
                setInstance(ViewpointFragment()) // 创建 ViewpointFragment 的实例
            }
            // The cast gives the non-null return type; the check above has just filled the field
            // if it was empty.
            return getInstance() as ViewpointFragment
        }

        fun getInstance(): ViewpointFragment? {
            return instance
        }

        fun setInstance(instance: ViewpointFragment?) {
            this.instance = instance
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached, but onCreateView runs only while
        // it is, and MATCH_PARENT makes the Compose content fill whatever container it is added
        // to.
        val composeView = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Wrapping in MaterialTheme and a full-size Surface gives the screen the theme's
            // colors and background; DefaultPreview below renders without them.
            setContent {
                MaterialTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        AttractionsScreen()
                    }
                }
            }
        }

        return composeView
    }
    @Composable
    fun DefaultPreview() {
        AttractionsScreen()
    }
    @Composable
    fun AttractionsScreen() {
        // Box draws its children in order, so the image sits underneath and the Scaffold, whose
        // container is transparent, lets it show behind the title bar and the top of the grid.
        Box(modifier = Modifier
            .background(Color.White)
        )  {
            // The model is a mipmap resource id rather than a URL; Fit keeps the image's aspect
            // ratio within the full width and 197dp height.
            AsyncImage(
                model = R.mipmap.ic_fu_main_1_1,
                contentDescription = "背景",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(197.dp),
                contentScale = ContentScale.Fit
            )
            // Only the top inner padding is applied, which keeps the grid below the title bar; no
            // bottom bar is passed, so there is nothing else to offset.
            Scaffold(
                topBar = {
                    TopAppBar()
                },
                containerColor = Color.Transparent
            ) { innerPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = innerPadding.calculateTopPadding())
                ) {
                    AttractionsContent()
                }
            }
        }

    }

    @Composable
    fun AttractionsContent() {

        // Read on every composition of this function, since the list is not remembered; an empty
        // list simply produces an empty grid.
        val attractions = ScenicSpotProvider.getScenicSpots()
        AttractionsList(attractions = attractions)
    }

    @Composable
    fun AttractionsList(attractions: List<ScenicData>) {
        // With 20dp padding on each side and an 11dp gap, a 400dp-wide screen gives each column
        // (400 − 40 − 11) / 2 = 174.5dp, which holds the fixed 162dp card.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp,top = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp)
        ) {
            // No key is given, so items are identified by their position in the list.
            items(attractions) { attraction ->
                AttractionListItem(attraction)
            }
        }
    }


    @Composable
    fun AttractionListItem(attraction: ScenicData) {
        // Modifier order matters here: shadow and background come before clickable so the whole
        // rounded card reacts to taps, and padding comes last so it insets the content without
        // shrinking the tap area. Inside the 200dp height, 10dp padding each side leaves 180dp for
        // the 124dp image, the 10dp and 4dp spacers and two text lines.
        Column (
            modifier = Modifier
                .width(162.dp)
                .height(200.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(10.dp),
                    spotColor = Color(0x26000000)
                )
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(10.dp)
                )
                .clickable{
                    // Passes this card's own data, so each card routes by its own name.
                    launchDetailActivity(attraction)
                }
                .padding(10.dp), // 添加内边距
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Crop fills the 124dp square and may cut off edges, and clip then rounds the corners
            // to match the card.
            AsyncImage(
                model = attraction.image,
                contentDescription = attraction.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .width(124.dp)
                    .height(124.dp)
                    .clip(RoundedCornerShape(10.dp))
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Limited to one line, with an ellipsis when the name is too long for the card.
            Text(text = attraction.name, fontWeight = FontWeight.Normal, color = Color(0xFF3C3C3C), fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = attraction.description, fontWeight = FontWeight.Normal, color = Color(0xFF9D9D9D), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    @Composable
    fun TopAppBar() {
        // statusBarsPadding comes before height, so the bar is 50dp of content plus the status bar
        // inset above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(50.dp) // Set the height of the top bar
        ) {
            Text(
                text = "旅行规划",
                modifier = Modifier
                    .padding(start = 20.dp)
                .fillMaxWidth()
                .align(Alignment.CenterStart),
                fontSize = 22.sp,
                fontWeight = FontWeight.Normal,
                color = Color(0xFF398FF3),
                textAlign = TextAlign.Start
            )
        }
    }

    // Opens the detail screen that matches the attraction's name
    private fun launchDetailActivity(attraction: ScenicData) {
        // Matches the exact name text, spaces and full-width brackets included. Three names open
        // their own activity, the others open EditorPicTipsActivity with a short "type" label, and
        // any name not listed does nothing because the when has no else branch.
        when (attraction.name) {
            "香港 迪士尼乐园" -> startActivity(Intent(context, DisneyHongKongDetailActivity::class.java))
            "乐山 峨眉山" -> startActivity(Intent(context, LeShanScenicDetailActivity::class.java))
            "北京 环球度假区" -> {
                val intent = Intent(context, EditorPicTipsActivity::class.java)
                // The "type" label is the only extra passed, so it alone tells
                // EditorPicTipsActivity which spot to show; here "北京 环球度假区" is sent as "环球度假区".
                intent.putExtra("type", "环球度假区")
                startActivity(intent)
            }

            "九寨沟 九寨沟风景区" -> {
                val intent = Intent(context, EditorPicTipsActivity::class.java)
                intent.putExtra("type", "九寨沟")
                startActivity(intent)
            }

            "北京 故宫博物院" -> {
                val intent = Intent(context, EditorPicTipsActivity::class.java)
                intent.putExtra("type", "故宫博物院")
                startActivity(intent)
            }

            "北京 八达岭长城" -> {
                val intent = Intent(context, EditorPicTipsActivity::class.java)
                intent.putExtra("type", "八达岭长城")
                startActivity(intent)
            }


            "上海 迪士尼度假区" -> startActivity(Intent(context, DisneyShangHaiScenicDetailActivity::class.java))

            "杭州 西湖风景名胜区" -> {
                val intent = Intent(context, EditorPicTipsActivity::class.java)
                intent.putExtra("type", "西湖")
                startActivity(intent)
            }

            "西安 秦始皇陵博物馆（兵马俑）" -> {
                val intent = Intent(context, EditorPicTipsActivity::class.java)
                intent.putExtra("type", "兵马俑")
                startActivity(intent)
            }
            "上海 外滩" -> {
                val intent = Intent(context, EditorPicTipsActivity::class.java)
                intent.putExtra("type", "外滩")
                startActivity(intent)
            }
        }
    }
}
