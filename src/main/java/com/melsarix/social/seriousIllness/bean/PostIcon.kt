/*
 * Defines the sticker set used in posts, where each PostIcon pairs an id and a name with a
 * drawable resource and is written in text as a bracketed label. The companion builds the fixed
 * list of 44 stickers on first use, then derives from it a map from a literal-match regex of each
 * label to its resource id. Both results are kept in private static fields after the first call.
 * Because the map is built from the list, getPatternMap calls getIconList before it fills
 * anything.
 */
package com.melsarix.social.seriousIllness.bean

import com.melsarix.social.R
import com.melsarix.social.bean.BaseBean

import java.util.regex.Pattern

/**
 * description: 动态表情
 */
data class PostIcon(
        val id: String?,
        val name: String?,
        val resId: Int?
) : BaseBean() {

    /**
     * The label format is [id_name]: id qsc_group1_sticker2 with name 微笑 gives
     * [qsc_group1_sticker2_微笑]. A null id or name is concatenated as the text null.
     */
    val label: String
        get() = EMOJI_START + id + "_" + name + EMOJI_END

    companion object {
        /**
         * The opening and closing delimiters wrap every label, so changing either one changes
         * every label and every pattern in getPatternMap.
         */
        const val EMOJI_START: String = "["
        const val EMOJI_END: String = "]"

        /**
         * Cache for getIconList: it stays null until the first call and is assigned only there.
         */
        private var iconList: List<PostIcon>? = null
        /**
         * Pattern keeps Object identity equality, so these entries are reached by iterating the
         * map, not by building a new Pattern and looking it up.
         */
        private var patternMap: MutableMap<Pattern, Int>? = null

        @JvmStatic
        fun getIconList(): List<PostIcon> {
            // The list is built on the first call, and later calls return that same list instance.
            if (iconList == null) {
                // The list keeps this order. Each id's numeric suffix, from 1 to 44, matches the
                // suffix of its mipmap resource.
                iconList = arrayListOf(
                        PostIcon("qsc_group1_sticker1", "吃惊", R.mipmap.ic_qsc_group1_sticker1),
                        PostIcon("qsc_group1_sticker2", "微笑", R.mipmap.ic_qsc_group1_sticker2),
                        PostIcon("qsc_group1_sticker3", "大笑", R.mipmap.ic_qsc_group1_sticker3),
                        PostIcon("qsc_group1_sticker4", "喜悦", R.mipmap.ic_qsc_group1_sticker4),
                        PostIcon("qsc_group1_sticker5", "呆住", R.mipmap.ic_qsc_group1_sticker5),
                        PostIcon("qsc_group1_sticker6", "闭嘴", R.mipmap.ic_qsc_group1_sticker6),
                        PostIcon("qsc_group1_sticker7", "生病", R.mipmap.ic_qsc_group1_sticker7),
                        PostIcon("qsc_group1_sticker8", "忍受", R.mipmap.ic_qsc_group1_sticker8),
                        PostIcon("qsc_group1_sticker9", "难受", R.mipmap.ic_qsc_group1_sticker9),
                        PostIcon("qsc_group1_sticker10", "冷漠", R.mipmap.ic_qsc_group1_sticker10),
                        PostIcon("qsc_group1_sticker11", "无语", R.mipmap.ic_qsc_group1_sticker11),
                        PostIcon("qsc_group1_sticker12", "嫌弃", R.mipmap.ic_qsc_group1_sticker12),
                        PostIcon("qsc_group1_sticker13", "飞吻", R.mipmap.ic_qsc_group1_sticker13),
                        PostIcon("qsc_group1_sticker14", "调皮", R.mipmap.ic_qsc_group1_sticker14),
                        PostIcon("qsc_group1_sticker15", "沮丧", R.mipmap.ic_qsc_group1_sticker15),
                        PostIcon("qsc_group1_sticker16", "生气", R.mipmap.ic_qsc_group1_sticker16),
                        PostIcon("qsc_group1_sticker17", "流汗", R.mipmap.ic_qsc_group1_sticker17),
                        PostIcon("qsc_group1_sticker18", "开心", R.mipmap.ic_qsc_group1_sticker18),
                        PostIcon("qsc_group1_sticker19", "呕吐", R.mipmap.ic_qsc_group1_sticker19),
                        PostIcon("qsc_group1_sticker20", "色", R.mipmap.ic_qsc_group1_sticker20),
                        PostIcon("qsc_group1_sticker21", "得意", R.mipmap.ic_qsc_group1_sticker21),
                        PostIcon("qsc_group1_sticker22", "难过", R.mipmap.ic_qsc_group1_sticker22),
                        PostIcon("qsc_group1_sticker23", "晕", R.mipmap.ic_qsc_group1_sticker23),
                        PostIcon("qsc_group1_sticker24", "受伤", R.mipmap.ic_qsc_group1_sticker24),
                        PostIcon("qsc_group1_sticker25", "睡觉", R.mipmap.ic_qsc_group1_sticker25),
                        PostIcon("qsc_group1_sticker26", "大哭", R.mipmap.ic_qsc_group1_sticker26),
                        PostIcon("qsc_group1_sticker27", "疑问", R.mipmap.ic_qsc_group1_sticker27),
                        PostIcon("qsc_group1_sticker28", "拥抱", R.mipmap.ic_qsc_group1_sticker28),
                        PostIcon("qsc_group1_sticker29", "爱心", R.mipmap.ic_qsc_group1_sticker29),
                        PostIcon("qsc_group1_sticker30", "心碎", R.mipmap.ic_qsc_group1_sticker30),
                        PostIcon("qsc_group1_sticker31", "鼓掌", R.mipmap.ic_qsc_group1_sticker31),
                        PostIcon("qsc_group1_sticker32", "握手", R.mipmap.ic_qsc_group1_sticker32),
                        PostIcon("qsc_group1_sticker33", "加油", R.mipmap.ic_qsc_group1_sticker33),
                        PostIcon("qsc_group1_sticker34", "点赞", R.mipmap.ic_qsc_group1_sticker34),
                        PostIcon("qsc_group1_sticker35", "耶", R.mipmap.ic_qsc_group1_sticker35),
                        PostIcon("qsc_group1_sticker36", "祈祷", R.mipmap.ic_qsc_group1_sticker36),
                        PostIcon("qsc_group1_sticker37", "小花", R.mipmap.ic_qsc_group1_sticker37),
                        PostIcon("qsc_group1_sticker38", "胶囊", R.mipmap.ic_qsc_group1_sticker38),
                        PostIcon("qsc_group1_sticker39", "蔬菜", R.mipmap.ic_qsc_group1_sticker39),
                        PostIcon("qsc_group1_sticker40", "太阳", R.mipmap.ic_qsc_group1_sticker40),
                        PostIcon("qsc_group1_sticker41", "抱抱", R.mipmap.ic_qsc_group1_sticker41),
                        PostIcon("qsc_group1_sticker42", "苹果", R.mipmap.ic_qsc_group1_sticker42),
                        PostIcon("qsc_group1_sticker43", "平", R.mipmap.ic_qsc_group1_sticker43),
                        PostIcon("qsc_group1_sticker44", "安", R.mipmap.ic_qsc_group1_sticker44)
                )
            }
            // The branch above assigns a list whenever the field was null, so the !! finds a value
            // here.
            return iconList!!
        }

        @JvmStatic
        fun getPatternMap(): Map<Pattern, Int> {
            // Filled once; since the icon list is fixed, the map ends with one entry per icon.
            if (patternMap == null) {
                patternMap = HashMap()
                for (icon in getIconList()) {
                    // Pattern.quote makes the label match literally, so the brackets are not read
                    // as a regex character class, and [qsc_group1_sticker1_吃惊] matches only that
                    // exact text. The resId!! holds because every list entry passes a resource id.
                    patternMap!![Pattern.compile(Pattern.quote(icon.label))] = icon.resId!!
                }
            }
            // The !! holds because the branch above assigns the map whenever it was null, so later
            // calls return the same map instance.
            return patternMap!!
        }
    }
}
