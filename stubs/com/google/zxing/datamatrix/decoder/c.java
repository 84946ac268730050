// Stands in for zxing's data-matrix decoding modes under their R8 name (com.google.zxing.datamatrix.decoder).
package com.google.zxing.datamatrix.decoder;

public enum c {
    PAD_ENCODE,
    ASCII_ENCODE,
    C40_ENCODE,
    TEXT_ENCODE,
    ANSIX12_ENCODE,
    EDIFACT_ENCODE,
    BASE256_ENCODE,
    ECI_ENCODE
}
