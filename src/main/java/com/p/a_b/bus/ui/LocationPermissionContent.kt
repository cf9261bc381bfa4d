/*
 * Shows a full-screen white prompt asking the user to turn on location permission, with a text
 * block and a button laid over a background image. The title, subtitle and button label have
 * default texts that callers can replace. The only behaviour is passing a button tap to
 * onRequestPermission, so the caller must do the actual permission request.
 */
package com.p.a_b.bus.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.p.a_b.common.R

/**
 * This is stateless: it holds no permission state, and each tap simply calls the supplied
 * callback.
 */
@Composable
fun LocationPermissionContent(
    title: String = "未开启定位权限",
    subtitle: String = "用于查看附近站点、路线信息及使用\n路线规划等功能",
    buttonText: String = "去开启",
    onRequestPermission: () -> Unit) {
    // The outer box fills the screen and shifts everything down 50dp, and the inner box is then
    // centered in the space that remains.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = 50.dp)
    ){
        // Children of a Box are stacked in the order they are declared, so the image is drawn
        // first and the text overlay is drawn on top of it.
        Box(modifier = Modifier.align(Alignment.Center)){
            // The image is 380dp tall and 26dp narrower than the box on each side; Crop scales it
            // to fill that area and cuts off whatever overflows.
            Image(
                contentDescription = "图标",
                contentScale = ContentScale.Crop, // 裁剪以填满边界
                painter = painterResource(id = R.mipmap.ic_main_bg),
                modifier = Modifier
                    .padding(horizontal = 26.dp)
                    .fillMaxWidth()
                    .height(380.dp)



            )
            //地图权限弹出框+位置
            Box(modifier = Modifier        .padding(top = 12.dp)
            ) {
                // The top offsets add up to 12 + 100 + 40 + 20 (spacer) = 172dp from the overlay's
                // top to the title.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 100.dp)
                        .padding(horizontal = 20.dp)


                ) {
                    Column(
                        modifier = Modifier
                            .padding(top=40.dp)
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(text = title,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            fontSize = 20.sp,color =  Color(0xFF5C5C5C),
                            fontWeight = FontWeight.Medium)
                        Spacer(modifier = Modifier.height(14.dp))
                        // The default subtitle contains an embedded newline, so it renders as two
                        // centered lines.
                        Text(
                            text = subtitle,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            color =  Color(0xFF5C5C5C)
                        )
                        Spacer(modifier = Modifier.height(50.dp))
                        Button(
                            onClick = onRequestPermission,
                            modifier = Modifier
                                .padding(horizontal = 30.dp)
                                .fillMaxWidth()
                                .height(40.dp),
                            shape = RoundedCornerShape(20.dp),
                            // 设置按钮背景颜色
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF7986D2))
                        ) {
                            Text(text = buttonText,
                                fontSize = 18.sp,
                                color = Color.White,
                                fontWeight = FontWeight.Bold)
                        }
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }




            }
        }
    }
}

@Composable
fun LocationPermissionContentPreview() {

        // A no-op callback is passed, so only the default texts are shown and tapping the button
        // does nothing.
        LocationPermissionContent(
            onRequestPermission = {}
        )

}
