package com.melsarix.social.service.tag;

import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.service.DestroyListener;

import java.util.List;

/**
 * 和兴趣标签操作相关的服务
 */

public interface TagService extends DestroyListener {

    /**
     * 获取项目可选的兴趣标签
     *
     * @param callback
     */
    void getProjectTags(TagServiceImpl.TagCallback<ProjectTagBean> callback);

    /**
     * 从本地获取已设置的兴趣标签
     *
     * @return
     */
    List<TagBean> getLocalTags();

    /**
     * 从线上获取所有的兴趣标签
     *
     * @param callback
     */
    void fetchTags(TagServiceImpl.TagCallback<TagBean> callback);

    /**
     * 更新用户设置的兴趣标签
     *
     * @param tagBeens
     * @param callback
     */
    void updateUserTags(List<TagBean> tagBeens, TagServiceImpl.TagCallback<TagBean> callback);

    /**
     * 将多个List合并为一个（去掉重复）
     *
     * @param lists
     * @param <T>
     * @return
     */
    <T> List<T> mergeLists(List<T>... lists);

    /**
     * 获取已设置好的兴趣标签ID，中间以英文逗号隔开
     *
     * @return
     */
    String getTagIds();
}
