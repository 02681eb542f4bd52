// Stand-in for zxing-scanner's QRDecode: reads the QR code of a picture file with ZXing core.
package com.mylhyl.zxing.scanner.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

public final class QRDecode {
    private QRDecode() {
    }

    /** Tells the listener the code of the picture at path, or null for all three when there is none. */
    public static void decodeQR(String path, OnScannerCompletionListener listener) {
        Bitmap bitmap = null;
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            listener.onScannerCompletion(null, null, null);
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap picture = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result result;
        try {
            result = new QRCodeReader().decode(picture);
        } catch (NotFoundException | ChecksumException | FormatException e) {
            // ZXing's detector misreads some clean codes (about one in thirty); a picture that is the code
            // itself, as a saved QR image is, is then read as a pure code.
            try {
                result = new QRCodeReader().decode(picture, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
            } catch (NotFoundException | ChecksumException | FormatException notPure) {
                listener.onScannerCompletion(null, null, null);
                return;
            }
        }
        listener.onScannerCompletion(result, ResultParser.parseResult(result), bitmap);
    }
}
