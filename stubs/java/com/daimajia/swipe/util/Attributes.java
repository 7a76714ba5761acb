package com.daimajia.swipe.util;

// Stand-in for the swipe-layout library (com.daimajia.swipe), which no served registry provides.
// Written from this project's callers: the open mode of a swipe list, one open row or several.
public class Attributes {

    public enum Mode {
        Single,
        Multiple
    }
}
