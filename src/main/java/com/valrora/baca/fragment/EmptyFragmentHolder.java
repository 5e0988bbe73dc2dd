/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valrora.baca.fragment;

class EmptyFragmentHolder {
}
