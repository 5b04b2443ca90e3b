/*
 * Declares an empty final class that has no fields or methods.
 */
package com.daltatia.apptours;

public final class Placeholder {
}
