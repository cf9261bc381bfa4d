package com.p.app.bus.model

/**
 * 换乘方式枚举
 */
enum class TransferType {
    /** 起点 */
    START,
    /** 步行 */
    WALK,
    /** 公交 */
    BUS,
    /** 地铁 */
    SUBWAY,
    /** 打车 */
    TAXI,
    /** 终点 */
    END
}
