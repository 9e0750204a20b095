package com.dalrorex.core.api.enums;

/** The agreement AgreementActivity shows; value is its "type" extra. */
public enum AgreementType {
    PRIVACY("privacy"),
    USER("user");
    public final String value;

    AgreementType(String value) {
        this.value = value;
    }
}
