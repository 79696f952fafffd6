package com.king.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/** Stand-in for zxing-lite's DecodeFormatManager: ready-made ZXing decode hints. */
public final class DecodeFormatManager {

    /** Decode QR codes only, trying harder, text as UTF-8. */
    public static final Map<DecodeHintType, Object> QR_CODE_HINTS = createQrCodeHints();

    private DecodeFormatManager() {
    }

    private static Map<DecodeHintType, Object> createQrCodeHints() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return Collections.unmodifiableMap(hints);
    }
}
