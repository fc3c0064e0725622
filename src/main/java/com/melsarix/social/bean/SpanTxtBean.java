/*
 * Describes one styled text span with size, content, color and uri, plus a type string that
 * defaults to empty.
 */
package com.melsarix.social.bean;

public class SpanTxtBean extends BaseBean {
    /**
     * These are values intended for type; the four-argument constructor leaves type as the empty
     * string, which matches none of them.
     */
    public static final String JUMP_URI = "jump_uri";
    public static final String H5 = "h5";
    public static final String TEL = "tel";
    public String type = "";
    /**
     * size : 14
     * content : sdhjk
     * color : #39B464
     * uri : 456
     */
    public int size;
    public String content;
    public String color;
    public String uri;

    public SpanTxtBean(String type, int size, String content, String color, String uri) {
        // Delegates field assignment first, and then overrides the empty type default.
        this(size, content, color, uri);
        this.type = type;
    }

    public SpanTxtBean(int size, String content, String color, String uri) {
        this.size = size;
        this.content = content;
        this.color = color;
        this.uri = uri;
    }

}
