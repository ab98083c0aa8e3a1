// Small working replacement for the unserved SmartRefreshLayout 1.x SpinnerStyle: Translate moves the header down with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
