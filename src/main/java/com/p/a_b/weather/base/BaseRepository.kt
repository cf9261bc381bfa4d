/*
 * Runs a suspending call and turns anything it throws into a BaseResult.Error wrapping an
 * IOException. The thrown message is kept unless it is null or empty, in which case errorMessage
 * is used.
 */
package com.p.a_b.weather.base

import com.p.a_b.base_bean.bean.BaseResult
import java.io.IOException

// 基础仓库类，提供通用的安全API调用方法
open class BaseRepository {

    suspend fun <T : Any> safeApiCall(
        call: suspend () -> BaseResult<T>,
        errorMessage: String
    ): BaseResult<T> {
        return try {
            call()
        } catch (e: Throwable) {
            if (e.message.isNullOrEmpty()) {
                BaseResult.Error(IOException(errorMessage, e))
            } else {
                BaseResult.Error(IOException(e.message, e))
            }
        }
    }
}
