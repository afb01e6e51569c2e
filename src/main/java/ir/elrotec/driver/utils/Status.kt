/*
 * A shorter name for Resource.Status. It is the same enum, not a copy.
 */
package ir.elrotec.driver.utils

typealias Status = Resource.Status
