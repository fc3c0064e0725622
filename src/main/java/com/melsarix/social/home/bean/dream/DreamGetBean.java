/*
 * One home section as parsed data, a header plus its item list, which DreamRecommendCard turns
 * into display cards.
 */
package com.melsarix.social.home.bean.dream;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.home.bean.HomeHeaderBean;

import java.util.List;

public class DreamGetBean extends BaseBean {

    public HomeHeaderBean header;

    public List<DreamItemBean> list;
}
