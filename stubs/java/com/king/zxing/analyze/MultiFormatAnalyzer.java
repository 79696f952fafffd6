/*
 * Holds only the DecodeConfig and decodes nothing, whereas zxing-lite's analyzer decodes camera
 * frames.
 */
package com.king.zxing.analyze;

import com.google.zxing.Result;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

/** Stand-in for zxing-lite's MultiFormatAnalyzer: a ZXing analyzer with its DecodeConfig. */
public class MultiFormatAnalyzer implements Analyzer<Result> {

    private final DecodeConfig decodeConfig;

    public MultiFormatAnalyzer(DecodeConfig decodeConfig) {
        this.decodeConfig = decodeConfig != null ? decodeConfig : new DecodeConfig();
    }

    public DecodeConfig getDecodeConfig() {
        return decodeConfig;
    }
}
