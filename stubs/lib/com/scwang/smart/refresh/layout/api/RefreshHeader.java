// Stand-in for SmartRefreshLayout's RefreshHeader: the view shown above the content while it
// refreshes.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
