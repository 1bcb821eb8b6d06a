package net.ot24.et.logic.call.service.a;

/**
 * Stand-in for code that is not in this project.
 * The call service that MyApplication hands to the call logic.
 */
public class c {
}
