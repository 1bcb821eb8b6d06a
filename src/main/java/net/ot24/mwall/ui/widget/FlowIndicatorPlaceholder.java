/*
 * Package-private class with no members.
 */
package net.ot24.mwall.ui.widget;

class FlowIndicatorPlaceholder {

}
