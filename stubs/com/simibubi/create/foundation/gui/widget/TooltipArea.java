// Stand-in for Create's TooltipArea.
package com.simibubi.create.foundation.gui.widget;

public class TooltipArea {
}
