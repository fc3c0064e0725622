/*
 * Maps a response object whose keys are fixed opaque identifiers onto named AgreementBean fields,
 * one field per key, through @SerializedName. Gson fills a field only when its exact key is
 * present, so an absent or altered key leaves that field null.
 */
package com.melsarix.social.bean;

import com.google.gson.annotations.SerializedName;

public class AgreementsBean extends BaseBean {

    /**
     * Keys must match the server's strings character for character; a single changed character
     * silently leaves the field null.
     */
    @SerializedName("f06f081680c44df38cd9d76817bc8528")
    public AgreementBean s3Label;

    @SerializedName("0c606516fd12439495c0168a59d2e368")
    public AgreementBean s3Detail;

    @SerializedName("a3aec1f48cb04d22b973c2e295904dab")
    public AgreementBean s3IPromise;

    @SerializedName("06c452d140a74315b42a6eb620f72e2f")
    public AgreementBean creditStatementDetail;

    @SerializedName("cb183495-fc77-11e9-8c82-7cd30ac4")
    public AgreementBean seekHelpDetail;

    @SerializedName("cb11a674-fc77-11e9-8c82-7cd30ac4")
    public AgreementBean seekHelpTitle;

    @SerializedName("d10f9409372d4cb5bd5aa9928fd1c090")
    public AgreementBean creditAdvancePaymentsDetail;

    @SerializedName("cdca915c5c4440c3bf0b4a091665d0ce")
    public AgreementBean creditAdvancePayments;

    @SerializedName("34da62c6e09a4373b17f87adc7b802d7")
    public AgreementBean creditStatement;

    @SerializedName("d18b9e638238425eb7a78f870ed3559a")
    public AgreementBean originatorCommitment;
}
