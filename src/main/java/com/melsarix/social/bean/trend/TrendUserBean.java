/*
 * User summary that serves as a feed item's author and as a comment's sender or receiver; any
 * field may be null when TrendUserParser finds its key missing.
 */
package com.melsarix.social.bean.trend;

import com.melsarix.social.bean.BaseBean;

/**
 * @描述：朋友圈用户Bean
 */
public class TrendUserBean extends BaseBean {

    public String uuid;
    public String url;
    public String avatar;
    public String nickname;

    public TrendUserBean(String uuid, String url, String avatar, String nickname) {
        this.uuid = uuid;
        this.url = url;
        this.avatar = avatar;
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // Lists all four fields and prints a null one as the word null.
        return "TrendUserBean{" +
                "uuid='" + uuid + '\'' +
                ", url='" + url + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
