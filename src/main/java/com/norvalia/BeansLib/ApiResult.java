/*
 * Plain mutable holder for one flag, three text values and two numbers.
 */
package com.norvalia.BeansLib;

public final class ApiResult {
    public boolean isEnabled;
    public String firstText;
    public int firstNumber;
    public String secondText;
    public int secondNumber;
    public String thirdText;
}
