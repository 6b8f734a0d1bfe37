// Stand-in for the class in play-services-tflite-gpu that holds TfLiteGpuClient's optional
// features, since that library is not served here. It lists none.
package com.google.android.gms.internal.tflite_gpu;

import com.google.android.gms.common.Feature;

public final class zze {

    public static final Feature[] zzb = new Feature[0];
}
