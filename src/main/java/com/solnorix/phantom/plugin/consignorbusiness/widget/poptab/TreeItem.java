/*
 * A node with a key, a display value, a selected flag and a child list, which the pop tab widgets
 * render.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget.poptab;

import java.util.List;

public interface TreeItem<T> {

    String getKey();

    String getValue();

    boolean isSelected();

    void setSelected(boolean selected);

    List<T> children();
}
