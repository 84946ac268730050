// SHELL
package com.google.firebase;

public class d {
}
