/*
 * Declares `Presets`, an empty class with no fields or methods.
 */
package e.k.a.j.ui

class Presets
