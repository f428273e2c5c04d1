/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.examplemod.gradle;

public class properties
{
}
