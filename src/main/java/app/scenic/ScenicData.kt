package app.scenic

/**
 * 景点数据类
 */
data class ScenicData(
    val name: String,
    val rating: String,
    val location: String,
    val description: String,
    val image: Int
)
