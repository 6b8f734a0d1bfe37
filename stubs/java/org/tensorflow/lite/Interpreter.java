// Stand-in for TensorFlow Lite's Interpreter, since its native runtime cannot load on this JVM.
// Runs a model made of one dense layer: the buffer holds one little-endian float32 weight per
// input feature, then one float32 bias.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Interpreter {

    private static final int INPUT_SIZE = 5;

    private final float[] weights = new float[INPUT_SIZE];
    private final float bias;

    public Interpreter(ByteBuffer model) {
        ByteBuffer buffer = model.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(0);
        for (int i = 0; i < INPUT_SIZE; i++) {
            weights[i] = buffer.getFloat();
        }
        bias = buffer.getFloat();
    }

    /** Input: float[1][5] features; output: float[1][1], set to the weighted sum plus the bias. */
    public void run(Object input, Object output) {
        float[] features = ((float[][]) input)[0];
        float sum = bias;
        for (int i = 0; i < INPUT_SIZE; i++) {
            sum += weights[i] * features[i];
        }
        ((float[][]) output)[0][0] = sum;
    }

    /** The model holds no native resources here, so there is nothing to release. */
    public void close() {
    }
}
