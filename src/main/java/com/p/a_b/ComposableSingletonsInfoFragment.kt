package com.p.a_b

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.p.a_b.common.R

/**
 * Each composable lambda is a val on an object, so it is built once at class load and the same
 * instance is passed on every recomposition instead of a new lambda per call.
 */

/**
 * The compiler-generated singletons of InfoFragment.kt: building InfoFragment generates this class
 * again, so this copy stays out of the build.
 */
object ComposableSingletons {
    object InfoFragmentKt {
        /**
         * The LazyItemScope receiver lets this be passed directly as the content of a lazy list
         * item.
         */
        internal val spacerItemComposable: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                Modifier.height(20.dp)
            )
        }
    }
}
