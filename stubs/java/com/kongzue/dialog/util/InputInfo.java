// Small working replacement for the unserved DialogV3 InputInfo: length limit, input type, text style and line mode of an input dialog.
package com.kongzue.dialog.util;

public class InputInfo {
    private int MAX_LENGTH = -1;
    private int inputType;
    private TextInfo textInfo;
    private boolean multipleLines;

    public InputInfo setMAX_LENGTH(int maxLength) {
        MAX_LENGTH = maxLength;
        return this;
    }

    public InputInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public InputInfo setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
        return this;
    }

    public InputInfo setMultipleLines(boolean multipleLines) {
        this.multipleLines = multipleLines;
        return this;
    }

    public int getMAX_LENGTH() {
        return MAX_LENGTH;
    }

    public int getInputType() {
        return inputType;
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public boolean isMultipleLines() {
        return multipleLines;
    }
}
