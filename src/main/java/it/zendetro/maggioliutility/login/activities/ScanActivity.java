/*
 * Locks the screen to the configured orientation, shows a full-screen camera preview that decodes
 * only QR codes, and passes each decoded text to the AccoppiamentoUtente singleton. The camera
 * runs only between onResume and onPause, so it is released whenever the screen leaves the
 * foreground. A text that parseQr accepts closes the screen. A rejected text shows a message and
 * scanning continues.
 */
package it.zendetro.maggioliutility.login.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import it.zendetro.maggioliutility.login.AccoppiamentoUtente;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.utils.OrientationHelper;
import it.zendetro.maggioliwebserver.R;

import java.util.Collections;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Camera screen that reads the pairing QR code into AccoppiamentoUtente and closes; an invalid
 * code is reported and scanning goes on.
 */
public class ScanActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrientationHelper.lockOrientation(this, AppConfigurator.getInstance().getOrientation());
        scannerView = new ZXingScannerView(this);
        // Only QR codes are decoded, so other barcode types never reach handleResult.
        scannerView.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
        setContentView(scannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is registered before startCamera, so the first decoded frame already has a
        // receiver.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        if (AccoppiamentoUtente.getInstance().parseQr(result.getText())) {
            finish();
        } else {
            Toast.makeText(this, R.string.login_qr_invalid, Toast.LENGTH_LONG).show();
            // After a result the scanner pauses its preview. Without this call no further code
            // would be read after a rejected one.
            scannerView.resumeCameraPreview(this);
        }
    }
}
