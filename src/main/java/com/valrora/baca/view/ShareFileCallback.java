/*
 * Completes a WhatsApp share once the article image has been saved to a file. It closes the
 * progress dialog and sends the share text plus the file, exposed through the app's FileProvider,
 * straight to the WhatsApp contact picker. If no file is produced or that launch throws, it falls
 * back to the owner's prebuilt intent.
 */
package com.valrora.baca.view;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.util.ImageLoadCallback;

import java.io.File;

class ShareFileCallback implements ImageLoadCallback {
    final WhatsAppShareListener owner;

    ShareFileCallback(WhatsAppShareListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFileReady(File file) {
        try {
            owner.popup.progressDialog.dismiss();
            Intent intent = new Intent();
            // An explicit component targets the contact picker directly instead of letting the
            // user choose an app.
            intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"));
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_TEXT, owner.popup.buildShareText());

            // FileProvider turns the local file into a content URI another app can open. It throws
            // if the file lies outside the paths configured for this authority, and that case
            // lands in the fallback below.
            Uri uri = FileProvider.getUriForFile(BacaApp.getApplication(), "com.jakarta.baca.fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            owner.popup.activity.startActivity(intent);
        } catch (Exception e) {
            // The fallback dismisses the dialog again, in case the first dismiss is what threw,
            // then starts the owner's plain intent; any further failure is ignored.
            try {
                owner.popup.progressDialog.dismiss();
                owner.popup.activity.startActivity(owner.intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFileFallback() {
        try {
            owner.popup.progressDialog.dismiss();
            owner.popup.activity.startActivity(owner.intent);
        } catch (Exception ignored) {
        }
    }
}
