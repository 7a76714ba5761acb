/*
 * Holds agreement data: the agreement, terms and privacy URLs, the agreement version and a second
 * version field named now_agreement_ver, all set through setters only.
 */
package com.velravik.sdk.platform.entity.v5;

public class AgreementInfo {
    private String agreementPrivacyUrl;
    private String agreementTermUrl;
    private String agreementUrl;
    private String agreementVer;
    /**
     * Unlike the other fields, this name uses snake case, and its setter setNow_agreement_ver
     * keeps the same name.
     */
    private String now_agreement_ver;

    public void setAgreementPrivacyUrl(String agreementPrivacyUrl) {
        this.agreementPrivacyUrl = agreementPrivacyUrl;
    }

    public void setAgreementTermUrl(String agreementTermUrl) {
        this.agreementTermUrl = agreementTermUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setAgreementVer(String agreementVer) {
        this.agreementVer = agreementVer;
    }

    public void setNow_agreement_ver(String now_agreement_ver) {
        this.now_agreement_ver = now_agreement_ver;
    }
}
