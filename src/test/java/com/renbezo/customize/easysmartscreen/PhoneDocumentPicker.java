package com.renbezo.customize.easysmartscreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A stand-in for the phone's document picker, the system screen that answers ACTION_OPEN_DOCUMENT
 * and ACTION_GET_CONTENT outside the app: the user picks a file of their own; it is put in the
 * phone's Download folder and handed back as the picker's result, a file URI the app opens.
 */
public final class PhoneDocumentPicker {

    private PhoneDocumentPicker() {
    }

    /**
     * The picker's result for the request when the user picks this file; null when the request is
     * not one for the document picker.
     */
    public static Intent answer(Intent request, File file) throws IOException {
        if (request == null || !(Intent.ACTION_OPEN_DOCUMENT.equals(request.getAction())
                || Intent.ACTION_GET_CONTENT.equals(request.getAction()))) {
            return null;
        }
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getName());
        copy.getParentFile().mkdirs();
        Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new Intent().setData(Uri.fromFile(copy));
    }
}
