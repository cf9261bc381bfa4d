/*
 * Shows a Compose page where the user picks one of four preset font scales and writes that choice
 * into the global Settings.System FONT_SCALE value. Each preset button stores its key in saved
 * state and opens a confirmation dialog. If the app may already modify system settings, confirming
 * writes the scale at once; otherwise it opens the system screen for granting that access, and the
 * launcher's result callback retries the write. After every write the page re-reads FONT_SCALE, so
 * the value it shows follows the stored setting.
 */
package com.p.a_b.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.Typography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Maps each preset key to the scale written to FONT_SCALE, where 1f is normal size. The keys are
 * plain strings repeated in the buttons below, and a key that matches none of these falls back to
 * 1.0f in applyTextSizeType.
 */
private val fontScaleByType: Map<String, Float> = mapOf(
    "TEXT_SMALL" to 1.15f,
    "TEXT_MEDIUM" to 1.3f,
    "TEXT_LARGE" to 1.45f,
    "TEXT_DEFAULT_SYSTEM" to 1f
)

/**
 * Owns all of the page's state: the dialog flag, the chosen preset key and the last FONT_SCALE
 * read. When onNavigateBack is null, the top bar is drawn without a back icon.
 */
@Composable
internal fun TextSizeSettingsPage(
    onNavigateBack: (() -> Unit)? = null
) {
    val currentContext = LocalContext.current
    val showTipsDialog = remember { mutableStateOf(false) }
    // rememberSaveable keeps the chosen key across activity recreation. The permission callback
    // runs after the user comes back from the system settings screen, and it still finds the
    // preset that was picked before leaving.
    val targetTextSizeType = rememberSaveable { mutableStateOf("TEXT_DEFAULT_SYSTEM") }
    val currentFontScale = LocalConfiguration.current.fontScale
    // Read once when the page enters composition and refreshed only after a write. If the read
    // throws, 1.0f is shown instead. The value is not saved across recreation; it is simply read
    // again.
    val systemSettingFontScale = remember {
        mutableStateOf(
            try {
                Settings.System.getFloat(
                    currentContext.contentResolver,
                    Settings.System.FONT_SCALE,
                    1.0f
                )
            } catch (e: Exception) {
                1.0f
            }
        )
    }

    // Runs when the user returns from the grant screen. The ActivityResult is ignored and access
    // is checked again, so the write happens only if the user actually allowed it; the stored key
    // is then applied and the scale re-read.
    val writeSettingsPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (canWriteSystemSettings(currentContext)) {
            val type = targetTextSizeType.value
            applyTextSizeType(currentContext, type)
            // Reading after the write shows the value really stored. If applyTextSizeType caught a
            // failure, this stays at the old value.
            systemSettingFontScale.value = Settings.System.getFloat(
                currentContext.contentResolver,
                Settings.System.FONT_SCALE,
                1.0f
            )
            // applyTextSizeType has already shown its own toast by now, so the success path shows
            // two toasts in a row.
            Toast.makeText(
                currentContext,
                "权限已授予，尝试设置字体大小。",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(currentContext, "未授予修改系统设置的权限。", Toast.LENGTH_LONG)
                .show()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("字体设置", maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = if (onNavigateBack != null) {
                    {
                        IconButton(onClick = onNavigateBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
                        }
                    }
                } else {
                    null
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "选择系统字体大小",
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // Formats the last scale read to two decimals; for example, a stored 1.3 shows as
            // 1.30x.
            Text(
                "当前系统设置缩放: ${"%.2f".format(systemSettingFontScale.value)}x",
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.7f)
            )
            // Sample lines whose sp-based text size follows the font scale of the current
            // configuration, not the FONT_SCALE value shown above.
            Text(
                text = "示例文本: 静夜思\n床前明月光，疑是地上霜。\n举头望明月，低头思故乡。",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface, shape = RoundedCornerShape(4.dp))
                    .padding(16.dp)
                    .heightIn(min = 100.dp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Each preset button only records its key and opens the dialog; nothing is written
            // until the dialog is confirmed.
            Button(
                onClick = {
                    targetTextSizeType.value = "TEXT_SMALL"
                    showTipsDialog.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp)
            ) { Text("小文字") }
            Button(
                onClick = {
                    targetTextSizeType.value = "TEXT_MEDIUM"
                    showTipsDialog.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp)
            ) { Text("中文字") }
            Button(
                onClick = {
                    targetTextSizeType.value = "TEXT_LARGE"
                    showTipsDialog.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp)
            ) { Text("大文字") }
            // Reset writes 1f through the TEXT_DEFAULT_SYSTEM entry instead of removing the
            // setting. It uses background colors to set it apart from the three presets.
            Button(
                onClick = {
                    targetTextSizeType.value = "TEXT_DEFAULT_SYSTEM"
                    showTipsDialog.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.background,
                    contentColor = MaterialTheme.colors.primary
                )
            ) { Text("重置为系统默认大小") }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                "提示：修改系统字体大小会影响本机所有支持该功能的应用。应用可能需要重新启动以完全应用更改。",
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.Center
            )
        }
    }
    // Placed outside the Scaffold; Dialog opens its own window, so it overlays the page whenever
    // showTipsDialog is true.
    TipsTextSizeDialog(
        showDialog = showTipsDialog.value,
        onDismissRequest = { showTipsDialog.value = false },
        onCommit = {
            if (canWriteSystemSettings(currentContext)) {
                applyTextSizeType(currentContext, targetTextSizeType.value)
                systemSettingFontScale.value = Settings.System.getFloat(
                    currentContext.contentResolver,
                    Settings.System.FONT_SCALE,
                    1.0f
                )
            } else {
                // Without access, the grant screen is launched and the write happens later in the
                // launcher callback. The dialog still closes right away.
                requestWriteSettingsPermission(
                    writeSettingsPermissionLauncher,
                    targetTextSizeType,
                    systemSettingFontScale,
                    currentContext
                )
            }
            showTipsDialog.value = false
        },
        onCancel = {
            showTipsDialog.value = false
            Toast.makeText(currentContext, "操作已取消", Toast.LENGTH_SHORT).show()
        }
    )
}

/**
 * Stateless confirmation dialog: the caller owns the visibility flag and supplies every callback.
 * Each exit path calls onDismissRequest after its action callback, so the caller's flag is cleared
 * even when onCommit or onCancel leave it set.
 */
@Composable
internal fun TipsTextSizeDialog(
    showDialog: Boolean,
    onDismissRequest: () -> Unit,
    onCommit: () -> Unit,
    onCancel: () -> Unit,
) {
    if (showDialog) {
        // dismissOnClickOutside is false, so only the back key reaches this lambda. Back runs
        // onCancel first, exactly as the cancel button does, so the cancel toast appears in both
        // cases.
        Dialog(
            onDismissRequest = {
                onCancel()
                onDismissRequest()
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false
            )
        ) {
            // The 35dp horizontal padding insets the card from both screen edges; the inner Column
            // draws a white rounded background over the grey surface color.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .padding(horizontal = 35.dp),
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFFF5F5F5),
                border = BorderStroke(1.dp, Color(0xFFE0E0E0)),
                elevation = 3.dp
            ) {
                Column(
                    modifier = Modifier
                        .background(Color.White, shape = RoundedCornerShape(8.dp))
                        .padding(10.dp)
                ) {
                    Text(
                        text = "设置系统字体大小提示",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp),
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = "为了能成功设置系统字体大小，我们需要申请手机开启相关权限。如已开启相关权限，点击下方可直接设置成功。",
                        modifier = Modifier.padding(15.dp),
                        color = Color.Black,
                        fontSize = 14.sp
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp, bottom = 10.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // Both actions are Text elements with weight 1f, so they split the row
                        // width left after the 10dp spacer evenly. clickable comes before padding,
                        // so taps on the padded area also trigger the action.
                        Text(text = "取消", modifier = Modifier
                                .weight(1f)
                                .background(
                                    Color(0xFFE0E0E0),
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .clickable {
                                    onCancel()
                                    onDismissRequest()
                                }
                                .padding(vertical = 10.dp),
                            color = Color.Black,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = "设置",
                            modifier = Modifier
                                .weight(1f)
                                .background(
                                    Color(0xFF007AFF),
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .clickable {
                                    onCommit()
                                    onDismissRequest()
                                }
                                .padding(vertical = 10.dp),
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Looks up the preset scale, with an unknown key giving 1.0f, and writes it to FONT_SCALE; for
 * example, TEXT_LARGE writes 1.45f. Only SecurityException is caught. It shows a long failure
 * toast and prints the stack trace, and a successful write shows a short toast.
 */
private fun applyTextSizeType(context: Context, type: String) {
    val fontScale = fontScaleByType[type] ?: 1.0f
    val contentResolver = context.contentResolver
    try {
        Settings.System.putFloat(
            contentResolver,
            Settings.System.FONT_SCALE,
            fontScale
        )
        Toast.makeText(context, "系统字体大小已尝试设置。", Toast.LENGTH_SHORT).show()
    } catch (e: SecurityException) {
        Toast.makeText(context, "设置字体大小失败：权限不足。", Toast.LENGTH_LONG).show()
        e.printStackTrace()
    }
}

/**
 * Android M (API 23) added the special write-settings access that Settings.System.canWrite checks.
 * Below that level this always returns true.
 */
private fun canWriteSystemSettings(context: Context): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Settings.System.canWrite(context)
    } else {
        true
    }
}

/**
 * On API 23 and above, opens the system screen where the user grants this package settings access.
 * The outcome arrives in the launcher callback of TextSizeSettingsPage, not here. The two
 * MutableState parameters are used only on the older-version path.
 */
private fun requestWriteSettingsPermission(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    targetTextSizeType: MutableState<String>,
    systemSettingFontScale: MutableState<Float>,
    context: Context
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
            // The package: URI with this app's package name points the settings screen at this
            // app, not at a list of all apps.
            data = Uri.parse("package:${context.packageName}")
        }
        launcher.launch(intent)
    } else {
        // Before Android M no runtime grant is needed, so the size is applied directly.
        applyTextSizeType(context, targetTextSizeType.value)
        systemSettingFontScale.value = Settings.System.getFloat(
            context.contentResolver,
            Settings.System.FONT_SCALE,
            1.0f
        )
    }
}

/**
 * Preview of the dialog alone, with no-op callbacks; showDialog is true so it is drawn.
 */
@Preview(showBackground = true)
@Composable
fun PreviewTipsDialog() {
    MaterialTheme {
        TipsTextSizeDialog(
            showDialog = true,
            onDismissRequest = {  },
            onCommit = {  },
            onCancel = {  }
        )
    }
}

/**
 * Preview of the whole page on a 390 by 810 dp canvas. The back lambda is non-null, so the back
 * icon appears in the top bar.
 */
@Preview(showBackground = true, heightDp = 810, widthDp = 390)
@Composable
fun DefaultPreviewOfTextSizeSettingsPage() {
    MaterialTheme(
        colors = lightColors(),
        typography = Typography()
    ) {
        TextSizeSettingsPage(
            onNavigateBack = {}
        )
    }
}
