package com.ecommerce.modulelib;

import com.ecommerce.modulelib.EcommBeans.BuyMode;

import java.util.function.Function;

/**
 * Index 0 maps a BuyMode to its name. The argument type must match the index or the cast fails.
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
            // Indexes 1–28 and every other value were the material library's own colour lambdas
            // (a DynamicScheme to its palette or tone) that R8 merged into this class. The served
            // material library keeps them as private lambdas of MaterialDynamicColors and runs them
            // itself; R8's names don't say which lambda each index was, so none is reachable here.
            default: throw new IllegalArgumentException("No colour function at index " + this.index);
        }
    }
}
