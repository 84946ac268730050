// Stands in for PDFCreator's shared utility instance (com.tejpratapsingh.pdfcreator.utils).
package com.tejpratapsingh.pdfcreator.utils;

public class a {
    public static a a;
}
