package com.selravo.greendaolib;

public final class R {
    private R () {
    }
}
