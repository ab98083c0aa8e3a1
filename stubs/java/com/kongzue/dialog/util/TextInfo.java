// Small working replacement for the unserved DialogV3 TextInfo: the text colour of a dialog field.
package com.kongzue.dialog.util;

public class TextInfo {
    private Integer fontColor;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public Integer getFontColor() {
        return fontColor;
    }
}
