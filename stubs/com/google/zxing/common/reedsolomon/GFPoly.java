// Stands in for the open access the app's R8 copy of zxing had: GenericGF arithmetic and GenericGFPoly are package-private in zxing.
package com.google.zxing.common.reedsolomon;

public final class GFPoly {
    private final GenericGFPoly poly;

    private GFPoly(GenericGFPoly poly) { this.poly = poly; }

    public GFPoly(GenericGF field, int[] coefficients) { this(new GenericGFPoly(field, coefficients)); }

    public static GFPoly getZero(GenericGF field) { return new GFPoly(field.getZero()); }

    public static GFPoly getOne(GenericGF field) { return new GFPoly(field.getOne()); }

    public static GFPoly buildMonomial(GenericGF field, int degree, int coefficient) { return new GFPoly(field.buildMonomial(degree, coefficient)); }

    public static int exp(GenericGF field, int a) { return field.exp(a); }

    public static int log(GenericGF field, int a) { return field.log(a); }

    public static int inverse(GenericGF field, int a) { return field.inverse(a); }

    public static int multiply(GenericGF field, int a, int b) { return field.multiply(a, b); }

    public int getDegree() { return poly.getDegree(); }

    public boolean isZero() { return poly.isZero(); }

    public int getCoefficient(int degree) { return poly.getCoefficient(degree); }

    public int evaluateAt(int a) { return poly.evaluateAt(a); }

    public GFPoly addOrSubtract(GFPoly other) { return new GFPoly(poly.addOrSubtract(other.poly)); }

    public GFPoly multiply(GFPoly other) { return new GFPoly(poly.multiply(other.poly)); }

    public GFPoly multiply(int scalar) { return new GFPoly(poly.multiply(scalar)); }

    public GFPoly multiplyByMonomial(int degree, int coefficient) { return new GFPoly(poly.multiplyByMonomial(degree, coefficient)); }

    @Override
    public String toString() { return poly.toString(); }
}
