/*
 * Declares an empty class with no fields or methods.
 */
package com.lorravel.skylinesdk.util;

public class SKYError {

}
