/*
 * Fieldless base type; subclasses must call super(String), because it has no no-arg constructor.
 */
package com.melsarix.social.bean.publish;

public class PublishBaseBean {

    public PublishBaseBean(String content) {
    }

}
