package app.scenic

/** 景点VR条目数据类 */
data class VrScene(
    val image: Int,
    val title: String,
    val subtitle: String,
    val url: String
)
