/*
 * Declares an empty public class with no members.
 */
package com.example.tpp01.myapplication;

public class ff {
}
