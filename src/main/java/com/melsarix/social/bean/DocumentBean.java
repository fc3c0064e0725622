package com.melsarix.social.bean;

/**
 * One supervision document: its type code, name, size, source and whether it has been downloaded.
 */
public class DocumentBean extends BaseBean {
    public int documentType;
    public String documentName;
    public String documentSize;
    public String documentSource;
    public boolean isDownload;

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentSize(String documentSize) {
        this.documentSize = documentSize;
    }

    public void setDocumentSource(String documentSource) {
        this.documentSource = documentSource;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }
}
