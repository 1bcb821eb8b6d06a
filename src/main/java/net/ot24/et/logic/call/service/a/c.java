package net.ot24.et.logic.call.service.a;

/**
 * The call service that MyApplication hands to the call logic.
 */
public class c {
}
