package com.melsarix.social.bean.publish.love;

import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.ui.view.UploadImageView;

/**
 * What the love-project verification form holds before it is turned into one of the
 * bean.publish.verification beans. imageAdapters are the form's image slots in screen order
 * (0 creator ID, 1 aided ID, 2 relation or organisation proofs, 3 diagnosis).
 */
public class LovePublishForm {

    public String creatorId;
    public String creatorName;
    public String creatorPhone;
    public String cardId;
    public String aidedId;
    public String aidedName;
    public String disease;
    public HospitalDisplayBean hospital;
    public String orgName;
    public String orgContact;
    public UploadImageView[] imageAdapters;
}
