package com.google.android.gms.tflite.gpu;

public final class R {
    private R() {}
}
