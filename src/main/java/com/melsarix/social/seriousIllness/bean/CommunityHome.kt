/*
 * Holds one community home record parsed by Gson, whose content carries a two-level tree of
 * channels. Two lookup methods search that tree by channel id, and the companion helpers turn
 * channels into index-to-id maps. Channel is made Parcelable by hand, so the order of its writes
 * and of the reads in CREATOR must stay the same. Channel equality and hashing depend on channelId
 * alone.
 */
package com.melsarix.social.seriousIllness.bean

import android.os.Parcel
import android.os.Parcelable
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean
import kotlinx.android.parcel.Parcelize

/**
 * 首页
 */
data class CommunityHome(
    @SerializedName("index") val index: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("sid") val sid: String?,
    @SerializedName("fid_1") val fid1: String?,
    @SerializedName("fid_2") val fid2: String?,
    @SerializedName("fid_3") val fid3: String?,
    @SerializedName("fid_4") val fid4: String?,
    @SerializedName("fid_5") val fid5: String?,
    @SerializedName("fid_6") val fid6: String?,
    @SerializedName("fid_7") val fid7: String?,
    @SerializedName("fid_8") val fid8: String?,
    @SerializedName("fid_9") val fid9: String?,
    @SerializedName("fid_10") val fid10: String?,
    @SerializedName("eid_1") val eid1: String?,
    @SerializedName("eid_2") val eid2: String?,
    @SerializedName("eid_3") val eid3: String?,
    @SerializedName("eid_4") val eid4: String?,
    @SerializedName("eid_5") val eid5: String?,
    @SerializedName("eid_6") val eid6: String?,
    @SerializedName("eid_7") val eid7: String?,
    @SerializedName("eid_8") val eid8: String?,
    @SerializedName("eid_9") val eid9: String?,
    @SerializedName("eid_10") val eid10: String?,
    @SerializedName("count_num_1") val countNum1: Int?,
    @SerializedName("count_num_2") val countNum2: Int?,
    @SerializedName("count_num_3") val countNum3: Int?,
    @SerializedName("count_num_4") val countNum4: Int?,
    @SerializedName("count_num_5") val countNum5: Int?,
    @SerializedName("count_num_6") val countNum6: Int?,
    @SerializedName("count_num_7") val countNum7: Int?,
    @SerializedName("count_num_11") val countNum11: Int?,
    @SerializedName("count_num_8") val countNum8: Int?,
    @SerializedName("count_num_9") val countNum9: Int?,
    @SerializedName("count_num_10") val countNum10: Int?,
    @SerializedName("count_num_12") val countNum12: Int?,
    @SerializedName("count_num_13") val countNum13: Int?,
    @SerializedName("count_num_14") val countNum14: Int?,
    @SerializedName("count_num_15") val countNum15: Int?,
    @SerializedName("count_num_16") val countNum16: Int?,
    @SerializedName("channel_1") val channel1: String?,
    @SerializedName("channel_2") val channel2: String?,
    @SerializedName("channel_3") val channel3: String?,
    @SerializedName("channel_4") val channel4: String?,
    @SerializedName("channel_5") val channel5: String?,
    @SerializedName("channel_6") val channel6: String?,
    @SerializedName("channel_7") val channel7: String?,
    @SerializedName("channel_8") val channel8: String?,
    @SerializedName("channel_9") val channel9: String?,
    @SerializedName("channel_10") val channel10: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("status_fake") val statusFake: Int?,
    @SerializedName("status_self") val statusSelf: Int?,
    @SerializedName("status_top") val statusTop: Int?,
    @SerializedName("status_hot") val statusHot: Int?,
    @SerializedName("content_type") val contentType: Int?,
    @SerializedName("content") val content: Content?,
    @SerializedName("create_time") val createTime: String?,
    @SerializedName("update_time") val updateTime: String?,
    @SerializedName("publish_time") val publishTime: String?
) : BaseBean() {

    /**
     * 通过channelId 从channelList中找到对应的Channel
     */
    fun getChannelById(channelId: String?): Channel? {
        val channelList = content?.channelList
        // An empty or null id, or a missing or empty channel list, gives null before any search.
        if (StringUtils.isEmpty(channelId) || CollectionUtils.isEmpty(channelList)) return null
        // Top-level channels are checked first, so a top-level match wins over a sub-channel with
        // the same id.
        var list = channelList?.filter { channelId == it?.channelId }
        if (!CollectionUtils.isEmpty(list)) {
            return list?.get(0)
        } else {
            // Only one level of sub-channels is searched, in top-level order, and deeper
            // subChannelList entries are never visited.
            channelList?.forEach { channel ->
                list = channel?.subChannelList?.filter { channelId == it?.channelId }
                if (!CollectionUtils.isEmpty(list)) {
                    // Returns the first match in the first top-level channel whose sub-channels
                    // contain the id; the non-empty check above comes before the index.
                    return list!![0]
                }
            }
        }
        return null
    }

    /**
     * 通过channelIdList 从channelList找到对应的ChannelList
     * 第一个id对应一级Channel，其余id对应其子Channel
     */
    fun getChannelListByIdList(channelIdList: List<String?>?): MutableList<Channel> {
        val result = mutableListOf<Channel>()
        // An empty or null id list returns an empty result.
        if (CollectionUtils.isEmpty(channelIdList)) {
            return result
        }
        // With no content or no channel list, the result is also empty.
        val channelList = content?.channelList ?: return result
        // Only the first id selects a top-level channel; if none matches, the other ids are
        // ignored and the result is empty.
        var list = channelList.filter { it?.channelId == channelIdList?.get(0) }
        if (CollectionUtils.isEmpty(list)) {
            return result
        }
        val channel = list[0]!!
        result.add(channel)
        // Sub-channels keep their own order, not the order of the ids, and ids not found among the
        // direct sub-channels are dropped. For example, ids [A, b2, b1] with A's sub-channels [b1,
        // b2, b3] give [A, b1, b2]. A single id gives subList(1, 1), which is empty, so only A is
        // returned.
        list = channel.subChannelList?.filter { channelIdList?.subList(1, channelIdList.size)?.contains(it?.channelId) ?: false } ?: emptyList()
        result.addAll(list)

        return result
    }

    // Gson fills channel_list here, and it is the root of the tree searched by both lookup
    // methods.
    data class Content(
        @SerializedName("community_name") val communityName: String?,
        @SerializedName("community_id") val communityId: String?,
        @SerializedName("community_pic") val communityPic: String?,
        @SerializedName("template_scene") val templateScene: Int?,
        @SerializedName("template_subscene") val templateSubscene: Int?,
        @SerializedName("channel_list") val channelList: MutableList<Channel>?
    ) : BaseBean()

    data class Channel(
        @SerializedName("channel_id") val channelId: String?,
        @SerializedName("channel_index") val channelIndex: String? = null,
        @SerializedName("channel_name") val channelName: String? = null,
        @SerializedName("template_scene") var templateScene: Int? = 0,
        @SerializedName("template_subscene") var templateSubscene: Int? = 0,
        @SerializedName("subchannel_list") var subChannelList: MutableList<Channel>? = null
    ) : BaseBean(), Parcelable {

        /**
         * Two channels with the same channelId are equal even when their names, indexes or
         * sub-channels differ, and two channels with a null id are also equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as Channel
            return channelId == other.channelId
        }

        /**
         * Matches equals: a null id hashes to 0, so hashed collections treat channels by id alone.
         */
        override fun hashCode(): Int {
            return channelId?.hashCode() ?: 0
        }

        /**
         * The write order is channelId, channelIndex, channelName, the two template values, then
         * the sub-list, and createFromParcel reads them back in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(channelId)
            parcel.writeString(channelIndex)
            parcel.writeString(channelName)
            parcel.writeValue(templateScene)
            parcel.writeValue(templateSubscene)
            // writeValue writes each list element as a Parcelable, so nested sub-channels go
            // through this same method recursively.
            parcel.writeValue(subChannelList)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Channel> {
                // Reads in the same order as writeToParcel. It rebuilds the sub-list with
                // Channel's class loader so nested channels can be recreated, and casts the result
                // unchecked.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Channel = Channel(parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?,
                        parcel.readValue(Int::class.java.classLoader) as Int?,
                        parcel.readValue(Channel::class.java.classLoader) as MutableList<Channel>?)

                override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
            }
        }
    }

    companion object {

        @JvmStatic
        fun channelListToMap(channelList: List<Channel?>?): Map<String, String> {
            val result = hashMapOf<String, String>()
            channelList?.forEach { result.putAll(channelToMap(it)) }
            return result
        }

        /**
         * 以Map的形式返回一个Channel
         */
        @JvmStatic
        fun channelToMap(channel: Channel?): Map<String, String> {
            if (channel == null) {
                return hashMapOf()
            }
            // Gives a one-entry map. A null channelIndex falls back to a fixed default key and a
            // null channelId to an empty string, so Channel(channelId = "7") with no index maps
            // the default key to "7".
            return mapOf((channel.channelIndex ?: "channel_all_id_2802") to (channel.channelId ?: ""))
        }
    }
}
