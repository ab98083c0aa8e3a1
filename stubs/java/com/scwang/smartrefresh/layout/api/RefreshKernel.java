// Small working replacement for the unserved SmartRefreshLayout 1.x RefreshKernel: the layout as handed to its header in onInitialized.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
