/*
 * Callback for a completed cascade pick, receiving the child value, the parent key and the child
 * key.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget.poptab;

public interface OnItemSelectListener {

    void onItemSelected(String value, String selectParentKey, String selectValueKey);
}
