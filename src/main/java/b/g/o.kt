/*
 * Declares o as an open subclass of n that adds nothing of its own.
 */
package b.g

internal open class o: n()
