package com.norvalia.BeansLib;

public class Bean {
}
