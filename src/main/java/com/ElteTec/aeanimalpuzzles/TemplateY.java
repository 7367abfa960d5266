/*
 * Declares an empty public class with no fields or methods.
 */
package com.ElteTec.aeanimalpuzzles;

public class TemplateY
{
}
