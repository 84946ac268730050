// Stands in for the Cashfree UI library's checkout details contract under its R8 name
// (com.cashfree.pg.ui.hidden.dao): b the settings and payment modes once loaded, onFailure why
// they could not be.
package com.cashfree.pg.ui.hidden.dao;

import java.util.ArrayList;

public interface a {
    void b(com.cashfree.pg.core.hidden.network.response.models.ConfigResponse config, ArrayList paymentModes);

    void onFailure(com.cashfree.pg.core.api.utils.CFErrorResponse response);
}
