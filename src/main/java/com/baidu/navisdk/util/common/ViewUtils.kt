/*
 * Two helpers: one detaches a view from a ViewGroup parent, the other formats a Message's fields
 * as text.
 */
package com.baidu.navisdk.util.common

import android.os.Message
import android.view.View
import android.view.ViewGroup

fun removeFromParent(view: View?) {
    (view?.parent as? ViewGroup)?.removeView(view)
}

fun Message.describeMessage(): String {
    val sb = StringBuilder()
    // For what=1, arg1=0, arg2=0 and no obj, this yields " what=1 arg1=0 arg2=0 }".
    sb.append(" what=${what}")
    sb.append(" arg1=${arg1}")
    sb.append(" arg2=${arg2}")
    if (null != obj) {
        sb.append(" obj=${obj}")
    }
    sb.append(" }")
    return sb.toString()
}
