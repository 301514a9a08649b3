// Stand-in for SmartRefreshLayout 1.x: header.MaterialHeader. The container's own Material spinner is the header,
// so this only marks the choice.
package com.scwang.smartrefresh.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader implements RefreshHeader {

    public MaterialHeader(Context context) {
    }
}
