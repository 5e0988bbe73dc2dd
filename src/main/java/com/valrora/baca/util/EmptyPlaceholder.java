/*
 * Declares a package-private class with no fields or behavior beyond its constructor.
 */
package com.valrora.baca.util;

class EmptyPlaceholder {
    EmptyPlaceholder() {
    }
}
