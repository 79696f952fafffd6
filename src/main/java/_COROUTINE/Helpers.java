/*
 * Stateless static helpers: one fails a CallbackToFutureAdapter completer with a CameraX
 * cancellation exception, a few do small int or float arithmetic, most join values into strings
 * through StringBuilder, and two add SurfaceConfig entries to a SurfaceCombination. The methods
 * share no state and never call one another. Callers depend on each method's output order, which
 * does not always follow the parameter order.
 */
package _COROUTINE;

import android.net.Uri;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class Helpers {
    /**
     * Fails the future behind the completer with OperationCanceledException carrying the message,
     * so whoever waits on it gets a cancellation instead of a value.
     */
    public static void cancelCompleter(String message, CallbackToFutureAdapter.Completer<?> completer) {
        completer.setException(new CameraControl.OperationCanceledException(message));
    }

    public static int sumFourInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * Adds the first two values and subtracts the last two, so 5, 3, 2, 1 gives 5; int overflow
     * wraps without error.
     */
    public static int subtractInts(int a, int b, int c, int d) {
        return a + b - c - d;
    }

    /**
     * Subtracts offset, scales, then adds base: value 10, offset 2, scale 0.5, base 1 gives 1 + 8
     * * 0.5 = 5.
     */
    public static float scaleAndOffset(float value, float offset, float scale, float base) {
        return base + (value - offset) * scale;
    }

    /**
     * Integer division truncates toward zero: value 7, offset 0, scale 2, base 1 gives 4, and
     * value -7 gives -2. A scale of 0 throws ArithmeticException.
     */
    public static int divideAndOffset(int value, int offset, int scale, int base) {
        return base + (value - offset) / scale;
    }

    /**
     * Adds one config to combination, appends the separate additionalCombination to the list, and
     * returns a new empty SurfaceCombination for the caller to fill next.
     */
    public static SurfaceCombination addConfigAndAppend(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, SurfaceCombination combination, ArrayList combinations, SurfaceCombination additionalCombination) {
        combination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
        combinations.add(additionalCombination);
        return new SurfaceCombination();
    }

    /**
     * An offsetFromEnd of 1 returns the last element. An offset of 0, or one larger than the size,
     * lands outside the list and throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int offsetFromEnd) {
        return list.get(list.size() - offsetFromEnd);
    }

    /**
     * The prefix comes out before the number even though the int is the first parameter, so 7 and
     * "id=" give "id=7".
     */
    public static String concatIntAndString(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntAndTwoStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatStringAndUri(String prefix, Uri value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatStringPair(String prefix, String value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatThreeStrings(String prefix, String value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatFourStrings(String prefix, String value, String suffix, String value2) {
        return new StringBuilder(prefix).append(value).append(suffix).append(value2).toString();
    }

    public static String concatFiveStrings(String prefix, String value, String suffix, String value2, String value3) {
        return new StringBuilder(prefix).append(value).append(suffix).append(value2).append(value3).toString();
    }

    /**
     * This writes into the caller's builder and changes it. The boolean goes in before the string
     * named prefix, so true and "!" on an empty builder give "true!".
     */
    public static String appendBoolAndString(String prefix, StringBuilder builder, boolean value) {
        builder.append(value);
        builder.append(prefix);
        return builder.toString();
    }

    public static String appendLongAndChar(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendObjectAndString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The int is appended before the string, the reverse of the parameter order.
     */
    public static String appendIntThenString(StringBuilder builder, String value, int suffix) {
        builder.append(suffix);
        builder.append(value);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String prefix, String value) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String prefix, String value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * When the throwable has no message, getMessage returns null and StringBuilder appends the
     * text "null".
     */
    public static String appendThrowableMessage(StringBuilder builder, Throwable value) {
        builder.append(value.getMessage());
        return builder.toString();
    }

    public static String appendListAndString(StringBuilder builder, List value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending before they call
     * toString.
     */
    public static StringBuilder buildIntAndStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildLongAndStrings(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithStrings(String prefix, String value) {
        return new StringBuilder().append(prefix).append(value);
    }

    public static StringBuilder buildThreeStrings(String prefix, String value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildFiveStrings(String prefix, String value, String suffix, String value2, String value3) {
        return new StringBuilder(prefix).append(value).append(suffix).append(value2).append(value3);
    }

    public static void addTwoSurfaceConfigs(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, SurfaceCombination combination, SurfaceConfig.ConfigType configType2, SurfaceConfig.ConfigSize configSize2) {
        combination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
        combination.addSurfaceConfig(SurfaceConfig.create(configType2, configSize2));
    }
}
