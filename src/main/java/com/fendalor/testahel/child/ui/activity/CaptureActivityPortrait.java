package com.fendalor.testahel.child.ui.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scanner screen of the login. It is zxing's capture screen; the manifest locks it to
 * portrait.
 */
public class CaptureActivityPortrait extends CaptureActivity {
}
