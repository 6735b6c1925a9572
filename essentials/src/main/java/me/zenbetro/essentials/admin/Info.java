/*
 * Declares an empty public class with no fields or methods.
 */
package me.zenbetro.essentials.admin;

public class Info {
}
