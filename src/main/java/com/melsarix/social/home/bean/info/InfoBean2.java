/*
 * Plain holder of a name, an image, a url and a description, all set at once by its constructor
 * and public afterwards.
 */
package com.melsarix.social.home.bean.info;

public class InfoBean2 {

    public String name;
    public String image;
    public String url;
    public String desc;

    public InfoBean2(String name, String image, String url, String desc) {
        this.name = name;
        this.image = image;
        this.url = url;
        this.desc = desc;
    }
}
