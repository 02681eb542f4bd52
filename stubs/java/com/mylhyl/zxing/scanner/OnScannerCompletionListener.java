// Stand-in for zxing-scanner's OnScannerCompletionListener: the code found by ScannerView or QRDecode
// (rawResult null when none was found).
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
