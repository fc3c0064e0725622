/*
 * Share payload with uuid, title, description, picture and page id. Its toString joins four of
 * these fields into one debug string.
 */
package com.solnedex.base.dialog.taskdialog.bean;

import com.melsarix.social.bean.BaseBean;

public class ShareInfo extends BaseBean {

    public String uuid;
    public String title;
    public String description;
    public String picture;
    public int pageId;

    @Override
    public String toString() {
        StringBuffer stringBuffer=new StringBuffer();
        // Fields are appended with no separator, so uuid "a" and title "b" give
        // "uuid==atitle==b…". pageId is not printed.
        stringBuffer.append("uuid=="+uuid);
        stringBuffer.append("title=="+title);
        stringBuffer.append("description=="+description);
        stringBuffer.append("picture=="+picture);
        return stringBuffer.toString();
    }
}
