/*
 * Carries the publisher and patient names and certificates, the certificate type, the relation
 * between them and a poor field, all as strings.
 */
package com.melsarix.social.project.create.step3.fund;

import com.melsarix.social.bean.BaseBean;

public class ProjectCreateStep2Post extends BaseBean{
    public String channel;
    public String publisher_name;
    public String publisher_certificate;
    public String relation;
    public String patient_name;
    public String patient_certificate;
    public String patient_certificate_type;
    public String poor;
}
