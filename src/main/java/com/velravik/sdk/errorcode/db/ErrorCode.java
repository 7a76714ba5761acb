/*
 * Key-and-value holder for looking up an error text. The kind, number and language are fixed at
 * construction and form the identity, while the text is filled in later through setCodeString.
 * equals and hashCode use only those three, so setting the text leaves a code's hash and its map
 * slot unchanged.
 */
package com.velravik.sdk.errorcode.db;

/**
 * An error code to describe: its kind (device or platform), number and the language of the text,
 * and the text once it was found.
 */
public class ErrorCode {

    public enum CodeType {
        DEVICE("device"), PLATFORM("platform");

        private final String name;

        CodeType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Returns the lower-case name, so DEVICE prints as "device"; ErrorCodePortDb matches
            // the stored kind against this string.
            return name;
        }
    }

    private final CodeType codeType;
    private final int codeNum;
    private final String languageType;
    private String codeString;

    public ErrorCode(CodeType codeType, int codeNum, String languageType) {
        this.codeType = codeType;
        this.codeNum = codeNum;
        this.languageType = languageType;
    }

    public CodeType getCodeType() {
        return codeType;
    }

    public int getCodeNum() {
        return codeNum;
    }

    public String getLanguageType() {
        return languageType;
    }

    public String getCodeString() {
        return codeString;
    }

    public void setCodeString(String codeString) {
        this.codeString = codeString;
    }

    /**
     * Same kind, number and language; the text is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorCode)) {
            return false;
        }
        ErrorCode other = (ErrorCode) o;
        // The kinds are enum constants, so == is enough; the language comparison lets two null
        // languages count as equal.
        return codeNum == other.codeNum && codeType == other.codeType
                && (languageType == null ? other.languageType == null : languageType.equals(other.languageType));
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, with a null kind or language counting as 0, so
        // equal objects hash alike.
        int h = codeType == null ? 0 : codeType.hashCode();
        h = 31 * h + codeNum;
        return 31 * h + (languageType == null ? 0 : languageType.hashCode());
    }

    @Override
    public String toString() {
        // Gives, for example, "device_5_en" for DEVICE, number 5 and language "en".
        return codeType + "_" + codeNum + "_" + languageType;
    }
}
