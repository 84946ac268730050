// SHELL
package com.valdano.intent.sdk.api;

public class TransactionRequest {
}
