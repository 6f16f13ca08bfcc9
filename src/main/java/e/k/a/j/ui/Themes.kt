/*
 * Declares `Themes`, an empty class with no fields or methods.
 */
package e.k.a.j.ui

class Themes
