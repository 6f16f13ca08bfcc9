/*
 * Declares `Category`, an empty class with no fields or methods.
 */
package e.k.a.j.response

class Category
