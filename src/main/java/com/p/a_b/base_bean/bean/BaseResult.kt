package com.p.a_b.base_bean.bean

import java.io.IOException

sealed class BaseResult<out T : Any> {
    data class Success<out T : Any>(val data: T) : BaseResult<T>()
    data class Error(val exception: IOException) : BaseResult<Nothing>()
}
