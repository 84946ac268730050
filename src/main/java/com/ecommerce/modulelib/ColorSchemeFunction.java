package com.ecommerce.modulelib;

import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Index 0 maps a BuyMode to its name. Indexes 1–28, and any other value, pass a DynamicScheme to a
 * MaterialDynamicColors member. The argument type must match the index or the cast fails.
 */
public final class ColorSchemeFunction implements Function {
    public final int index;

    public ColorSchemeFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object o) {
        // Callers pick an entry by number, so reordering or inserting cases changes what every
        // existing index returns.
        switch (this.index) {
            case 0: return ((BuyMode) o).name;
            case 1: return MaterialDynamicColors.n1((DynamicScheme) o);
            case 2: return MaterialDynamicColors.b2((DynamicScheme) o);
            case 3: return MaterialDynamicColors.N((DynamicScheme) o);
            case 4: return MaterialDynamicColors.l((DynamicScheme) o);
            case 5: return MaterialDynamicColors.n((DynamicScheme) o);
            case 6: return MaterialDynamicColors.n0((DynamicScheme) o);
            case 7: return MaterialDynamicColors.s((DynamicScheme) o);
            case 8: return MaterialDynamicColors.e((DynamicScheme) o);
            case 9: return MaterialDynamicColors.G((DynamicScheme) o);
            case 10: return MaterialDynamicColors.b0((DynamicScheme) o);
            case 11: return MaterialDynamicColors.e0((DynamicScheme) o);
            case 12: return MaterialDynamicColors.F0((DynamicScheme) o);
            case 13: return MaterialDynamicColors.i((DynamicScheme) o);
            case 14: return MaterialDynamicColors.E0((DynamicScheme) o);
            case 15: return MaterialDynamicColors.e2((DynamicScheme) o);
            case 16: return MaterialDynamicColors.C0((DynamicScheme) o);
            case 17: return MaterialDynamicColors.V((DynamicScheme) o);
            case 18: return MaterialDynamicColors.a2((DynamicScheme) o);
            case 19: return MaterialDynamicColors.r0((DynamicScheme) o);
            case 20: return MaterialDynamicColors.p((DynamicScheme) o);
            case 21: return MaterialDynamicColors.t1((DynamicScheme) o);
            case 22: return MaterialDynamicColors.T1((DynamicScheme) o);
            case 23: return MaterialDynamicColors.g0((DynamicScheme) o);
            case 24: return MaterialDynamicColors.z0((DynamicScheme) o);
            case 25: return MaterialDynamicColors.Y((DynamicScheme) o);
            case 26: return MaterialDynamicColors.W0((DynamicScheme) o);
            case 27: return MaterialDynamicColors.I((DynamicScheme) o);
            case 28: return MaterialDynamicColors.H((DynamicScheme) o);
            // Reached by every index outside 0–28, including negatives.
            default: return MaterialDynamicColors.w((DynamicScheme) o);
        }
    }
}
