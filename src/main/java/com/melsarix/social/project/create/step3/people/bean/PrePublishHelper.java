/*
 * Reads the amount, title, detail, fund description and four image lists of a PrePublish into
 * local variables. The values stay in those locals, and the method neither returns them nor
 * changes the object.
 */
package com.melsarix.social.project.create.step3.people.bean;

import java.util.List;

public class PrePublishHelper {
    public PrePublishHelper() {

    }

    public void readPrePublish(PrePublish prePublish) {
        // A null prePublish skips every read, so the field accesses cannot throw a
        // NullPointerException.
        if (prePublish != null) {
            String project_amount = prePublish.project_amount;
            String project_title = prePublish.project_title;
            String project_detail = prePublish.project_detail;
            List<ImageAndThumb> medical_certificate_image = prePublish.medical_certificate_image;
            String fund_description = prePublish.fund_description;
            List<ImageAndThumb> project_image = prePublish.project_image;
            List<ImageAndThumb> fund_description_image = prePublish.fund_description_image;
            List<ImageAndThumb> medical_cost_image = prePublish.medical_cost_image;

        }
    }
}
