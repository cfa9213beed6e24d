// Stand-in for SmartRefreshLayout's RefreshFooter: the view shown below the content while more
// is loaded.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
}
