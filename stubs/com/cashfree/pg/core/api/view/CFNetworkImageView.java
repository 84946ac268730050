// SHELL
package com.cashfree.pg.core.api.view;

public class CFNetworkImageView {
}
