/*
 * Reports this optional Play services module's features by returning the array held in zze.zzb as
 * is; only same-package code can construct it.
 */
package com.google.android.gms.tflite.gpu.support;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.internal.tflite_gpu.zze;

public class TfLiteGpuClient implements OptionalModuleApi {

  @Override
  public final Feature[] getOptionalFeatures() {
    return zze.zzb;
  }

  TfLiteGpuClient() {
  }
}
