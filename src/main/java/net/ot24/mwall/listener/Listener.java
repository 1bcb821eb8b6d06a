/*
 * Empty marker type; the registry stores these and dispatches to subtypes by instanceof.
 */
package net.ot24.mwall.listener;

public interface Listener {

}
