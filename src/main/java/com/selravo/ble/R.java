package com.selravo.ble;

public final class R {
    private R () {
    }
}
