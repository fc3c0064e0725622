package com.melsarix.social.bean;

/**
 * One row of the project supervision list: when it was recorded and the document it holds, all as
 * display strings.
 */
public class SuperviseBean extends BaseBean {
    public String superviseTime;
    public String documentName;
    public String documentType;
    public String documentSize;

    public void setSuperviseTime(String superviseTime) {
        this.superviseTime = superviseTime;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocumentSize(String documentSize) {
        this.documentSize = documentSize;
    }
}
