// Stand-in for AndroidAutoSize's me.jessyan.autosize.unit.Subunits (the library is not served by any registry).
package me.jessyan.autosize.unit;

public enum Subunits {
    MM
}
