/*
 * Supplies a fixed set of ten scenic spots, each pairing display text with a mipmap image resource
 * id from the app's R class. Ratings are stored as ready-to-show strings such as "4.6分", not
 * numbers, so they are displayed as is and do not sort or compare numerically.
 */
package app.scenic

import com.base.kld.R

/**
 * Because getScenicSpots has an expression body, each call builds a new read-only list of new
 * ScenicData objects. The entries keep their declaration order, so an index always maps to the
 * same spot.
 */
object ScenicSpotProvider {

    /** 依次对应景点：故宫、环球度假区、迪士尼度假区、八达岭长城、兵马俑、西湖、香港迪士尼乐园、外滩、九寨沟、峨眉山 */
    fun getScenicSpots(): List<ScenicData> = listOf(
        ScenicData(
            "北京 故宫博物院", "4.6分", "东城区景山前街",
            "穿越历史长廊，感受千年文化的沉淀，这里是中华文明的瑰宝。",
            R.mipmap.ic_scenic_vp_1
        ),
        ScenicData(
            "北京 环球度假区", "4.3分", "北京市通州区",
            "沉浸式电影主题乐园，带你进入梦幻世界，体验不一样的旅程。",
            R.mipmap.ic_scenic_vp_2
        ),
        ScenicData(
            "上海 迪士尼度假区", "4.4分", "浦东新区",
            "梦幻的童话世界，让您重温儿时梦想，与家人共度欢乐时光。",
            R.mipmap.ic_scenic_vp_3
        ),
        ScenicData(
            "北京 八达岭长城", "4.2分", "北京市延庆区",
            "雄伟的长城蜿蜒起伏，八达岭更是精华所在，登高远眺。",
            R.mipmap.ic_scenic_vp_4
        ),
        ScenicData(
            "西安 秦始皇陵博物馆（兵马俑）", "4.7分", "临潼区骊山脚下",
            "穿越千年，感受秦始皇雄伟壮志，兵马俑的壮观会让你震撼不已。",
            R.mipmap.ic_scenic_vp_5
        ),
        ScenicData(
            "杭州 西湖风景名胜区", "4.5分", "龙井路1号",
            "湖光山色相映成趣，古典园林与诗意传说交融人间天堂。",
            R.mipmap.ic_scenic_vp_6
        ),
        ScenicData(
            "香港 迪士尼乐园", "4.1分", "竹篙湾区域",
            "梦幻童话世界，与心爱的迪士尼角色近距离互动，尽享欢乐时光。",
            R.mipmap.ic_scenic_vp_7
        ),
        ScenicData(
            "上海 外滩", "4.4分", "黄浦区",
            "十里洋场的历史风情与现代的摩天大楼交相辉映，感受上海魅力。",
            R.mipmap.ic_scenic_vp_8
        ),
        ScenicData(
            "九寨沟 九寨沟风景区", "4.8分", "岷山山脉南段",
            "碧水映天，彩林如画，这里的每一处景色都仿佛是大自然的杰作。",
            R.mipmap.ic_scenic_vp_9
        ),
        ScenicData(
            "乐山 峨眉山", "4.5分", "四川省南部",
            "云海，日出与佛光，自然与人文的完美结合。",
            R.mipmap.ic_scenic_vp_10
        )
    )
}
