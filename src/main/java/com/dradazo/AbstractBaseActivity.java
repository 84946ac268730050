/*
 * Abstract activity type that joins BaseActivity with the StringCallback contract.
 */
package com.dradazo;

import com.norvalia.InterfaceLib.StringCallback;

public abstract class AbstractBaseActivity extends BaseActivity implements StringCallback {
}
