package com.p.a_b.camera.utils

import android.content.Context
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB

/**
 * Helper class holding a RenderScript context and a YUV to RGB intrinsic.
 * 帮助类，利用 RenderScript 的 YUV 转 RGB 内置脚本
 *
 * @param context used to create the RenderScript context
 */
class YuvToRgbConverter(context: Context) {

    private val renderScript = RenderScript.create(context)
    /**
     * The intrinsic outputs 4-byte RGBA elements (U8_4).
     */
    private val yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))

    /**
     * -1 means no format has been cached yet.
     */
    private var cachedFormat = -1
}
