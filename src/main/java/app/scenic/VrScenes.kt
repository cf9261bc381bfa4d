package app.scenic

import com.base.kld.R

/**
 * 景点VR列表数据源。
 */
fun getVrScenes(): List<VrScene> = listOf(
    VrScene(R.mipmap.ic_scenic_vr_1, "丽江古城", "古韵悠悠，流水人家", "https://www.720yun.com/t/408jrz4asn8?scene_id=32323067"),
    VrScene(R.mipmap.ic_scenic_vr_2, "布达拉宫", "雪域圣殿，信仰之巅", "https://www.720yun.com/t/408jrz4asn8?scene_id=32423232"),
    VrScene(R.mipmap.ic_scenic_vr_3, "甘孜丹巴党岭", "云端藏寨，秘境党岭", "https://www.720yun.com/t/cdvkOb1mzib?scene_id=58856723"),
    VrScene(R.mipmap.ic_scenic_vr_4, "古滇家宴", "千年滇韵，一宴风华", "https://www.720yun.com/t/48vkiw2lzf7?scene_id=67875422"),
    VrScene(R.mipmap.ic_scenic_vr_5, "虎跳峡", "怒江劈石，险峻惊天", "https://www.720yun.com/t/408jrz4asn8?scene_id=32323071"),
    VrScene(R.mipmap.ic_scenic_vr_6, "孔雀山", "翠羽映霞，仙境如屏", "https://www.720yun.com/t/09vkib1qzfb?scene_id=37470967"),
    VrScene(R.mipmap.ic_scenic_vr_7, "拉乌山口", "巍峨界碑，云天溢口", "https://www.720yun.com/t/408jrz4asn8?scene_id=32323088"),
    VrScene(R.mipmap.ic_scenic_vr_8, "丽江老君山", "仙境隐滇西", "https://www.720yun.com/t/408jrz4asn8?scene_id=32323070"),
    VrScene(R.mipmap.ic_scenic_vr_9, "泸沽湖半岛", "摩梭秘境，湖心遗珠", "https://www.720yun.com/t/d7cjtrkm5O2?scene_id=12780617"),
    VrScene(R.mipmap.ic_scenic_vr_10, "维港璀璨夜", "幻彩映香江", "https://www.720yun.com/t/145jz04nOm4?scene_id=9113098"),
)
