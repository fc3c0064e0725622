/*
 * Declares p as an open subclass of o with no added members.
 */
package b.g

internal open class p: o()
