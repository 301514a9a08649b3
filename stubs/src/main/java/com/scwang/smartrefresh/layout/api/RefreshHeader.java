// Stand-in for SmartRefreshLayout 1.x: api.RefreshHeader (the header handed to setRefreshHeader).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
